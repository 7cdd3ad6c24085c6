/*
 * Body of splanResourceCultivate. db.getCultivate fills it with the repeater code, the only-mine
 * flag, the page number, a page size of 10 and the name.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * One page of shared trainings (加点) matching a name.
 */
public class SplanResourceCultivateInVo {
    private String repeaterCode;
    private int isOnlyMine;
    private int pageNo;
    private int pageSize;
    private String name;
    /**
     * Boxed and never set by getCultivate, so Gson leaves it out of that body.
     */
    private Integer isOnlyTotal;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public void setIsOnlyMine(int isOnlyMine) {
        this.isOnlyMine = isOnlyMine;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsOnlyTotal(Integer isOnlyTotal) {
        this.isOnlyTotal = isOnlyTotal;
    }
}
