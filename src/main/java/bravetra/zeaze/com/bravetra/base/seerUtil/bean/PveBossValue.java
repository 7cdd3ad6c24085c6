/*
 * A plain bean that fastjson fills from the pveBoss list. Both fields start as "", so a missing
 * key reads as empty text rather than null.
 */
package bravetra.zeaze.com.bravetra.base.seerUtil.bean;

/**
 * One boss of the game's PVE list (pveBoss); petID is "petId_..." with the pet's id first.
 */
public class PveBossValue {
    private String id = "";
    private String petID = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPetID() {
        return petID;
    }

    public void setPetID(String petID) {
        this.petID = petID;
    }
}
