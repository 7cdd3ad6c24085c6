/*
 * Body of splanCloudInfo. It has only a setter, since Gson reads the field directly when sending.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Asks for the state of one user's cloud services.
 */
public class SplanCloudInfoInVo {
    private String repeaterCode;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }
}
