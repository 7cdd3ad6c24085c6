package bravetra.zeaze.com.bravetra.battle;

import org.junit.Test;

import java.util.Collections;

import bravetra.zeaze.com.bravetra.battle.skill.Skill;
import bravetra.zeaze.com.bravetra.battle.skill.SkillEffect;
import bravetra.zeaze.com.bravetra.battle.spirit.Spirit;
import bravetra.zeaze.com.bravetra.battle.spirit.SpiritArray;
import bravetra.zeaze.com.bravetra.battle.spirit.SpiritEffect;

import static org.junit.Assert.*;

public class BattleTest {
    private static Spirit spirit(int speed, int skillOffensive) {
        Spirit spirit = new Spirit();
        Skill skill = new Skill();
        skill.setOffensive(skillOffensive);
        spirit.setSkill(skill);
        spirit.setSpeed(speed);
        return spirit;
    }

    @Test
    public void orderGoesBySkillOffensiveThenEffectsThenSpeed() {
        Spirit slow = spirit(10, 1), fast = spirit(99, 0);
        assertTrue(BattleOrder.getOrder(slow, fast));
        assertTrue(slow.isFirst());
        assertEquals(1, fast.getOffensive());

        SpiritEffect boost = new SpiritEffect();
        boost.setId(0);
        boost.setConf(new int[]{2});
        fast.getSpiritEffects().add(boost);
        assertFalse(BattleOrder.getOrder(slow, fast));

        assertTrue(BattleOrder.getOrder(spirit(99, 0), spirit(10, 0)));
    }

    @Test
    public void damageRollsBetween217And256Over255WithSameElementBonus() {
        Spirit attacker = spirit(0, 0), defender = spirit(0, 0);
        attacker.getSkill().setSkillPower(100);
        attacker.setAttackCul(300);
        attacker.setElemType(1);
        attacker.getSkill().setElemType(2);
        defender.setDefenseCul(200);
        defender.setHp(10000);
        DoDamage.doDamage(attacker, defender);
        int plain = 10000 - defender.getHp();
        assertTrue(plain >= 107 && plain <= 126); // 126 * 217/255 .. 126 * 256/255

        attacker.getSkill().setElemType(1);
        defender.setHp(10000);
        DoDamage.doDamage(attacker, defender);
        int bonus = 10000 - defender.getHp();
        assertTrue(bonus >= 160 && bonus <= 190);
    }

    @Test
    public void effectWindowDependsOnOrderAndEndsInclusive() {
        Conf.roundTime = 5;
        SkillEffect se = new SkillEffect();
        se.setMinRound(2);
        se.setMaxRound(2);
        se.setStartRoundFirst(0);
        se.setStartRoundLast(1);
        Skill skill = new Skill();
        skill.setEnemyAffect(Collections.singletonList(se));
        Spirit self = spirit(0, 0), enemy = spirit(0, 0);
        enemy.setOffensive(1);
        AnalysisSkill.analysis(skill, self, enemy);
        SpiritEffect effect = enemy.getSpiritEffects().get(0);
        assertEquals(6, effect.getStartRound());
        assertEquals(7, effect.getEndRound());
        assertTrue(self.getSpiritEffects().isEmpty());
    }

    // a hit deals 85 to 100 (base 50*42*100/50/42 = 100, no same-element bonus)
    private static Spirit fighter(int speed, int hp) {
        Spirit spirit = spirit(speed, 0);
        spirit.getSkill().setSkillPower(100);
        spirit.setAttackCul(50);
        spirit.setDefenseCul(42);
        spirit.setElemType(1);
        spirit.setHp(hp);
        return spirit;
    }

    private static void battle(Spirit first, Spirit second) {
        SpiritArray p1 = new SpiritArray(), p2 = new SpiritArray();
        p1.add(first);
        p2.add(second);
        new MainSystem(p1, p2).run();
    }

    @Test(timeout = 10000)
    public void theFasterSpiritStrikesFirstAndTheBattleEndsWhenOneFalls() {
        Spirit slow = fighter(10, 50), fast = fighter(99, 50);
        battle(slow, fast);
        assertTrue(slow.getHp() <= 0);
        assertEquals(50, fast.getHp());
    }

    @Test(timeout = 10000)
    public void roundsAdvanceAndPassedEffectsAreDropped() {
        Spirit fast = fighter(99, 230), slow = fighter(10, 230);
        SkillEffect oneRound = new SkillEffect();
        oneRound.setMinRound(1);
        oneRound.setMaxRound(1);
        oneRound.setPointTime(5);
        fast.getSkill().setSelfAffect(Collections.singletonList(oneRound));
        int start = Conf.roundTime;
        battle(fast, slow); // the third hit fells the slow one
        assertEquals(start + 2, Conf.roundTime);
        assertEquals(1, fast.getSpiritEffects().size());
    }
}
