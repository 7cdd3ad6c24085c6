// Stand-in for MPAndroidChart (not served): a plain radar chart that keeps the data it is given.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    private final List<RadarEntry> entries;
    /**
     * The label is kept but shown nowhere, since the legend is never drawn here.
     */
    private final String label;
    private int color = Color.GRAY, fillColor = Color.GRAY, fillAlpha = 85;
    /**
     * The highlight flags are stored only: this chart has no touch, so nothing is ever
     * highlighted, unlike MPAndroidChart.
     */
    private boolean drawFilled, drawHighlightCircle, drawHighlightIndicators = true;
    private float lineWidth = 2.5f, valueTextSize = 9f;
    private ValueFormatter valueFormatter;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }

    public void setFillColor(int color) { fillColor = color; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    public void setDrawHighlightCircleEnabled(boolean enabled) { drawHighlightCircle = enabled; }

    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }

    @Override public List<RadarEntry> getEntries() { return entries; }

    @Override public int getColor() { return color; }

    @Override public int getFillColor() { return fillColor; }

    @Override public int getFillAlpha() { return fillAlpha; }

    @Override public boolean isDrawFilledEnabled() { return drawFilled; }

    @Override public float getLineWidth() { return lineWidth; }

    @Override public float getValueTextSize() { return valueTextSize; }

    @Override public ValueFormatter getValueFormatter() { return valueFormatter; }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (RadarEntry e : entries) max = Math.max(max, e.getY());
        return max;
    }
}
