/*
 * Read-only response holder filled from JSON; both fields stay null when their keys are absent.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * One team: comma-separated pet ids and labels (see PetViewPagerAdaptor for the trailer).
 */
public class SplanStatisticBattleOutVo {
    private String id;
    private String trs;

    public String getId() {
        return id;
    }

    public String getTrs() {
        return trs;
    }
}
