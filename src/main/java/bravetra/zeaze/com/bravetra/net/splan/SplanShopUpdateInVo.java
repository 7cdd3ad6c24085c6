package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Hands the server a game-login token; "-1" drops the one it holds.
 */
public class SplanShopUpdateInVo {
    private String repeaterCode;
    private String token;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
