/*
 * Plain holder of per-user state, with a getter and a setter for each of its seven fields; nothing
 * here checks or converts the values.
 */
package bravetra.zeaze.com.bravetra.base;

public class StateData {

    /**
     * Starts at -99 until a setter runs; userLabel below uses the same starting value.
     */
    private int startUseTime = -99;
    /**
     * A boxed Long starting at 0L, so a setter can also store null.
     */
    private Long endLevelTime = 0L;
    private String invited = "";

    public String getInvited() {
        return invited;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public int getStartUseTime() {
        return startUseTime;
    }

    public void setStartUseTime(int startUseTime) {
        this.startUseTime = startUseTime;
    }

    public Long getEndLevelTime() {
        return endLevelTime;
    }

    public void setEndLevelTime(Long endLevelTime) {
        this.endLevelTime = endLevelTime;
    }

    private int userLabel = -99;
    /**
     * repeaterCode and sharer start as null, unlike invited and code, which start as empty
     * strings.
     */
    private String repeaterCode;
    private String sharer;

    private String code = "";

    public String getRepeaterCode() {
        return repeaterCode;
    }

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public String getSharer() {
        return sharer;
    }

    public void setSharer(String sharer) {
        this.sharer = sharer;
    }

    public int getUserLabel() {
        return userLabel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserLabel(int userLabel) {
        this.userLabel = userLabel;
    }
}
