/*
 * Element of splanCloudTalentDetail's list, filled by Gson; both ints default to 0 when missing.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * How often one talent value came out.
 */
public class SplanCloudTalentDetailOutVo {
    private int talent;
    private int count;

    public int getTalent() {
        return talent;
    }

    public int getCount() {
        return count;
    }
}
