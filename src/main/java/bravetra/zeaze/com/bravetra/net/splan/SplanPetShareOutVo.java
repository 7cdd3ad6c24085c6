/*
 * One element of splanPetShare's list, filled by Gson and read through getters only. The six
 * effort values, talent, nature and featureId are ints that default to 0 when absent.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * One shared training of a pet; updateTime is in epoch seconds.
 */
public class SplanPetShareOutVo {
    private int effortAtk;
    private int effortDef;
    private int effortSatk;
    private int effortSdef;
    private int effortSpeed;
    private int effortHp;
    private int talent;
    private int nature;
    private int featureId;
    private String nick;
    private int liked;
    /**
     * Given in seconds, not milliseconds, so multiply by 1000 before building a java.util.Date:
     * 1,000 seconds becomes 1,000,000 milliseconds.
     */
    private long updateTime;
    private String content;

    public int getEffortAtk() {
        return effortAtk;
    }

    public int getEffortDef() {
        return effortDef;
    }

    public int getEffortSatk() {
        return effortSatk;
    }

    public int getEffortSdef() {
        return effortSdef;
    }

    public int getEffortSpeed() {
        return effortSpeed;
    }

    public int getEffortHp() {
        return effortHp;
    }

    public int getTalent() {
        return talent;
    }

    public int getNature() {
        return nature;
    }

    public int getFeatureId() {
        return featureId;
    }

    public String getNick() {
        return nick;
    }

    public int getLiked() {
        return liked;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getContent() {
        return content;
    }
}
