/*
 * Holder for one pet id string, which starts empty rather than null.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.availablePet;

public class AvailablePet {
    private String petId="";

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

}
