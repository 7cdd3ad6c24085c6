/*
 * A bean that fastjson fills from the pvePlanet list. The text fields start as "" and id starts at
 * 0 when a key is missing.
 */
package bravetra.zeaze.com.bravetra.base.seerUtil.bean;

/**
 * One level of the game's PVE planet list (pvePlanet). canCatch "1" means its bosses can be
 * caught; bossID is "bossId_probability|bossId_probability".
 */
public class PvePlanetValue {
    private int id;
    private String planet_name = "";
    private String canCatch = "";
    /**
     * "5_20|6_80" lists boss 5 with probability 20 and boss 6 with probability 80.
     */
    private String bossID = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanet_name() {
        return planet_name;
    }

    public void setPlanet_name(String planet_name) {
        this.planet_name = planet_name;
    }

    public String getCanCatch() {
        return canCatch;
    }

    public void setCanCatch(String canCatch) {
        this.canCatch = canCatch;
    }

    public String getBossID() {
        return bossID;
    }

    public void setBossID(String bossID) {
        this.bossID = bossID;
    }
}
