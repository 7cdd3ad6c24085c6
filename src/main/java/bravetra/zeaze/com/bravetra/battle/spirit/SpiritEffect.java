/*
 * A plain holder whose fields are set one by one through the setters; nothing here checks that
 * startRound is at most endRound.
 */
package bravetra.zeaze.com.bravetra.battle.spirit;

/**
 * An effect registered on a spirit from a skill's SkillEffect, active from startRound to endRound
 * inclusive at its pointTime.
 */
public class SpiritEffect {
    /**
     * Stored by reference as given, and null until set.
     */
    private int[] conf;
    private int id;
    private int pointTime;
    private int priority;
    private int startRound;
    /**
     * The range is inclusive, so startRound 2 and endRound 4 cover rounds 2, 3 and 4, and equal
     * values mean a single round.
     */
    private int endRound;

    public int[] getConf() {
        return conf;
    }
    public void setConf(int[] conf) {
        this.conf = conf;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getPointTime() {
        return pointTime;
    }
    public void setPointTime(int pointTime) {
        this.pointTime = pointTime;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public int getStartRound() {
        return startRound;
    }
    public void setStartRound(int startRound) {
        this.startRound = startRound;
    }
    public int getEndRound() {
        return endRound;
    }
    public void setEndRound(int endRound) {
        this.endRound = endRound;
    }
}
