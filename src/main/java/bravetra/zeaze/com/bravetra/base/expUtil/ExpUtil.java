/*
 * getExp takes the gap between two cumulative totals from total, scales it by the pet's growth
 * factor, rounds it to whole experience and subtracts what the pet has already earned.
 */
package bravetra.zeaze.com.bravetra.base.expUtil;

/**
 * Experience a pet needs between levels. A pet whose growth factor (Pet.getExpNum) is 1 needs
 * FULL_EXP in all from level 1 to 100, as the manual's "满级经验" shows; the total up to a level
 * grows with the square of the levels gained.
 */
public class ExpUtil {
    private static final long FULL_EXP = 69994;

    /**
     * Experience from level 1 to the given level for growth factor 1.
     */
    private static double total(int level) {
        // Level 100 gives 69994 × 99 × 99 / 9801 = 69994, level 50 about 17146.8 and level 1 zero;
        // the cast makes the product a double before the division, so no fraction is lost.
        return FULL_EXP * (double) (level - 1) * (level - 1) / (99 * 99);
    }

    /**
     * What is still needed from level (with nowExp of it already earned) to targetLevel; 0 when
     * nothing is left.
     */
    public static long getExp(int level, int targetLevel, int nowExp, double expNum) {
        long need = Math.round((total(targetLevel) - total(level)) * expNum) - nowExp;
        return Math.max(need, 0);
    }
}
