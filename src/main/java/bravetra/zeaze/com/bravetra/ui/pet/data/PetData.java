/*
 * Holds one pet's stored record: growth points in two groups of six stats, the six final stat
 * values, traits, flags, level, learned skill ids and several date fields, all read and written
 * through plain accessors. getPet is the only method that does more than return a field: it turns
 * petId into a Pet through PetUtil and caches it. getXuexili sums the six Xuexili fields. Fields
 * have defaults of 0, empty strings or the string "0", so a freshly built object is usable apart
 * from skillId, which stays null until set.
 */
package bravetra.zeaze.com.bravetra.ui.pet.data;

import java.util.List;

import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;

public class PetData {

    /**
     * Kept as a string with no parsing or check, separate from the date, dateL and dateTime fields
     * below.
     */
    private String getTime;

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    /**
     * Cache for getPet. It is filled on the first successful lookup and never cleared in this
     * class.
     */
    private Pet pet;

    /**
     * Resolves lazily: on the first call it looks up PetUtil.getPetById with petId as a decimal
     * string (petId 0 gives "0"). If the lookup returns null, a new empty Pet is returned but not
     * stored, so every later call repeats the lookup. Once a Pet is cached, later setPetId calls
     * do not change what this returns.
     */
    public Pet getPet() {
        if (pet==null) {
            pet= PetUtil.getPetById(petId+"");
            if (pet == null) {
                return new Pet();
            }
        }


        return pet;
    }

    private int sort;
    /**
     * Six per-stat Xuexili values, all starting at 0. getXuexili adds them together.
     */
    private int specialAttackXuexili = 0;
    private int specialDefenseXuexili = 0;
    private int attackXuexili = 0;
    private int defenseXuexili = 0;
    private int speedXuexili = 0;
    private int strengthXuexili = 0;
    /**
     * Six per-stat Keji values, parallel to the Xuexili group. No method combines them.
     */
    private int specialAttackKeji = 0;;
    private int specialDefenseKeji = 0;;
    private int attackKeji = 0;;
    private int defenseKeji = 0;;
    private int speedKeji = 0;;
    private int strengthKeji = 0;;
    /**
     * Final stat values, stored as given. Nothing here derives them from the Xuexili or Keji
     * fields.
     */
    private int specialAttack = 0;;
    private int specialDefense = 0;;
    private int attack = 0;;
    private int defense = 0;;
    private int speed = 0;;
    private int strength =0;;
    private String xingge = "";
    private int tianfu =0;
    private String name = "";
    private String date ="";
    /**
     * Numeric date kept next to the date and dateTime strings. No code here keeps the three
     * consistent.
     */
    private long dateL;
    private String dateTime = "";

    public String getTexingName() {
        return texingName;
    }

    public void setTexingName(String texingName) {
        this.texingName = texingName;
    }

