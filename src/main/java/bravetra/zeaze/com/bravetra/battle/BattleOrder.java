/*
 * Decides which of two spirits acts first in a round and records the result in their offensive
 * fields. The comparison falls through tie-breaks in order: summed skill and effect offensive,
 * then speed, then the spirits' stored offensive values, then a clock coin flip.
 */
package bravetra.zeaze.com.bravetra.battle;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.battle.skill.ConditionOffensive;
import bravetra.zeaze.com.bravetra.battle.spirit.Spirit;
import bravetra.zeaze.com.bravetra.battle.spirit.SpiritEffect;

public class BattleOrder {
    /**
     * Returns true when self acts first; the first spirit gets offensive 0 and the other gets 1.
     */
    public static boolean getOrder(Spirit self, Spirit enemy){
        if (isP1(self, enemy)) {
            self.setOffensive(0);
            enemy.setOffensive(1);
            return true;
        }
        else {
            self.setOffensive(1);
            enemy.setOffensive(0);
            return false;
        }
    }
    private static boolean isP1(Spirit self, Spirit enemy) {
        int selfOffensive = getOffensive(self, enemy);
        int enemyOffensive = getOffensive(enemy, self);
        if (selfOffensive > enemyOffensive) return true;
        if (enemyOffensive > selfOffensive) return false;
        if (self.getSpeed() > enemy.getSpeed()) return true;
        if (self.getSpeed() < enemy.getSpeed()) return false;
        if (self.getOffensive() > enemy.getOffensive()) return true;
        if (self.getOffensive() < enemy.getOffensive()) return false;
        // On a full tie, the parity of the current millisecond decides.
        return (System.currentTimeMillis()%2 == 0);
    }
    private static void initSE(Spirit spirit, List se){
        for (SpiritEffect effect : spirit.getSpiritEffects()) {
            if (effect.getId() == 0) {
                se.add(effect);
            }
        }
    }
    /**
     * Sums the skill's offensive and conf[0] of every id-0 effect on the spirit, whatever its
     * round window or pointTime; e.g. a skill with offensive 1 and effects of 2 and -1 gives 2.
     */
    private static int getOffensive(Spirit self, Spirit enemy) {
        List<SpiritEffect> se = new ArrayList<>();
        initSE(self, se);
        int offensive = self.getSkill().getOffensive();
        for (SpiritEffect effect : se) {
            if (effect.getId() != 0) continue;
            offensive += effect.getConf()[0];//技能改变先手值
        }
        for (ConditionOffensive co : self.getSkill().getConditionOffensives()) {
            if (co.getId() == 0) {

            } else if (co.getId() == 1) {

            }
        }
        return offensive;
    }
}
