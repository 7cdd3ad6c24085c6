package bravetra.zeaze.com.bravetra.ui.skill.skillData;

import java.util.List;

/**
 * The skill ids one pet can learn, posted on RxBus code 18 for the skill list.
 */
public class PetSkill {
    private List<Integer> list;
    private String name;

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
