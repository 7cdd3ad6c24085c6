// Stand-in for MPAndroidChart (not served): a plain radar chart that keeps the data it is given.
package com.github.mikephil.charting.data;

public class RadarEntry {
    private float y;

    public RadarEntry(float value) { y = value; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }

    public float getValue() { return y; }
}
