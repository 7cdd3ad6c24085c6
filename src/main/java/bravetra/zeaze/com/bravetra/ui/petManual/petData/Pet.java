/*
 * Plain bean for one pet in the manual. fastjson fills it through the setters by property name, so
 * renaming a setter changes which key it reads. Stats and ids stay strings exactly as the file
 * gives them; expNum, rate and the t fields are typed.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.petData;

/**
 * One species entry of the pet manual, filled by fastjson from the manual's {"root":{"pet":[...]}}
 * file (field names are the file's keys). Text fields start as "" because callers compare them
 * with equals; rate is only present in the server's hot-pet list.
 */
public class Pet {
    /**
     * The adapter compares id as whole text in search and wraps it in commas for the collection
     * test, so an id containing a comma would break that test.
     */
    private String id = "";
    /**
     * The adapter passes name to the picture, skin and bag lookups, and search matches it as a
     * substring.
     */
    private String name = "";
    private String petClass = "";
    private String learnSkill = "";
    private String defaultSkill = "";
    /**
     * ElemUtil turns elemType into the numeric element for filtering and into a label for display.
     */
    private String elemType = "";
    private String petDegree = "";
    /**
     * An empty petCapture clears the capture label in the long layout.
     */
    private String petCapture = "";
    /**
     * Each of the six base stats is shown as text after its label in the long layout; nothing here
     * does arithmetic on them.
     */
    private String hp = "";
    private String atk = "";
    private String def = "";
    private String satk = "";
    private String sdef = "";
    private String speed = "";
    private String pic = "";
    /**
     * power is shown as given in both layouts.
     */
    private String power = "";
    private String pointBase = "";
    private String sex = "";
    /**
     * expNum and the t fields stay 0 when their key is absent.
     */
    private double expNum;
    /**
     * rate stays null for pets that did not come from the hot-pet list, so check it before calling
     * getRate.
     */
    private Rate rate;
    private int t29;
    private int t30;
    private int t31;

    /** The hot-pet share, in hundredths of a percent. */
    public static class Rate {
        /**
         * Example: 1234 stands for 12.34 percent.
         */
        private int rate;

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPetClass() {
        return petClass;
    }

    public void setPetClass(String petClass) {
        this.petClass = petClass;
    }

    public String getLearnSkill() {
        return learnSkill;
    }

    public void setLearnSkill(String learnSkill) {
        this.learnSkill = learnSkill;
    }

    public String getDefaultSkill() {
        return defaultSkill;
    }

    public void setDefaultSkill(String defaultSkill) {
        this.defaultSkill = defaultSkill;
    }

    public String getElemType() {
        return elemType;
    }

    public void setElemType(String elemType) {
        this.elemType = elemType;
    }

    public String getPetDegree() {
        return petDegree;
    }

    public void setPetDegree(String petDegree) {
        this.petDegree = petDegree;
    }

    public String getPetCapture() {
        return petCapture;
    }

    public void setPetCapture(String petCapture) {
        this.petCapture = petCapture;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getAtk() {
        return atk;
    }

    public void setAtk(String atk) {
        this.atk = atk;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public String getSatk() {
        return satk;
    }

    public void setSatk(String satk) {
        this.satk = satk;
    }

    public String getSdef() {
        return sdef;
    }

    public void setSdef(String sdef) {
        this.sdef = sdef;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPointBase() {
        return pointBase;
    }

    public void setPointBase(String pointBase) {
        this.pointBase = pointBase;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public double getExpNum() {
        return expNum;
    }

    public void setExpNum(double expNum) {
        this.expNum = expNum;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public void setT29(int t29) {
        this.t29 = t29;
    }

    public void setT30(int t30) {
        this.t30 = t30;
    }

    public void setT31(int t31) {
        this.t31 = t31;
    }
}
