/*
 * Links a skin name to its wearer by petId and to its picture by id. Example: id "12" points at
 * fight/pet/body/pet_body12.png.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.petData;

/**
 * One skin (petSkin list): the skin's name, the pet that wears it, and the id of the skin's body
 * picture in the resource manifest (fight/pet/body/pet_body<id>.png).
 */
public class PetSkin {
    private String id = "";
    private String name = "";
    /**
     * Holds a pet's id, whereas PetPic.skin holds a pet's name.
     */
    private String petId = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }
}
