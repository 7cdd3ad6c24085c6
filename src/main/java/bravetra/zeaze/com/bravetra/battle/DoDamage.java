/*
 * Lowers the enemy's hp by damage computed from the attacker's attack, skill power, the enemy's
 * defense, a same-element bonus and a clock-based spread.
 */
package bravetra.zeaze.com.bravetra.battle;

import bravetra.zeaze.com.bravetra.battle.spirit.Spirit;

public class DoDamage {
    public static void doDamage(Spirit self, Spirit enemy) {
        float ratio = getRatio(self, enemy);
        int damage = (int)cul(self.getAttackCul(), self.getSkill().getSkillPower(), enemy.getDefenseCul(), ratio);
        enemy.setHp(enemy.getHp()-damage);
    }
    private static int cul(int attack, int skillPower, int defense, float ratio) {
        // The spread factor runs from 217/255 to 256/255; e.g. attack 100, power 50, defense 100
        // and ratio 1 give 42 before the spread and 35 to 42 after it.
        return (int)(attack*42f*skillPower/50f/defense*ratio*(217+System.currentTimeMillis()%40)/255f);
    }
    private static float getRatio(Spirit self, Spirit enemy) {
        float ratio = 1;
        if (self.getSkill().getElemType() == self.getElemType())
            ratio *= 1.5;
        return ratio;
    }
}
