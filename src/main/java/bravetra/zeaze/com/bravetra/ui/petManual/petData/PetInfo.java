/*
 * Mirrors the file's two nesting levels so fastjson can read it in one call. getRoot().getPet()
 * gives the list, or null if a key is absent.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.petData;

import java.util.List;

/**
 * The pet manual file: {"root":{"pet":[...]}}.
 */
public class PetInfo {
    private Root root;

    public static class Root {
        private List<Pet> pet;

        public List<Pet> getPet() {
            return pet;
        }

        public void setPet(List<Pet> pet) {
            this.pet = pet;
        }
    }

    public Root getRoot() {
        return root;
    }

    public void setRoot(Root root) {
        this.root = root;
    }
}
