/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls, written from its calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis below and a y axis on each side that has data sets. It shows a window of
 * x values (all of them unless setVisibleXRangeMaximum narrows it), dragged sideways by touch,
 * and a legend row of the data sets that have a label.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private float mExtraBottomOffset;
    private float mVisibleXRange = Float.MAX_VALUE;
    private float mXLow = -Float.MAX_VALUE;
    private float mLastTouchX;

    public BarLineChartBase(Context context) {
        super(context);
        mTextPaint.setColor(Color.DKGRAY);
        mGridPaint.setColor(Color.LTGRAY);
    }

    /**
     * The lowest x value and the width of the x value range of the data.
     */
    protected abstract float getXChartMin();

    protected abstract float getXRange();

    protected abstract void drawData(Canvas c);

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /**
     * Replaces the x axis; set a renderer for it afterwards.
     */
    public void setXAxis(XAxis xAxis) {
        mXAxis = xAxis;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /**
     * Room (dp) added below the x labels.
     */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRange = range;
        invalidate();
    }

    /**
     * Shows the window starting at this x value, or as near to it as the data allows.
     */
    public void moveViewToX(float x) {
        mXLow = x;
        invalidate();
    }

    /**
     * The chart drawn on the given background, at the size last given to setChartDimens.
     */
    public Bitmap getChartBitmap(int width, int height, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        onDraw(canvas);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float width = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
            mXLow -= (event.getX() - mLastTouchX) * Math.min(mVisibleXRange, getXRange()) / width;
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (mData == null) {
            return;
        }
        mXAxis.setValues(mData.getXVals());
        boolean left = calculate(mAxisLeft, YAxis.AxisDependency.LEFT);
        boolean right = calculate(mAxisRight, YAxis.AxisDependency.RIGHT);
        boolean legend = false;
        for (IDataSet set : mData.getDataSets()) {
            legend |= set.getLabel() != null;
        }

        mTextPaint.setTextSize(mXAxis.getTextSize());
        float margin = mXAxis.getTextSize() / 2f;
        float textHeight = Utils.calcTextHeight(mTextPaint);
        float bottom = 2 * margin + textHeight + mExtraBottomOffset + (legend ? margin + textHeight : 0);
        mViewPortHandler.restrainViewPort(left ? labelWidth(mAxisLeft) + 2 * margin : 2 * margin,
                margin + textHeight / 2, right ? labelWidth(mAxisRight) + 2 * margin : 2 * margin, bottom);

        float range = getXRange();
        float visible = Math.min(mVisibleXRange, range);
        mXLow = Math.max(getXChartMin(), Math.min(mXLow, getXChartMin() + range - visible));
        mLeftAxisTransformer.prepareMatrix(mXLow, visible, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrix(mXLow, visible, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);

        if (left) {
            drawYAxis(c, mAxisLeft, true);
        }
        if (right) {
            drawYAxis(c, mAxisRight, false);
        }
        c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mTextPaint);

        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        drawData(c);
        c.restore();

        mXAxisRenderer.renderAxisLabels(c, margin);
        if (legend) {
            drawLegend(c, mViewPortHandler.getChartHeight() - margin - mTextPaint.getFontMetrics().descent);
        }
    }

    /**
     * Sets the axis range from the data sets drawn against it (from 0 at least); false when there
     * are none.
     */
    private boolean calculate(YAxis axis, YAxis.AxisDependency dependency) {
        boolean used = false;
        float min = 0f;
        float max = 0f;
        for (IDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() == dependency) {
                used = true;
                for (Entry e : set.getYVals()) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
            }
        }
        axis.calculate(min, max);
        return used;
    }

    private float labelWidth(YAxis axis) {
        mTextPaint.setTextSize(axis.getTextSize());
        return Math.max(Utils.calcTextWidth(mTextPaint, format(axis.mAxisMaximum)),
                Utils.calcTextWidth(mTextPaint, format(axis.mAxisMinimum)));
    }

    private static String format(float value) {
        return String.valueOf(Math.round(value));
    }

    /**
     * Labels at each interval beside the content; the left axis also draws grid lines across it.
     */
    private void drawYAxis(Canvas c, YAxis axis, boolean left) {
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float margin = axis.getTextSize() / 2f;
        float x = left ? mViewPortHandler.contentLeft() - margin : mViewPortHandler.contentRight() + margin;
        Transformer trans = left ? mLeftAxisTransformer : mRightAxisTransformer;
        for (float v = axis.mAxisMinimum; v <= axis.mAxisMaximum + axis.mInterval / 100f; v += axis.mInterval) {
            float[] p = new float[]{0f, v};
            trans.pointValuesToPixel(p);
            c.drawText(format(v), x, p[1] - (fm.ascent + fm.descent) / 2f, mTextPaint);
            if (left) {
                c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mGridPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * One row: a square of each labelled data set's colour, then its label.
     */
    private void drawLegend(Canvas c, float baseline) {
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float size = mXAxis.getTextSize() * 0.8f;
        float x = mViewPortHandler.contentLeft();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null) {
                mRenderPaint.setColor(set.getColor());
                c.drawRect(x, baseline - size, x + size, baseline, mRenderPaint);
                x += size * 1.5f;
                c.drawText(set.getLabel(), x, baseline, mTextPaint);
                x += Utils.calcTextWidth(mTextPaint, set.getLabel()) + size * 2;
            }
        }
    }
}
