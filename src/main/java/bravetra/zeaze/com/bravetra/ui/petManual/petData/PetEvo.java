/*
 * Keyed by the pair of element and degree, with up to three item costs per pair. Example: evoItem1
 * "301_5" asks for five of item 301, while an evoItem2 of "" adds nothing.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.petData;

/**
 * Items an evolution needs for a pet of this element and degree (evoType list). Each evoItem is
 * "itemId_count", or "" when unused.
 */
public class PetEvo {
    /**
     * Every field defaults to "", so a missing key reads as an unused slot rather than null.
     */
    private String elem = "";
    private String petDegree = "";
    private String evoItem1 = "";
    private String evoItem2 = "";
    private String evoItem3 = "";

    public String getElem() {
        return elem;
    }

    public void setElem(String elem) {
        this.elem = elem;
    }

    public String getPetDegree() {
        return petDegree;
    }

    public void setPetDegree(String petDegree) {
        this.petDegree = petDegree;
    }

    public String getEvoItem1() {
        return evoItem1;
    }

    public void setEvoItem1(String evoItem1) {
        this.evoItem1 = evoItem1;
    }

    public String getEvoItem2() {
        return evoItem2;
    }

    public void setEvoItem2(String evoItem2) {
        this.evoItem2 = evoItem2;
    }

    public String getEvoItem3() {
        return evoItem3;
    }

    public void setEvoItem3(String evoItem3) {
        this.evoItem3 = evoItem3;
    }
}
