/*
 * A Bmob record type for per-installation usage figures: open, download, two calculation counters,
 * a query count and a restraint time. It also holds an installation id, sharer, version name and
 * two flags. DamageCalculator fetches it by installationId, adds one to culDTimes and updates it.
 * When no row matches, it builds and saves a new one.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

public class User extends BmobObject {
    String installationId;
    String sharer;
    String verName = "";
    /**
     * Every counter starts at 0, so the first increment through a getter and setter pair, as
     * DamageCalculator does with culDTimes, gives 1.
     */
    int openTimes = 0;
    int downloadTimes = 0;
    int culCTimes = 0;
    int culDTimes = 0;
    int queryTimes = 0;
    int restraintTime = 0;
    /**
     * abnormal starts false. DamageCalculator sets it true only on a row it creates because the
     * query found none for the installation; ispush starts true.
     */
    boolean abnormal = false;
    boolean ispush = true;
    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public int getRestraintTime() {
        return restraintTime;
    }

    public void setRestraintTime(int restraintTime) {
        this.restraintTime = restraintTime;
    }

    public String getInstallationId() { return installationId; }

    public void setInstallationId(String installationId) { this.installationId = installationId; }

    public String getSharer() { return sharer; }

    public void setSharer(String sharer) { this.sharer = sharer; }

    public int getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(int openTimes) {
        this.openTimes = openTimes;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public int getCulCTimes() {
        return culCTimes;
    }

    public void setCulCTimes(int culCTimes) {
        this.culCTimes = culCTimes;
    }

    public int getCulDTimes() {
        return culDTimes;
    }

    public void setCulDTimes(int culDTimes) {
        this.culDTimes = culDTimes;
    }

    public int getQueryTimes() {
        return queryTimes;
    }

    public void setQueryTimes(int queryTimes) {
        this.queryTimes = queryTimes;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public boolean isIspush() {
        return ispush;
    }

    public void setIspush(boolean ispush) {
        this.ispush = ispush;
    }
}
