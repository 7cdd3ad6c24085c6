/*
 * A Bmob SDK object mapped to the Laopo table: a name, the six race values in the order strength,
 * attack, defense, specialAttack, specialDefense, speed, and the sharer's details.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

/**
 * Race values of a pet as shared by users (Bmob table Laopo); a locked row holds checked values.
 */
public class Laopo extends BmobObject {
    private String name;
    /**
     * The race values read 0 until they are set.
     */
    private int strength;
    private int attack;
    private int defense;
    private int specialAttack;
    private int specialDefense;
    private int speed;
    private String installationId;
    private String sharer;
    /**
     * The isLocaled/setLocaled pair keeps the property named localed. It starts false, so a row
     * built in code is unlocked until it is set.
     */
    private boolean localed;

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

    public String getInstallationId() { return installationId; }

    public void setInstallationId(String installationId) { this.installationId = installationId; }

    public String getSharer() { return sharer; }

    public void setSharer(String sharer) { this.sharer = sharer; }

    public boolean isLocaled() { return localed; }

    public void setLocaled(boolean localed) { this.localed = localed; }
}
