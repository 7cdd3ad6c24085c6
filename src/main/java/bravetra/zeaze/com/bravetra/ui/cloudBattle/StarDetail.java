/*
 * Pairs a list of time slots with a selected-slot string; holds data only, through plain getters
 * and setters, with no logic.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import java.util.List;

public class StarDetail {

    private List<TimeSlotBean> beans;
    private String selectSlot;

    public List<TimeSlotBean> getBeans() {
        return beans;
    }

    public void setBeans(List<TimeSlotBean> beans) {
        this.beans = beans;
    }

    public String getSelectSlot() {
        return selectSlot;
    }

    public void setSelectSlot(String selectSlot) {
        this.selectSlot = selectSlot;
    }
}
