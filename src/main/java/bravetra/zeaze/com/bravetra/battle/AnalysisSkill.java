/*
 * Turns a skill's self and enemy effect lists into SpiritEffect entries appended to the matching
 * spirit, copying each effect's fields and fixing its round window from Conf.roundTime.
 */
package bravetra.zeaze.com.bravetra.battle;

import java.util.List;

import bravetra.zeaze.com.bravetra.battle.skill.Skill;
import bravetra.zeaze.com.bravetra.battle.skill.SkillEffect;
import bravetra.zeaze.com.bravetra.battle.spirit.Spirit;
import bravetra.zeaze.com.bravetra.battle.spirit.SpiritEffect;

public class AnalysisSkill {
    public static void analysis(Skill skill, Spirit self, Spirit enemy) {
        analysisSE_toSpirit(skill.getSelfAffect(), self);
        analysisSE_toSpirit(skill.getEnemyAffect(), enemy);
    }
    private static void analysisSE_toSpirit(List<SkillEffect> SEs, Spirit spirit) {
        for (SkillEffect SE : SEs) {
            SpiritEffect effect = new SpiritEffect();
            effect.setConf(SE.getConf());
            effect.setId(SE.getId());
            effect.setPointTime(SE.getPointTime());
            effect.setPriority(SE.getPriority());
            // Duration is a clock-based pick in minRound..maxRound and needs maxRound >= minRound;
            // e.g. min 2, max 4 gives millis % 3 in 0..2, so 2 to 4 rounds.
            int duration = SE.getMinRound() + (int)(System.currentTimeMillis() % (SE.getMaxRound()-SE.getMinRound()+1));
            int startRound = Conf.roundTime;
            if (spirit.isFirst())
                startRound += SE.getStartRoundFirst();
            else startRound += SE.getStartRoundLast();
            effect.setStartRound(startRound);
            // The end round is inclusive, so a duration of 1 starts and ends in one round.
            effect.setEndRound(startRound+duration-1);
            spirit.getSpiritEffects().add(effect);
        }
    }
}
