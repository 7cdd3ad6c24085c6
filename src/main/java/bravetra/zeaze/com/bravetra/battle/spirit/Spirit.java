/*
 * A plain mutable holder for one combatant: offensive is written from outside, and effects are
 * added through the list that getSpiritEffects returns.
 */
package bravetra.zeaze.com.bravetra.battle.spirit;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.battle.skill.Skill;

/**
 * A spirit in battle: its chosen skill, stats and the effects registered on it.
 */
public class Spirit {
    /**
     * The list is final and created once, so effects are added to it or removed from it in place,
     * and it is never null.
     */
    private final List<SpiritEffect> spiritEffects = new ArrayList<>();
    private Skill skill;
    /**
     * Set by BattleOrder.getOrder: 0 for the spirit that moves first, 1 for the other.
     */
    private int offensive;
    private int speed;
    private int attackCul;
    private int defenseCul;
    /**
     * All stats start at 0 until set, and hp has no bounds checked here.
     */
    private int hp;
    private int elemType;

    /**
     * Any value other than 0 counts as second; because offensive starts at 0, a spirit that was
     * never given an order reads as first.
     */
    public boolean isFirst() {
        return offensive == 0;
    }
    public List<SpiritEffect> getSpiritEffects() {
        return spiritEffects;
    }
    public Skill getSkill() {
        return skill;
    }
    public void setSkill(Skill skill) {
        this.skill = skill;
    }
    public int getOffensive() {
        return offensive;
    }
    public void setOffensive(int offensive) {
        this.offensive = offensive;
    }
    public int getSpeed() {
        return speed;
    }
    public void setSpeed(int speed) {
        this.speed = speed;
    }
    public int getAttackCul() {
        return attackCul;
    }
    public void setAttackCul(int attackCul) {
        this.attackCul = attackCul;
    }
    public int getDefenseCul() {
        return defenseCul;
    }
    public void setDefenseCul(int defenseCul) {
        this.defenseCul = defenseCul;
    }
    public int getHp() {
        return hp;
    }
    public void setHp(int hp) {
        this.hp = hp;
    }
    public int getElemType() {
        return elemType;
    }
    public void setElemType(int elemType) {
        this.elemType = elemType;
    }
}
