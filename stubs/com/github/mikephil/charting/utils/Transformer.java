/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.utils;

/**
 * Maps values (x, y) of one y axis to pixels of the content rectangle.
 */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float mXLow;
    private float mXRange = 1f;
    private float mYLow;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * The value window shown in the content rectangle: x from xLow to xLow + xRange, y likewise.
     */
    public void prepareMatrix(float xLow, float xRange, float yLow, float yRange) {
        mXLow = xLow;
        mXRange = xRange;
        mYLow = yLow;
        mYRange = yRange;
    }

    /**
     * Converts in place an array of x, y pairs.
     */
    public void pointValuesToPixel(float[] pts) {
        float width = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
        float height = mViewPortHandler.contentBottom() - mViewPortHandler.contentTop();
        for (int i = 0; i < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXLow) / mXRange * width;
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYLow) / mYRange * height;
        }
    }
}
