/*
 * Plain bean filled from the list in splanAffectRate's data once that data is inflated and parsed.
 * rate is a double, so 12.5 means 12.5 percent.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * One entry of the affectRate list (Enchanting.rates); the relics screen reads it: the id of an
 * enchanting row and the rate (percent) the server counts for it.
 */
public class SplanAffectRate {
    private String id;
    private double rate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
