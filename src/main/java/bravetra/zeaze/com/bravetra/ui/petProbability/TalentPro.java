/*
 * Example: result "3_60|4_40" gives talent 3 weight 60 and talent 4 weight 40. Both fields default
 * to "" when a key is absent.
 */
package bravetra.zeaze.com.bravetra.ui.petProbability;

/**
 * One row of the fusion talent table (ResourceBean.talent): the average talent id and its results
 * as "talent_weight|talent_weight". Read by fastjson.
 */
public class TalentPro {
    private String id = "";
    private String result = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
