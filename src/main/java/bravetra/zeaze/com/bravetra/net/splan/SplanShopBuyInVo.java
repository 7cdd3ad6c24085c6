/*
 * Request body whose public fields are serialized directly, with no accessors to go through.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Purchase of one shop item; mark is the buyer's delivery and contact text.
 */
public class SplanShopBuyInVo {
    public String repeaterCode;
    public int id;
    public String mark;
}
