/*
 * Fastjson reads and writes the plan through its get and set pairs, so each property name is a
 * JSON key, and renaming a field or accessor stops saved and shared plans from loading into it.
 * The six stats come in the same order in every group (strength, attack, defense, specialAttack,
 * specialDefense, speed), and a stat's field in a group is the stat name plus the group suffix, as
 * in attackTifu.
 */
package bravetra.zeaze.com.bravetra.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A point-allocation plan of one pet: race values, talents (Tifu), efforts (Xuexili),
 * nature factors (Xingge: 0 = x0.9, 1 = x1, 2 = x1.1) and the bonus switches (jiacheng).
 * Stored and shared as JSON.
 */
public class Jiadian {
    /**
     * name and analysis start as null, not empty, when a plan is built in code or a key is
     * missing.
     */
    private String name;
    private String analysis;
    /**
     * kind is stored as given, and nothing here limits its range.
     */
    private int kind;
    /**
     * Race values; like every int here, they read 0 when absent from the JSON.
     */
    private int strength;
    private int attack;
    private int defense;
    private int specialAttack;
    private int specialDefense;
    private int speed;
    /**
     * Talent for each stat, kept apart from the race value and the effort of the same stat.
     */
    private int strengthTifu;
    private int attackTifu;
    private int defenseTifu;
    private int specialAttackTifu;
    private int specialDefenseTifu;
    private int speedTifu;
    /**
     * Effort for each stat, one field per stat like the talent group.
     */
    private int strengthXuexili;
    private int attackXuexili;
    private int defenseXuexili;
    private int specialAttackXuexili;
    private int specialDefenseXuexili;
    private int speedXuexili;
    /**
     * Nature code for each stat: a stat worth 200 before nature becomes 180 with code 0, 200 with
     * code 1 and 220 with code 2. The default 0 therefore means x0.9, not neutral, so a plan built
     * in code has to set each code.
     */
    private int strengthXingge;
    private int attackXingge;
    private int defenseXingge;
    private int specialAttackXingge;
    private int specialDefenseXingge;
    private int speedXingge;
    /**
     * This starts as an empty list that the JSON replaces when present; the getter returns the
     * stored list itself, so edits made through it change the plan.
     */
    private List<Boolean> jiacheng = new ArrayList<>();

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAnalysis() { return analysis; }

    public void setAnalysis(String analysis) { this.analysis = analysis; }

    public int getKind() { return kind; }

    public void setKind(int kind) { this.kind = kind; }

    public int getStrength() { return strength; }

    public void setStrength(int strength) { this.strength = strength; }

    public int getAttack() { return attack; }

    public void setAttack(int attack) { this.attack = attack; }

    public int getDefense() { return defense; }

    public void setDefense(int defense) { this.defense = defense; }

    public int getSpecialAttack() { return specialAttack; }

    public void setSpecialAttack(int specialAttack) { this.specialAttack = specialAttack; }

    public int getSpecialDefense() { return specialDefense; }

    public void setSpecialDefense(int specialDefense) { this.specialDefense = specialDefense; }

    public int getSpeed() { return speed; }

    public void setSpeed(int speed) { this.speed = speed; }

    public int getStrengthTifu() { return strengthTifu; }

    public void setStrengthTifu(int strengthTifu) { this.strengthTifu = strengthTifu; }

    public int getAttackTifu() { return attackTifu; }

    public void setAttackTifu(int attackTifu) { this.attackTifu = attackTifu; }

    public int getDefenseTifu() { return defenseTifu; }

    public void setDefenseTifu(int defenseTifu) { this.defenseTifu = defenseTifu; }

    public int getSpecialAttackTifu() { return specialAttackTifu; }

    public void setSpecialAttackTifu(int specialAttackTifu) { this.specialAttackTifu = specialAttackTifu; }

    public int getSpecialDefenseTifu() { return specialDefenseTifu; }

    public void setSpecialDefenseTifu(int specialDefenseTifu) { this.specialDefenseTifu = specialDefenseTifu; }

    public int getSpeedTifu() { return speedTifu; }

    public void setSpeedTifu(int speedTifu) { this.speedTifu = speedTifu; }

    public int getStrengthXuexili() { return strengthXuexili; }

    public void setStrengthXuexili(int strengthXuexili) { this.strengthXuexili = strengthXuexili; }

    public int getAttackXuexili() { return attackXuexili; }

    public void setAttackXuexili(int attackXuexili) { this.attackXuexili = attackXuexili; }

    public int getDefenseXuexili() { return defenseXuexili; }

    public void setDefenseXuexili(int defenseXuexili) { this.defenseXuexili = defenseXuexili; }

    public int getSpecialAttackXuexili() { return specialAttackXuexili; }

    public void setSpecialAttackXuexili(int specialAttackXuexili) { this.specialAttackXuexili = specialAttackXuexili; }

    public int getSpecialDefenseXuexili() { return specialDefenseXuexili; }

    public void setSpecialDefenseXuexili(int specialDefenseXuexili) { this.specialDefenseXuexili = specialDefenseXuexili; }

    public int getSpeedXuexili() { return speedXuexili; }

    public void setSpeedXuexili(int speedXuexili) { this.speedXuexili = speedXuexili; }

    public int getStrengthXingge() { return strengthXingge; }

    public void setStrengthXingge(int strengthXingge) { this.strengthXingge = strengthXingge; }

    public int getAttackXingge() { return attackXingge; }

    public void setAttackXingge(int attackXingge) { this.attackXingge = attackXingge; }

    public int getDefenseXingge() { return defenseXingge; }

    public void setDefenseXingge(int defenseXingge) { this.defenseXingge = defenseXingge; }

    public int getSpecialAttackXingge() { return specialAttackXingge; }

    public void setSpecialAttackXingge(int specialAttackXingge) { this.specialAttackXingge = specialAttackXingge; }

    public int getSpecialDefenseXingge() { return specialDefenseXingge; }

    public void setSpecialDefenseXingge(int specialDefenseXingge) { this.specialDefenseXingge = specialDefenseXingge; }

    public int getSpeedXingge() { return speedXingge; }

    public void setSpeedXingge(int speedXingge) { this.speedXingge = speedXingge; }

    public List<Boolean> getJiacheng() { return jiacheng; }

    public void setJiacheng(List<Boolean> jiacheng) { this.jiacheng = jiacheng; }
}
