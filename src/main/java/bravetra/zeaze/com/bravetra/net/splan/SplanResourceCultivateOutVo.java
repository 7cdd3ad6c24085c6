/*
 * Data of the resourceCultivate reply, posted whole on RxBus code 44. total is boxed and can be
 * null if the server leaves it out.
 */
package bravetra.zeaze.com.bravetra.net.splan;

import bravetra.zeaze.com.bravetra.data.JiadianJson;
import java.util.List;

/**
 * One page of shared trainings and the total number of matches.
 */
public class SplanResourceCultivateOutVo {
    private Integer total;
    private List<JiadianJson> records;

    public Integer getTotal() {
        return total;
    }

    public List<JiadianJson> getRecords() {
        return records;
    }
}