    private String texing = "";
    private String texingName = "";
    /**
     * The three flags are strings that default to "0", not booleans. Callers compare them as text.
     */
    private String lockFlag="0";
    private String eliteFlag="0";
    private String extraFlag="0";
    private int texingLevel = 0;

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }

    public String getEliteFlag() {
        return eliteFlag;
    }

    public void setEliteFlag(String eliteFlag) {
        this.eliteFlag = eliteFlag;
    }

    public String getExtraFlag() {
        return extraFlag;
    }

    public void setExtraFlag(String extraFlag) {
        this.extraFlag = extraFlag;
    }

    public int getTexingLevel() {
        return texingLevel;
    }

    public void setTexingLevel(int texingLevel) {
        this.texingLevel = texingLevel;
    }

    /**
     * Defaults to 0, so getPet on an unset record looks up id "0".
     */
    private int petId = 0;

    public void setSort(int sort) {
        this.sort = sort;
    }

    private int level = 0;

    public List<Integer> getSkillId() {
        return skillId;
    }

    public void setSkillId(List<Integer> skillId) {
        this.skillId = skillId;
    }

    /**
     * Null until setSkillId is called. The getter returns the same list object, so callers that
     * change it change this record.
     */
    private List<Integer> skillId;

    public int getLevel() {
        return level;
    }



    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getDateL() {
        return this.dateL;
    }

    public void setDateL(long dateL) {
        this.dateL = dateL;
    }


    public int getSpecialAttackKeji() {
        return specialAttackKeji;
    }

    public void setSpecialAttackKeji(int specialAttackKeji) {
        this.specialAttackKeji = specialAttackKeji;
    }

    public int getSpecialDefenseKeji() {
        return specialDefenseKeji;
    }

    public void setSpecialDefenseKeji(int specialDefenseKeji) {
        this.specialDefenseKeji = specialDefenseKeji;
    }

    public int getAttackKeji() {
        return attackKeji;
    }

    public void setAttackKeji(int attackKeji) {
        this.attackKeji = attackKeji;
    }

    public int getDefenseKeji() {
        return defenseKeji;
    }

    public void setDefenseKeji(int defenseKeji) {
        this.defenseKeji = defenseKeji;
    }

    public int getSpeedKeji() {
        return speedKeji;
    }

    public void setSpeedKeji(int speedKeji) {
        this.speedKeji = speedKeji;
    }

    public int getStrengthKeji() {
        return strengthKeji;
    }

    public void setStrengthKeji(int strengthKeji) {
        this.strengthKeji = strengthKeji;
    }


    public String getTexing() {
        return texing;
    }

    public void setTexing(String texing) {
        this.texing = texing;
    }



    public void setLevel(int level) {
        this.level = level;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public int getSpecialAttackXuexili() {
        return specialAttackXuexili;
    }

    public void setSpecialAttackXuexili(int specialAttackXuexili) {
        this.specialAttackXuexili = specialAttackXuexili;
    }

    public int getSpecialDefenseXuexili() {
        return specialDefenseXuexili;
    }

    public void setSpecialDefenseXuexili(int specialDefenseXuexili) {
        this.specialDefenseXuexili = specialDefenseXuexili;
    }

    public int getAttackXuexili() {
        return attackXuexili;
    }

    /**
     * Adds the six Xuexili fields in int arithmetic. For example 10 + 20 + 30 + 0 + 0 + 5 gives
     * 65. It is recomputed on each call, so it always reflects the current fields.
     */
    public int getXuexili() {
        return attackXuexili+defenseXuexili+specialAttackXuexili+specialDefenseXuexili+strengthXuexili+speedXuexili;
    }

    public void setAttackXuexili(int attackXuexili) {
        this.attackXuexili = attackXuexili;
    }

    public int getDefenseXuexili() {
        return defenseXuexili;
    }

    public void setDefenseXuexili(int defenseXuexili) {
        this.defenseXuexili = defenseXuexili;
    }

    public int getSpeedXuexili() {
        return speedXuexili;
    }

    public void setSpeedXuexili(int speedXuexili) {
        this.speedXuexili = speedXuexili;
    }

    public int getStrengthXuexili() {
        return strengthXuexili;
    }

    public void setStrengthXuexili(int strengthXuexili) {
        this.strengthXuexili = strengthXuexili;
    }

    public int getSpecialAttack() {
        return specialAttack;
    }

    public void setSpecialAttack(int specialAttack) {
        this.specialAttack = specialAttack;
    }

    public int getSpecialDefense() {
        return specialDefense;
    }

    public void setSpecialDefense(int specialDefense) {
        this.specialDefense = specialDefense;
    }

    public int getAttack() {
        return attack;
    }

    public void setAttack(int attack) {
        this.attack = attack;
    }

    public int getDefense() {
        return defense;
    }

    public void setDefense(int defense) {
        this.defense = defense;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public String getXingge() {
        return xingge;
    }

    public void setXingge(String xingge) {
        this.xingge = xingge;
    }

    public int getTianfu() {
        return tianfu;
    }

    public void setTianfu(int tianfu) {
        this.tianfu = tianfu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSort() {
        return this.sort;
    }
}
