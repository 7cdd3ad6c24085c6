/*
 * Data for one skill effect: an id, config values, the pointTime it fires at, a random duration
 * range and start-round offsets; AnalysisSkill copies it into a SpiritEffect.
 */
package bravetra.zeaze.com.bravetra.battle.skill;

public class SkillEffect {
    /**
     * Null until set; BattleOrder reads conf[0] of id-0 effects, so those effects need at least
     * one value.
     */
    private int[] conf;
    private int id = -1;
    /**
     * The default -100 matches none of the points MainSystem passes, so HandleSpiritAffect never
     * selects an effect left unset.
     */
    private int pointTime = -100;
    private int minRound = 0;
    private int maxRound = 0;
    /**
     * Offset added to Conf.roundTime when the target spirit isFirst; startRoundLast is used
     * otherwise.
     */
    private int startRoundFirst = 0;
    private int startRoundLast = 0;
    private int priority = 0;
    public int getId() {
        return id;
    }
    public int getStartRoundFirst() {
        return startRoundFirst;
    }
    public void setStartRoundFirst(int startRoundFirst) {
        this.startRoundFirst = startRoundFirst;
    }
    public int getStartRoundLast() {
        return startRoundLast;
    }
    public int getPriority() {
        return priority;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public void setStartRoundLast(int startRoundLast) {
        this.startRoundLast = startRoundLast;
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
    public int[] getConf() {
        return conf;
    }
    public void setConf(int[] conf) {
        this.conf = conf;
    }
    public int getMinRound() {
        return minRound;
    }
    public void setMinRound(int minRound) {
        this.minRound = minRound;
    }
    public int getMaxRound() {
        return maxRound;
    }
    public void setMaxRound(int maxRound) {
        this.maxRound = maxRound;
    }
}
