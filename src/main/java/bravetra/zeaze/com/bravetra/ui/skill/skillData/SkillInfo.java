package bravetra.zeaze.com.bravetra.ui.skill.skillData;

import java.util.List;

/**
 * The skill file: {"root":{"skill":[...]}}.
 */
public class SkillInfo {
    private Root root;

    public static class Root {
        private List<Skill> skill;

        public List<Skill> getSkill() {
            return skill;
        }

        public void setSkill(List<Skill> skill) {
            this.skill = skill;
        }
    }

    public Root getRoot() {
        return root;
    }

    public void setRoot(Root root) {
        this.root = root;
    }
}
