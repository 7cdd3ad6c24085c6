/*
 * Write-only request body; both codes are ints, so an unset battleType goes out as 0, outside its
 * two values, while an unset rate is 0 and asks for teams.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Asks for the teams a pet is used in: battleType 1 竞技, 2 狂野; rate 0 teams, 1 team-mates.
 */
public class SplanStatisticBattleInVo {
    private String petId;
    private int battleType;
    private int rate;

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public void setBattleType(int battleType) {
        this.battleType = battleType;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
