/*
 * Holds one skill's attributes as plain strings, with a getter and setter for each. Every field
 * starts as an empty string, so a getter returns "" rather than null until its setter is called.
 * Only the two effect getters change their value, putting a placeholder in place of an empty one.
 */
package bravetra.zeaze.com.bravetra.ui.query.skillData;

public class Skill {
    /**
     * All values are kept as text, including numeric-looking ones such as power, PP and the rates,
     * so callers must parse them themselves.
     */
    private String id = "";
    private String elemType = "";
    private String name = "";
    private String skillPower = "";
    private String maxPP = "";
    private String atkType = "";
    private String hitRate = "";
    private String mustHit = "";
    private String critRate = "";
    private String intro = "";
    private String offensive = "";
    private String selfAffect = "";
    private String enemyAffect = "";

    /**
     * Returns the placeholder "无" instead of an empty string, so a display never shows a blank
     * self-effect; a stored non-empty value comes back unchanged.
     */
    public String getSelfAffect() {
        if (selfAffect.equals(""))return "无";
        return selfAffect;
    }

    public void setSelfAffect(String selfAffect) {
        this.selfAffect = selfAffect;
    }

    /**
     * Same rule as the self-effect getter: an empty enemy effect is reported as "无".
     */
    public String getEnemyAffect() {
        if (enemyAffect.equals(""))return "无";
        return enemyAffect;
    }

    public void setEnemyAffect(String enemyAffect) {
        this.enemyAffect = enemyAffect;
    }

    public String getOffensive() {
        return offensive;
    }

    public void setOffensive(String offensive) {
        this.offensive = offensive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getElemType() {
        return elemType;
    }

    public void setElemType(String elemType) {
        this.elemType = elemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkillPower() {
        return skillPower;
    }

    public void setSkillPower(String skillPower) {
        this.skillPower = skillPower;
    }

    public String getMaxPP() {
        return maxPP;
    }

    public void setMaxPP(String maxPP) {
        this.maxPP = maxPP;
    }

    public String getAtkType() {
        return atkType;
    }

    public void setAtkType(String atkType) {
        this.atkType = atkType;
    }

    public String getHitRate() {
        return hitRate;
    }

    public void setHitRate(String hitRate) {
        this.hitRate = hitRate;
    }

    public String getMustHit() {
        return mustHit;
    }

    public void setMustHit(String mustHit) {
        this.mustHit = mustHit;
    }

    public String getCritRate() {
        return critRate;
    }

    public void setCritRate(String critRate) {
        this.critRate = critRate;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
