/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;

import java.util.List;

/**
 * Each data set drawn as a line through its entries, entry x index as x value.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    @Override
    protected float getXChartMin() {
        return 0f;
    }

    @Override
    protected float getXRange() {
        return Math.max(1f, mData.getXVals().size() - 1);
    }

    @Override
    protected void drawData(Canvas c) {
        // Unlike MPAndroidChart's line renderer, this stub strokes each set as a plain straight
        // path only. It draws no entry circles or value text, which the library draws by default,
        // and no fill, smoothing or highlight.
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getYVals();
            float[] points = new float[entries.size() * 2];
            for (int i = 0; i < entries.size(); i++) {
                points[2 * i] = entries.get(i).getXIndex();
                points[2 * i + 1] = entries.get(i).getVal();
            }
            getTransformer(set.getAxisDependency()).pointValuesToPixel(points);
            Path path = new Path();
            for (int i = 0; i < points.length; i += 2) {
                if (i == 0) {
                    path.moveTo(points[i], points[i + 1]);
                } else {
                    path.lineTo(points[i], points[i + 1]);
                }
            }
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(path, mRenderPaint);
        }
    }
}
