/*
 * Body of splanPay, whose reply data is a String. vipType is boxed, so a plain membership order
 * can leave it null and Gson leaves it out. level is always sent, 0 if unset.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Payment order for a membership (level) or a cloud membership (vipType).
 */
public class SplanPayInVo {
    private String repeaterCode;
    private int level;
    private String payType;
    private Integer vipType;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }
}
