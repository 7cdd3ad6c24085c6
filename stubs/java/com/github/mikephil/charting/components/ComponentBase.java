// Stand-in for MPAndroidChart (not served): a plain radar chart that keeps the data it is given.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;
    protected float xOffset, yOffset;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setTextSize(float size) { textSize = size; }

    public float getTextSize() { return textSize; }

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    /**
     * The offsets are kept but never used in drawing; MPAndroidChart shifts the component by them.
     */
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
}
