/*
 * Write-only request body: only setters exist, so the fields are read by the serializer, not by
 * app code. isSmall is a boxed Integer so it can stay null.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Hands the server a game-login token; "-1" drops the ones it holds.
 */
public class SplanShopUpdateInVo {
    private String repeaterCode;
    private String token;
    private Integer isSmall;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 1 when the token is the small account's; unset for the main account.
     */
    public void setIsSmall(Integer isSmall) {
        this.isSmall = isSmall;
    }
}
