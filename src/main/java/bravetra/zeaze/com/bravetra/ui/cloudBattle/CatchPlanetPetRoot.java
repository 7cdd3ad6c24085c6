/*
 * Plain getter/setter beans serialized as a whole for the command. PetBean is also the shape
 * CatchPlanetPetAdaptor stores in and parses from the "catchPet" prefs, so a field added there
 * changes both the saved and the sent JSON.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import java.util.List;

/**
 * The settings of a catch command, sent as JSON in type2: the energy to spend, the capsule for each
 * pet of the level and the level itself.
 */
public class CatchPlanetPetRoot {
    private int energy;
    private List<PetBean> petBeans;
    private int levelId;

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public List<PetBean> getPetBeans() {
        return petBeans;
    }

    public void setPetBeans(List<PetBean> petBeans) {
        this.petBeans = petBeans;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    /**
     * A pet of the level and the capsule to catch it with; itemId is -1 when it is not caught.
     */
    public static class PetBean {
        private String name;
        /**
         * The initializer also applies to beans parsed from JSON that lack itemId, so they read as
         * not caught.
         */
        private int itemId = -1;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }
    }
}
