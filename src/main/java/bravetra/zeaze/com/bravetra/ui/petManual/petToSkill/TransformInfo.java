/*
 * Sits between pets and skills: a pet lists entry ids, and each entry's skillID names the skill,
 * so reaching a skill takes two lookups.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.petToSkill;

/**
 * One learnable-skill entry (petLearnSkill list): a pet's learnSkill lists these ids, each naming
 * the skill it teaches.
 */
public class TransformInfo {
    private String id = "";
    private String skillID = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillID() {
        return skillID;
    }

    public void setSkillID(String skillID) {
        this.skillID = skillID;
    }
}
