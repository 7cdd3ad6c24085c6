package bravetra.zeaze.com.bravetra.battle;

import bravetra.zeaze.com.bravetra.battle.spirit.SpiritArray;

public class MainSystem extends Thread {
    private SpiritArray p1;
    private SpiritArray p2;
    public void run() {
        // each round: decide order, register skill effects, then resolve both attacks with their effect points
        while (true) {
            BattleOrder.getOrder(p1.getFirst(), p2.getFirst());
            AnalysisSkill.analysis(p1.getFirst().getSkill(), p1.getFirst(), p2.getFirst());
            AnalysisSkill.analysis(p2.getFirst().getSkill(), p2.getFirst(), p1.getFirst());
            // Effects at points 3 and 4 run for both sides before any damage is dealt.
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 3);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 3);
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 4);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 4);

            // p1 always attacks first, using points 5 and 7 around its hit, whatever getOrder
            // returned; point 8 runs for both between the two attacks and point 9 after both.
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 5);
            DoDamage.doDamage(p1.getFirst(), p2.getFirst());
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 7);
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 8);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 8);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 5);
            DoDamage.doDamage(p2.getFirst(), p1.getFirst());
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 7);
            HandleSpiritAffect.handleSpiritAffect(p1.getFirst(), 9);
            HandleSpiritAffect.handleSpiritAffect(p2.getFirst(), 9);
        }
    }
}
