/*
 * A Bmob SDK object mapped to the SpecialTrain table. Each stat has a condition field named after
 * it and a bonus field with the T suffix, in the order strength, attack, defense, specialAttack,
 * specialDefense, speed.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

/**
 * A special training (Bmob table SpecialTrain): the race values it applies to (-1 = any)
 * and the bonus it gives to each (the T fields).
 */
public class SpecialTrain extends BmobObject {
    private String name;
    /**
     * By that rule, a row with speed 120 and -1 in the other five condition fields applies only to
     * pets whose speed race value is 120. These fields start at 0, not -1, so a row built in code
     * must set every condition it means to leave open.
     */
    private int strength;
    private int attack;
    private int defense;
    private int specialAttack;
    private int specialDefense;
    private int speed;
    /**
     * Bonus for each stat; it reads 0 until set, so a stat left unset gets nothing from this row.
     */
    private int strengthT;
    private int attackT;
    private int defenseT;
    private int specialAttackT;
    private int specialDefenseT;
    private int speedT;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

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

    public int getStrengthT() { return strengthT; }

    public void setStrengthT(int strengthT) { this.strengthT = strengthT; }

    public int getAttackT() { return attackT; }

    public void setAttackT(int attackT) { this.attackT = attackT; }

    public int getDefenseT() { return defenseT; }

    public void setDefenseT(int defenseT) { this.defenseT = defenseT; }

    public int getSpecialAttackT() { return specialAttackT; }

    public void setSpecialAttackT(int specialAttackT) { this.specialAttackT = specialAttackT; }

    public int getSpecialDefenseT() { return specialDefenseT; }

    public void setSpecialDefenseT(int specialDefenseT) { this.specialDefenseT = specialDefenseT; }

    public int getSpeedT() { return speedT; }

    public void setSpeedT(int speedT) { this.speedT = speedT; }
}
