/*
 * Checks ExpUtil.getExp(from level, to level, experience already gained, multiplier), which gives
 * the experience still needed. Splitting a level range adds up to the whole within 1 of rounding,
 * and an empty or reversed range needs nothing.
 */
package bravetra.zeaze.com.bravetra.base;

import org.junit.Test;

import bravetra.zeaze.com.bravetra.base.expUtil.ExpUtil;

import static org.junit.Assert.assertEquals;

public class ExpUtilTest {
    @Test
    public void fullLevelTotalMatchesTheManualAndSplitsAcrossLevels() {
        // The manual shows expNum * 6.9994 万 as the experience from 1 to 100.
        assertEquals(69994, ExpUtil.getExp(1, 100, 0, 1));
        // 69994 x 1.5 = 104991.
        assertEquals(104991, ExpUtil.getExp(1, 100, 0, 1.5));
        long low = ExpUtil.getExp(1, 60, 0, 1);
        long high = ExpUtil.getExp(60, 100, 0, 1);
        assertEquals(69994, low + high, 1);
        assertEquals(high - 500, ExpUtil.getExp(60, 100, 500, 1));
        assertEquals(0, ExpUtil.getExp(100, 100, 0, 1));
        assertEquals(0, ExpUtil.getExp(80, 60, 0, 1));
    }
}
