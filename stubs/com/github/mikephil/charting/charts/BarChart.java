/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.XAxisRendererBarChart;

/**
 * Bars grouped by x index. Group i spans the x values from i * (n + space) - 0.5 on, n the number
 * of data sets: half the group space, a bar of width 1 (less a gap) per data set, half the space.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private static final float BAR_SPACE = 0.15f;

    public BarChart(Context context) {
        super(context);
        mXAxisRenderer = new XAxisRendererBarChart(mViewPortHandler, mXAxis, mLeftAxisTransformer, this);
    }

    private float getGroupWidth() {
        return mData.getDataSetCount() + mData.getGroupSpace();
    }

    @Override
    protected float getXChartMin() {
        return -0.5f;
    }

    @Override
    protected float getXRange() {
        return Math.max(1f, mData.getXVals().size() * getGroupWidth());
    }

    @Override
    protected void drawData(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float[] bar = new float[4];
        for (int j = 0; j < mData.getDataSetCount(); j++) {
            IBarDataSet set = mData.getDataSets().get(j);
            mRenderPaint.setColor(set.getColor());
            for (Entry e : set.getYVals()) {
                float x = e.getXIndex() * getGroupWidth() + mData.getGroupSpace() / 2f + j;
                bar[0] = x - 0.5f + BAR_SPACE / 2f;
                bar[1] = e.getVal();
                bar[2] = x + 0.5f - BAR_SPACE / 2f;
                bar[3] = 0f;
                getTransformer(set.getAxisDependency()).pointValuesToPixel(bar);
                c.drawRect(bar[0], bar[1], bar[2], bar[3], mRenderPaint);
            }
        }
    }
}
