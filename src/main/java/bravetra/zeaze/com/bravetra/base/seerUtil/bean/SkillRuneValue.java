/*
 * A bean that fastjson fills from the skillRune list. SeerUtil.initSkillRune reads it back, writes
 * petLimitName and attaches the rune to the Skill for newSkillId.
 */
package bravetra.zeaze.com.bravetra.base.seerUtil.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One skill rune (skillRune list): it turns skill skillId into skill newSkillId. petLimit is
 * "petId|petId" for a rune only those pets can wear, "" for any pet; petLimitName holds those
 * pets' names once SeerUtil.initSkillRune has run. noSynthesis "1" means it can't be made, else
 * synthesis says what making it takes.
 */
public class SkillRuneValue {
    /**
     * The text fields start as "", so a missing key reads as empty rather than null; an absent
     * petLimit therefore means any pet.
     */
    private String skillId = "";
    private String newSkillId = "";
    private String petLimit = "";
    private String name = "";
    private String noSynthesis = "";
    private String synthesis = "";
    /**
     * This stays empty until initSkillRune sets a fresh list. The getter hands out the stored list
     * itself, and a rune with no petLimit keeps an empty one.
     */
    private List<String> petLimitName = new ArrayList<>();

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getNewSkillId() {
        return newSkillId;
    }

    public void setNewSkillId(String newSkillId) {
        this.newSkillId = newSkillId;
    }

    public String getPetLimit() {
        return petLimit;
    }

    public void setPetLimit(String petLimit) {
        this.petLimit = petLimit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoSynthesis() {
        return noSynthesis;
    }

    public void setNoSynthesis(String noSynthesis) {
        this.noSynthesis = noSynthesis;
    }

    public String getSynthesis() {
        return synthesis;
    }

    public void setSynthesis(String synthesis) {
        this.synthesis = synthesis;
    }

    public List<String> getPetLimitName() {
        return petLimitName;
    }

    public void setPetLimitName(List<String> petLimitName) {
        this.petLimitName = petLimitName;
    }
}
