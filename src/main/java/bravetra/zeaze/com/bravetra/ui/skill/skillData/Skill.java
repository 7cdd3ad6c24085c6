package bravetra.zeaze.com.bravetra.ui.skill.skillData;

import bravetra.zeaze.com.bravetra.base.seerUtil.bean.SkillRuneValue;

/**
 * One skill of the skill file ({"root":{"skill":[...]}}): the display values of the query
 * screen's skill plus the rune that made it, if it is a rune skill (null otherwise).
 */
public class Skill extends bravetra.zeaze.com.bravetra.ui.query.skillData.Skill {
    private SkillRuneValue skillRuneValue;

    public SkillRuneValue getSkillRuneValue() {
        return skillRuneValue;
    }

    public void setSkillRuneValue(SkillRuneValue skillRuneValue) {
        this.skillRuneValue = skillRuneValue;
    }
}
