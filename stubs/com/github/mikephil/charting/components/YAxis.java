/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis, left or right: its range and the interval between its labels.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private float mCustomMax = Float.NaN;

    public float mAxisMinimum;
    public float mAxisMaximum = 1f;
    public float mInterval = 1f;

    public void setAxisMaxValue(float max) {
        mCustomMax = max;
    }

    /**
     * Sets the range from the data: from the minimum to the custom maximum, or to the data maximum
     * rounded up to the label interval (1, 2 or 5 times a power of ten, at least 1).
     */
    public void calculate(float dataMin, float dataMax) {
        float max = Float.isNaN(mCustomMax) ? Math.max(dataMax, dataMin + 1f) : mCustomMax;
        float raw = (max - dataMin) / 5f;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float n = raw / magnitude;
        mInterval = Math.max(1f, (n > 5 ? 10 : n > 2 ? 5 : n > 1 ? 2 : 1) * magnitude);
        mAxisMinimum = (float) Math.floor(dataMin / mInterval) * mInterval;
        mAxisMaximum = Float.isNaN(mCustomMax) ? (float) Math.ceil(max / mInterval) * mInterval : max;
    }
}
