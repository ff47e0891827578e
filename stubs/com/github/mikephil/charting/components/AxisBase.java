/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase {

    protected float mTextSize = Utils.convertDpToPixel(10f);

    /**
     * Label text size in dp.
     */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(size);
    }

    /**
     * Label text size in pixels.
     */
    public float getTextSize() {
        return mTextSize;
    }
}
