/*
 * Response bean with a getter and setter per field, filled from JSON; a missing id stays null and
 * missing numbers stay 0.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * A recommended team: pet ids, time in epoch seconds, score.
 */
public class SplanStatisticBattleRecommendOutVo {
    private String id;
    private long t;
    private int score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
