/*
 * Gson fills it from splanResourceVersion's reply, and the getters and setters let it be written
 * to and read back from the resource preference. Primitive fields read as 0 when the server leaves
 * them out, while the boxed endLevelTime stays null.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Start-up reply: membership, versions, prices and resource URLs. Kept as JSON in the
 * "resource" preference, so every field has a getter and a setter.
 */
public class SplanResourceVersionOutVo {
    private String seerUrl;
    /**
     * Boxed, so a missing end time stays null; unbox it only after a null check.
     */
    private Long endLevelTime;
    private int level;
    private String hotPet;
    /**
     * lowestAppVersion and appVersion are plain ints, so an absent value becomes 0 rather than an
     * error.
     */
    private int lowestAppVersion;
    private String appInfo;
    private String appDownloadUrl;
    private int appVersion;
    /**
     * Unlike the app versions, petPicVersion is a String, so it compares as text rather than as a
     * number.
     */
    private String petPicVersion;
    /**
     * An int flag, kept as the server sent it, with 0 when missing.
     */
    private int isAdmin;
    /**
     * db's loaders read petManual, skillInfo, petEvoItem, petToBig and petToSkill through getters
     * of the same names. A loader downloads a file only when its URL is non-empty and differs from
     * the stored one, so an empty value keeps the saved copy.
     */
    private String petManual;
    private String skillInfo;
    private int updateManualVersion;
    private String elemUrl;
    private int price1;
    private int price2;
    private String petEvoItem;
    private String petToBig;
    private String petToSkill;

    public String getSeerUrl() {
        return seerUrl;
    }

    public void setSeerUrl(String seerUrl) {
        this.seerUrl = seerUrl;
    }

    public Long getEndLevelTime() {
        return endLevelTime;
    }

    public void setEndLevelTime(Long endLevelTime) {
        this.endLevelTime = endLevelTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getHotPet() {
        return hotPet;
    }

    public void setHotPet(String hotPet) {
        this.hotPet = hotPet;
    }

    public int getLowestAppVersion() {
        return lowestAppVersion;
    }

    public void setLowestAppVersion(int lowestAppVersion) {
        this.lowestAppVersion = lowestAppVersion;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getPetPicVersion() {
        return petPicVersion;
    }

    public void setPetPicVersion(String petPicVersion) {
        this.petPicVersion = petPicVersion;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getPetManual() {
        return petManual;
    }

    public void setPetManual(String petManual) {
        this.petManual = petManual;
    }

    public String getSkillInfo() {
        return skillInfo;
    }

    public void setSkillInfo(String skillInfo) {
        this.skillInfo = skillInfo;
    }

    public int getUpdateManualVersion() {
        return updateManualVersion;
    }

    public void setUpdateManualVersion(int updateManualVersion) {
        this.updateManualVersion = updateManualVersion;
    }

    public String getElemUrl() {
        return elemUrl;
    }

    public void setElemUrl(String elemUrl) {
        this.elemUrl = elemUrl;
    }

    public int getPrice1() {
        return price1;
    }

    public void setPrice1(int price1) {
        this.price1 = price1;
    }

    public int getPrice2() {
        return price2;
    }

    public void setPrice2(int price2) {
        this.price2 = price2;
    }

    public String getPetEvoItem() {
        return petEvoItem;
    }

    public void setPetEvoItem(String petEvoItem) {
        this.petEvoItem = petEvoItem;
    }

    public String getPetToBig() {
        return petToBig;
    }

    public void setPetToBig(String petToBig) {
        this.petToBig = petToBig;
    }

    public String getPetToSkill() {
        return petToSkill;
    }

    public void setPetToSkill(String petToSkill) {
        this.petToSkill = petToSkill;
    }
}
