// Stand-in for MPAndroidChart (not served): a plain radar chart that keeps the data it is given.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter;
    public int labelCount = 6;
    public Float axisMinimum, axisMaximum;
    protected boolean drawLabels = true;

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    /**
     * force is ignored, while MPAndroidChart uses it to place exactly that many labels.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
}
