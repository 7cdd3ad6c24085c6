/*
 * Body of splanCloudSlotUpdate; its fields are public as well as settable. Gson leaves type2 or
 * slot out when null, but type is an int and is always sent, 0 if unset.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * A cloud-service command: type selects the task, type2 carries its settings, slot the chosen
 * time slots of a scheduled task ("a,b").
 */
public class SplanCloudSlotUpdateInVo {
    public String repeaterCode;
    public int type;
    public String type2;
    public String slot;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }
}
