/*
 * Holds three strings, where, pets and petShow, each starting empty so the getters return null
 * only if a setter was given null.
 */
package bravetra.zeaze.com.bravetra.ui.petProbability;

public class ProData {

    private String where="";
    private String pets="";
    private String petShow="";

    public String getPetShow() {
        return petShow;
    }

    public void setPetShow(String petShow) {
        this.petShow = petShow;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

}
