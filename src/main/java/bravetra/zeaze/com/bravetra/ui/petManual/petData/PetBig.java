/*
 * A directed evolution edge between two pet ids, with its extra item cost. Example: "501_2|502_1"
 * asks for two of item 501 and one of item 502.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.petData;

/**
 * One evolution step (petEvo list): petID evolves into toPetID. specialItems is
 * "itemId_count|itemId_count", or "" when the step needs none.
 */
public class PetBig {
    private String petID = "";
    private String toPetID = "";
    /**
     * Defaults to "", so a missing key reads as a step that needs no items.
     */
    private String specialItems = "";

    public String getPetID() {
        return petID;
    }

    public void setPetID(String petID) {
        this.petID = petID;
    }

    public String getToPetID() {
        return toPetID;
    }

    public void setToPetID(String toPetID) {
        this.toPetID = toPetID;
    }

    public String getSpecialItems() {
        return specialItems;
    }

    public void setSpecialItems(String specialItems) {
        this.specialItems = specialItems;
    }
}
