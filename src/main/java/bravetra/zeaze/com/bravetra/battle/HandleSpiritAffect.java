/*
 * Selects a spirit's effects tied to one pointTime and checks each against the current round;
 * MainSystem calls it at points 3, 4, 5, 7, 8 and 9.
 */
package bravetra.zeaze.com.bravetra.battle;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.battle.spirit.Spirit;
import bravetra.zeaze.com.bravetra.battle.spirit.SpiritEffect;

public class HandleSpiritAffect {
    public static void handleSpiritAffect(Spirit spirit, int pointTime){
        List<SpiritEffect> effects = getSpiritEffects(spirit, pointTime);
        for (SpiritEffect SE : effects) {
            // An effect is active when Conf.roundTime lies in its inclusive start..end window;
            // start 3 and end 4 match rounds 3 and 4 only.
            if (SE.getStartRound() <= Conf.roundTime && SE.getEndRound() >= Conf.roundTime) {

            } else continue;
            if (SE.getId() == 0) {
                //offensive
            }
        }
    }
    private static List<SpiritEffect> getSpiritEffects(Spirit spirit, int pointTime) {
        List<SpiritEffect> SEs = new ArrayList<>();
        for (SpiritEffect effect : spirit.getSpiritEffects()) {
            if (effect.getPointTime() == pointTime) {
                SEs.add(effect);
            }
        }
        return SEs;
    }
}
