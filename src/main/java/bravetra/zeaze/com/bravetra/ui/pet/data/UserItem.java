/*
 * A bag entry pairing an item id with its count. An unset itemId reads as "" rather than null, and
 * an unset itemNum reads as 0.
 */
package bravetra.zeaze.com.bravetra.ui.pet.data;

/**
 * One item stack in the player's bag, as the sync sends it.
 */
public class UserItem {
    private String itemId = "";
    private int itemNum;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }
}
