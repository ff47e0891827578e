/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the x labels below the content, label i at x value i.
 */
public class XAxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * First and last label index to draw.
     */
    protected int mMinX;
    protected int mMaxX;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint.setColor(Color.DKGRAY);
    }

    /**
     * Sets the label height and modulus on the axis, then draws the labels with their top at the
     * given distance (pixels) below the content.
     */
    public void renderAxisLabels(Canvas c, float offset) {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        List<String> values = mXAxis.getValues();
        mMinX = 0;
        mMaxX = values.size() - 1;

        float widest = 0;
        for (String value : values) {
            widest = Math.max(widest, Utils.calcTextWidth(mAxisLabelPaint, value));
        }
        float[] step = new float[]{getXPosition(0), 0f, getXPosition(1), 0f};
        mTrans.pointValuesToPixel(step);
        mXAxis.mAxisLabelModulus = Math.max(1, (int) Math.ceil((widest + mXAxis.getTextSize()) / (step[2] - step[0])));
        mXAxis.mLabelRotatedHeight = Utils.calcTextHeight(mAxisLabelPaint);

        drawLabels(c, mViewPortHandler.contentBottom() + offset, new PointF(0.5f, 0f));
    }

    /**
     * The x value where label i is centred.
     */
    protected float getXPosition(int i) {
        return i;
    }

    protected void drawLabels(Canvas c, float pos, PointF anchor) {
        float[] position = new float[2];
        for (int i = mMinX; i <= mMaxX; i++) {
            position[0] = getXPosition(i);
            mTrans.pointValuesToPixel(position);
            if (mViewPortHandler.isInBoundsX(position[0]) && i % mXAxis.mAxisLabelModulus == 0) {
                drawLabel(c, mXAxis.getValues().get(i), i, position[0], pos, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    /**
     * Draws the label so that the anchor point of its box (0..1 of its width and height) is at x, y.
     * The angle is always 0 here: labels are not rotated.
     */
    protected void drawLabel(Canvas c, String label, int xIndex, float x, float y, PointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        c.drawText(label, x - Utils.calcTextWidth(mAxisLabelPaint, label) * anchor.x,
                y - (fm.descent - fm.ascent) * anchor.y - fm.ascent, mAxisLabelPaint);
    }
}
