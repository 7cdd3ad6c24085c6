/*
 * Plain data for one shop item, as sent by the shop list.
 */
package bravetra.zeaze.com.bravetra.ui.mall;

public class MallDetail {
    public int id;
    public int type;
    public String detail;
    public String info;
    public int price;
}
