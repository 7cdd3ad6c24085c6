package bravetra.zeaze.com.bravetra.battle;

import bravetra.zeaze.com.bravetra.battle.spirit.Spirit;
import bravetra.zeaze.com.bravetra.battle.spirit.SpiritArray;

public class MainSystem extends Thread {
    private SpiritArray p1;
    private SpiritArray p2;
    public MainSystem(SpiritArray p1, SpiritArray p2) {
        this.p1 = p1;
        this.p2 = p2;
    }
    public void run() {
        // each round: decide order, register skill effects, then resolve both attacks with their effect points
        while (true) {
            boolean p1First = BattleOrder.getOrder(p1.getFirst(), p2.getFirst());
            Spirit first = p1First ? p1.getFirst() : p2.getFirst();
            Spirit last = p1First ? p2.getFirst() : p1.getFirst();
            AnalysisSkill.analysis(p1.getFirst().getSkill(), p1.getFirst(), p2.getFirst());
            AnalysisSkill.analysis(p2.getFirst().getSkill(), p2.getFirst(), p1.getFirst());
            // Effects at points 3 and 4 run for both sides before any damage is dealt.
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 3);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 3);
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 4);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 4);

            // The spirit that getOrder puts first attacks first, using points 5 and 7 around its hit;
            // point 8 runs for both between the two attacks and point 9 after both. The battle ends
            // once a hit drops the other spirit's hp to zero.
            HandleSpiritAffect.handleSpiritAffect(first, 5);
            DoDamage.doDamage(first, last);
            HandleSpiritAffect.handleSpiritAffect(first, 7);
            if (last.getHp() <= 0) break;
            HandleSpiritAffect.handleSpiritAffect(first, 8);
            HandleSpiritAffect.handleSpiritAffect(last, 8);
            HandleSpiritAffect.handleSpiritAffect(last, 5);
            DoDamage.doDamage(last, first);
            HandleSpiritAffect.handleSpiritAffect(last, 7);
            if (first.getHp() <= 0) break;
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 9);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 9);
            Conf.roundTime++;
            // effects whose window has passed are dropped
            p1.getFirst().getSpiritEffects().removeIf(effect -> effect.getEndRound() < Conf.roundTime);
            p2.getFirst().getSpiritEffects().removeIf(effect -> effect.getEndRound() < Conf.roundTime);
        }
    }
}
