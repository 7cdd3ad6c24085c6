/*
 * Request entry for one pet: id is an int and defaults to 0, while time is a boxed Long that may
 * stay null; getIds returns the held list itself.
 */
package bravetra.zeaze.com.bravetra.net.splan;

import java.util.List;

/**
 * One pet's skill set in an upload; time is the pet's catch time in epoch seconds.
 */
public class SplanUploadSkillInVoSkill {
    private int id;
    private Long time;
    private List<Integer> ids;

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
