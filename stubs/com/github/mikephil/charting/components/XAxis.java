/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * The x axis: one label per x index, drawn below the content.
 */
public class XAxis extends AxisBase {

    protected List<String> mValues = new ArrayList<>();

    /**
     * Only every n-th label is drawn, so that labels do not overlap. Set by the renderer.
     */
    public int mAxisLabelModulus = 1;

    /**
     * Height in pixels of a label. Set by the renderer.
     */
    public int mLabelRotatedHeight = 1;

    private boolean mAvoidFirstLastClipping;

    public List<String> getValues() {
        return mValues;
    }

    public void setValues(List<String> values) {
        mValues = values;
    }

    /**
     * Labels are drawn unrotated.
     */
    public float getLabelRotationAngle() {
        return 0f;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }
}
