/*
 * Body of splanPetShare, which answers with a list of SplanPetShareOutVo.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Asks for the shared trainings of one pet.
 */
public class SplanPetShareInVo {
    private String petId;

    public void setPetId(String petId) {
        this.petId = petId;
    }
}
