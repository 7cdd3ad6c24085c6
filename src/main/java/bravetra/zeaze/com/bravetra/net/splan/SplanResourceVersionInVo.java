/*
 * Body of splanResourceVersion, built by the app through setters only. Gson leaves null fields
 * out, so an unset endLevelTime, uid or invited is not sent. level is always sent as an int, 0 if
 * never set.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Start-up request: who the user is and what the app believes about its membership.
 */
public class SplanResourceVersionInVo {
    private String repeaterCode;
    private String userName;
    private int level;
    private String verbName;
    private Long endLevelTime;
    private String uid;
    private String invited;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVerbName(String verbName) {
        this.verbName = verbName;
    }

    public void setEndLevelTime(Long endLevelTime) {
        this.endLevelTime = endLevelTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }
}
