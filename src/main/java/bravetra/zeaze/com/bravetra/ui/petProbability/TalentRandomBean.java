/*
 * Both ints default to 0 when a key is missing, so such a row carries weight 0. The setter names
 * give fastjson the keys id and weight2.
 */
package bravetra.zeaze.com.bravetra.ui.petProbability;

/**
 * One row of the reorganisation talent table (ResourceBean.talentRandom): a talent value and its
 * weight. Read by fastjson.
 */
public class TalentRandomBean {
    private int id;
    private int weight2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWeight2() {
        return weight2;
    }

    public void setWeight2(int weight2) {
        this.weight2 = weight2;
    }
}
