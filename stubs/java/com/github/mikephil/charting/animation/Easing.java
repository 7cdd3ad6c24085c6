// Stand-in for MPAndroidChart (not served): a plain radar chart that keeps the data it is given.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
}
