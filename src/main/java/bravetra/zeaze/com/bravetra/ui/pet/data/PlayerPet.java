/*
 * Holds what one player sync yields as a plain bean: two pet lists, the bag items, and the
 * player's uid and vip text. Each value is read and replaced whole through its getter and setter.
 */
package bravetra.zeaze.com.bravetra.ui.pet.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything one sync from the game page collects, stored as JSON under pref "playerPet".
 * basePet is the older sync's list of pets (each a list of values); the lists start empty.
 */
public class PlayerPet {
    /**
     * Lists start empty when the object is built, so a sync whose JSON lacks one of these keys
     * still reads as an empty list. That holds until a setter stores null.
     */
    private List<List<String>> basePet = new ArrayList<>();
    private List<PetData3> basePet2 = new ArrayList<>();
    private List<UserItem> userItems = new ArrayList<>();
    /**
     * uid and vip have no default, so they stay null until set.
     */
    private String uid;
    private String vip;

    public List<List<String>> getBasePet() {
        return basePet;
    }

    public void setBasePet(List<List<String>> basePet) {
        this.basePet = basePet;
    }

    public List<PetData3> getBasePet2() {
        return basePet2;
    }

    public void setBasePet2(List<PetData3> basePet2) {
        this.basePet2 = basePet2;
    }

    public List<UserItem> getUserItems() {
        return userItems;
    }

    public void setUserItems(List<UserItem> userItems) {
        this.userItems = userItems;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
