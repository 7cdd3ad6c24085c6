/*
 * Plain data holder for a skill: its effect lists, element, power, PP, hit and crit rates and
 * offensive settings. AnalysisSkill reads the effect lists, BattleOrder reads the offensive and
 * its conditions, and DoDamage reads the power and element.
 */
package bravetra.zeaze.com.bravetra.battle.skill;

import java.util.ArrayList;
import java.util.List;

public class Skill {
    private int id = -1;
    /**
     * Effects put on the user and on the opponent; AnalysisSkill iterates both lists, so neither
     * may be set to null.
     */
    private List<SkillEffect> selfAffect = new ArrayList<>();
    private List<SkillEffect> enemyAffect = new ArrayList<>();
    private String name = "";
    private String atkType = "";
    private String intro = "";
    /**
     * Compared with the user's element in DoDamage, where a match multiplies damage by 1.5.
     */
    private int elemType = 0;//技能属性
    /**
     * Multiplied straight into DoDamage's formula, so the default 0 yields 0 damage.
     */
    private int skillPower = 0;
    private int maxPP = 0;
    private int hitRate = 100;
    private int critRate = 0;//暴击率
    /**
     * Base value for BattleOrder's comparison, before effect bonuses are added.
     */
    private int offensive = 0;//先手值
    private List<ConditionOffensive> conditionOffensives = new ArrayList<>();
    private boolean mustHit = false;//必中
    private int usedPP = 0;//已使用PP
    public int getId() {
        return id;
    }
    /**
     * Returns the live list rather than a copy, so changes made through it alter this skill.
     */
    public List<ConditionOffensive> getConditionOffensives() {
        return conditionOffensives;
    }
    public void setConditionOffensives(List<ConditionOffensive> conditionOffensives) {
        this.conditionOffensives = conditionOffensives;
    }
    public void setId(int id) {
        this.id = id;
    }
    public List<SkillEffect> getSelfAffect() {
        return selfAffect;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show through the skill.
     */
    public void setSelfAffect(List<SkillEffect> selfAffect) {
        this.selfAffect = selfAffect;
    }
    public List<SkillEffect> getEnemyAffect() {
        return enemyAffect;
    }
    public void setEnemyAffect(List<SkillEffect> enemyAffect) {
        this.enemyAffect = enemyAffect;
    }
    public int getElemType() {
        return elemType;
    }
    public void setElemType(int elemType) {
        this.elemType = elemType;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getAtkType() {
        return atkType;
    }
    public void setAtkType(String atkType) {
        this.atkType = atkType;
    }
    public String getIntro() {
        return intro;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }
    public int getSkillPower() {
        return skillPower;
    }
    public void setSkillPower(int skillPower) {
        this.skillPower = skillPower;
    }
    public int getMaxPP() {
        return maxPP;
    }
    public void setMaxPP(int maxPP) {
        this.maxPP = maxPP;
    }
    public int getHitRate() {
        return hitRate;
    }
    public void setHitRate(int hitRate) {
        this.hitRate = hitRate;
    }
    public int getCritRate() {
        return critRate;
    }
    public void setCritRate(int critRate) {
        this.critRate = critRate;
    }
    public int getOffensive() {
        return offensive;
    }
    public void setOffensive(int offensive) {
        this.offensive = offensive;
    }
    public boolean isMustHit() {
        return mustHit;
    }
    public void setMustHit(boolean mustHit) {
        this.mustHit = mustHit;
    }
    public int getUsedPP() {
        return usedPP;
    }
    public void setUsedPP(int usedPP) {
        this.usedPP = usedPP;
    }
}
