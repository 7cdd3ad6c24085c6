/*
 * Mirrors the per-pet JSON objects that the sync page sends. WebViewActivity has fastjson parse
 * the array into these objects, filling them through the setters by property name. Every field is
 * a String or a List with no initializer, so keys missing from the JSON stay null. Numbers such as
 * level and exp are kept as text, unlike the int fields of PetData, so callers must parse them.
 */
package bravetra.zeaze.com.bravetra.ui.pet.data;

import java.util.List;

/**
 * Bean shape matters here: fastjson matches JSON keys to the getter and setter names, so renaming
 * an accessor changes which key fills the field.
 */
public class PetData3 {
    /**
     * Raw pickup time text. Nothing in this class parses it.
     */
    private String getTime;
    /**
     * String id, unlike PetData's int petId, so it must be converted before it is used there.
     */
    private String petId;

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getFeatureExp() {
        return featureExp;
    }

    public void setFeatureExp(String featureExp) {
        this.featureExp = featureExp;
    }

    /**
     * Kept as text with no conversion, like the level and exp fields further down.
     */
    private String featureId;
    private String featureExp;

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    private String nick;

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }

    /**
     * Unlike PetData, these flags have no "0" default and stay null when the JSON leaves them out.
     */
    private String lockFlag;

    public String getEliteFlag() {
        return eliteFlag;
    }

    public void setEliteFlag(String eliteFlag) {
        this.eliteFlag = eliteFlag;
    }

    private String eliteFlag;

    public String getExtraFlag() {
        return extraFlag;
    }

    public void setExtraFlag(String extraFlag) {
        this.extraFlag = extraFlag;
    }

    private String extraFlag;
    /**
     * Numeric-looking values kept as strings: a missing key gives null, not zero.
     */
    private String modelId;
    private String level;
    private String exp;
    private String nature;
    private String talent;
    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getTalent() {
        return talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    /**
     * Lists are stored and returned by reference, with no copy, so changes made through a getter
     * show up in this object.
     */
    public List<Integer> getEffortValues() {
        return effortValues;
    }

    public void setEffortValues(List<Integer> effortValues) {
        this.effortValues = effortValues;
    }

    public List<Integer> getBattleValues() {
        return battleValues;
    }

    public void setBattleValues(List<Integer> battleValues) {
        this.battleValues = battleValues;
    }

    public List<Integer> getSkills() {
        return skills;
    }

    public void setSkills(List<Integer> skills) {
        this.skills = skills;
    }

    public List<String> getTotalSkills() {
        return totalSkills;
    }

    public void setTotalSkills(List<String> totalSkills) {
        this.totalSkills = totalSkills;
    }

    public List<String> getPetTokenGetTimeList() {
        return petTokenGetTimeList;
    }

    public void setPetTokenGetTimeList(List<String> petTokenGetTimeList) {
        this.petTokenGetTimeList = petTokenGetTimeList;
    }

    /**
     * A single string, while the matching pickup-time data is a list of strings.
     */
    public String getPetTokenPosNum() {
        return petTokenPosNum;
    }

    public void setPetTokenPosNum(String petTokenPosNum) {
        this.petTokenPosNum = petTokenPosNum;
    }

    public List<Integer> getTeamTechLearnTimes() {
        return teamTechLearnTimes;
    }

    public void setTeamTechLearnTimes(List<Integer> teamTechLearnTimes) {
        this.teamTechLearnTimes = teamTechLearnTimes;
    }

    public String getGotWay() {
        return gotWay;
    }

    public void setGotWay(String gotWay) {
        this.gotWay = gotWay;
    }

    public String getPreTalent() {
        return preTalent;
    }

    public void setPreTalent(String preTalent) {
        this.preTalent = preTalent;
    }

    public String getSchemeIdx() {
        return schemeIdx;
    }

    public void setSchemeIdx(String schemeIdx) {
        this.schemeIdx = schemeIdx;
    }

    /**
     * All list fields are null until the JSON or a setter fills them, so readers must check for
     * null before iterating.
     */
    private List<Integer> effortValues;
    private List<Integer> battleValues;
    private List<Integer> skills;
    private List<String> totalSkills;
    private List<String> petTokenGetTimeList;
    private String petTokenPosNum;
    private List<Integer> teamTechLearnTimes;
    private String gotWay;
    private String preTalent;
    private String schemeIdx;

}
