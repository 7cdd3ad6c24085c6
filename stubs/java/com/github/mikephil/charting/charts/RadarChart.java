// Stand-in for MPAndroidChart (not served): a plain radar chart that keeps the data it is given
// and draws its web, each data set as a polygon with its values, and the x-axis labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends View {
    /**
     * The description and legend are kept for the app's setters but never drawn, while
     * MPAndroidChart draws both.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private float webLineWidth = 1.5f, webLineWidthInner = 0.75f, phase = 1f;
    private int webColor = Color.GRAY, webColorInner = Color.GRAY, webAlpha = 150;
    /**
     * Stored only: this view handles no touch, whereas MPAndroidChart lets the user rotate the web
     * by dragging.
     */
    private boolean touchEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getYAxis() { return yAxis; }

    public Legend getLegend() { return legend; }

    public RadarData getData() { return data; }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    public void setWebLineWidth(float width) { webLineWidth = width; }

    public void setWebLineWidthInner(float width) { webLineWidthInner = width; }

    public void setWebColor(int color) { webColor = color; }

    public void setWebColorInner(int color) { webColorInner = color; }

    public void setWebAlpha(int alpha) { webAlpha = alpha; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    /**
     * Both axes share one phase over the longer duration, where MPAndroidChart animates the X and
     * Y phases separately.
     */
    public void animateXY(int durationX, int durationY, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(durationX, durationY));
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        int n = data.getDataSets().get(0).getEntries().size();
        if (n == 0) return;
        float dp = getResources().getDisplayMetrics().density;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.75f;
        float max = -Float.MAX_VALUE;
        for (IRadarDataSet set : data.getDataSets()) max = Math.max(max, set.getYMax());
        float min = yAxis.axisMinimum != null ? yAxis.axisMinimum : 0f;
        max = yAxis.axisMaximum != null ? yAxis.axisMaximum : max;
        float range = max > min ? max - min : 1f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * dp);
        for (int i = 0; i < n; i++) canvas.drawLine(cx, cy, x(cx, radius, i, n), y(cy, radius, i, n), paint);
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner * dp);
        // Only the rings are drawn for the y axis; its labels never are, whatever drawLabels
        // holds, unlike MPAndroidChart.
        for (int k = 1; k <= yAxis.labelCount; k++) canvas.drawPath(polygon(cx, cy, radius * k / yAxis.labelCount, n, null, 0, 1), paint);

        for (IRadarDataSet set : data.getDataSets()) {
            Path path = polygon(cx, cy, radius * phase, n, set, min, range);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(set.getValueTextSize() * sp);
            for (int i = 0; i < n && i < set.getEntries().size(); i++) {
                float value = set.getEntries().get(i).getY();
                float r = radius * phase * (value - min) / range;
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                canvas.drawText(text, x(cx, r, i, n), y(cy, r, i, n), paint);
            }
        }

        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * sp);
            paint.setTextAlign(Paint.Align.CENTER);
            float r = radius + xAxis.getTextSize() * sp;
            for (int i = 0; i < n; i++) {
                String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(i) : String.valueOf(i);
                canvas.drawText(label, x(cx, r, i, n), y(cy, r, i, n), paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** The web ring at radius (set == null), or the data set's polygon scaled to radius. */
    private Path polygon(float cx, float cy, float radius, int n, IRadarDataSet set, float min, float range) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float r = set == null ? radius : radius * (set.getEntries().get(i).getY() - min) / range;
            if (i == 0) path.moveTo(x(cx, r, i, n), y(cy, r, i, n));
            else path.lineTo(x(cx, r, i, n), y(cy, r, i, n));
        }
        path.close();
        return path;
    }

    private static float x(float cx, float r, int i, int n) {
        return cx + r * (float) Math.cos(-Math.PI / 2 + 2 * Math.PI * i / n);
    }

    private static float y(float cy, float r, int i, int n) {
        return cy + r * (float) Math.sin(-Math.PI / 2 + 2 * Math.PI * i / n);
    }
}
