/*
 * Element of splanEggDetail's list, filled by Gson; both counts default to 0 when missing.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * How often one egg was drawn.
 */
public class SplanEggDetailOutVo {
    private int eggId;
    private int count;

    public int getEggId() {
        return eggId;
    }

    public int getCount() {
        return count;
    }
}
