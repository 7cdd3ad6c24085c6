/*
 * Read-only response holder; ids is null when the JSON lacks it.
 */
package bravetra.zeaze.com.bravetra.net.splan;

import java.util.List;

/**
 * One skill set: the skill ids.
 */
public class SplanStatisticSkillOutVo {
    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }
}
