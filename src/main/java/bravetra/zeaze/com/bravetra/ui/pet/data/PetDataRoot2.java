/*
 * Wraps a nested list of string lists under the property nPets, kept as-is for JSON binding.
 */
package bravetra.zeaze.com.bravetra.ui.pet.data;

import java.util.List;

public class PetDataRoot2 {
    public List<List<String>> getnPets() {
        return nPets;
    }

    public void setnPets(List<List<String>> nPets) {
        this.nPets = nPets;
    }

    private List<List<String>> nPets;
}
