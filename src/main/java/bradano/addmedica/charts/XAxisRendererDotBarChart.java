/*
 * Draws x-axis labels for a grouped bar chart and, under each visible label, a row of overlapping
 * dots colored from an XDotAxis's per-index lists. For each visible index drawLabels centers a
 * point on the bar group, converts it to pixels and skips it if it is off screen. It then clamps
 * the first and last labels when asked and draws the label and its dots. The axis must be an
 * XDotAxis, since drawLabels casts it.
 */
package bradano.addmedica.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.XAxisRendererBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import bradano.addmedica.R;

/**
 * This XAxisRenderer renders labels and colored dots on the X-Axis. Works only for BarCharts.
 */
public class XAxisRendererDotBarChart extends XAxisRendererBarChart {

    protected Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRendererDotBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                                    BarChart chart) {
        super(viewPortHandler, xAxis, trans, chart);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.WHITE);
    }


    @Override
    protected void drawLabels(Canvas c, float pos, PointF anchor) {

        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();

        // pre allocate to save performance (dont allocate in loop)
        float[] position = new float[]{0f, 0f};
        BarData bd = mChart.getData();

        // Bars per group equal the number of data sets; e.g. with 2 sets, groupSpace 0.8 and i =
        // 3, the center is 3*2 + 3*0.8 + 0.4 + 0.5 = 9.3.
        int step = bd.getDataSetCount();

        for (int i = mMinX; i <= mMaxX; i++) {

            // + some space
            position[0] = i * step + i * bd.getGroupSpace() + bd.getGroupSpace() / 2f;

            // position according to the bargroup
            if (step > 1)
                position[0] += (step - 1f) / 2f;

            mTrans.pointValuesToPixel(position);

            if (mViewPortHandler.isInBoundsX(position[0])) {

                if (i >= 0 && i < mXAxis.getValues().size()) {

                    final String label = mXAxis.getValues().get(i);

                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                        if (i == mXAxis.getValues().size() - 1) {

                            // Shifts the last label left just enough that its right half ends at
                            // contentRight; the first label is pushed right the same way.
                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                            if (position[0] + width / 2f > mViewPortHandler.contentRight())
                                position[0] = mViewPortHandler.contentRight() - width / 2f;

                        } else if (i == 0) {

                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                            if (position[0] - width / 2f < mViewPortHandler.contentLeft())
                                position[0] = mViewPortHandler.contentLeft() + width / 2f;
                        }
                    }

                    // Labels are thinned by the modulus, but the dot block below sits outside this
                    // check, so dots are drawn for every visible index.
                    if (i % mXAxis.mAxisLabelModulus == 0) {
                        drawLabel(c, label, i, position[0], pos, anchor, labelRotationAngleDegrees);
                    }

                    /** Dots */
                    XDotAxis axis = (XDotAxis) mXAxis;
                    // mXAxis is cast to XDotAxis just above, so this renderer needs that axis
                    // type; with dot drawing off, only labels appear.
                    if (axis.isDrawDotsEnabled()) {
                        List<List<Integer>> dotColorLists = axis.getDotColorList();
                        if (dotColorLists != null && dotColorLists.size() > 0) {

                            // The color lists are indexed by the same x index as the labels; a
                            // null entry draws no dots for that group.
                            List<Integer> dotColors = dotColorLists.get(i);
                            if (dotColors != null) {

                                final int labelRotatedHeight = mXAxis.mLabelRotatedHeight;
                                final float circleSize = axis.getDotSize();
                                final float borderSize = axis.getDotStrokeSize();
                                final float dotOffset = axis.getDotOffset();
                                // Centers are spaced by circleSize minus a tenth of it, and
                                // circleSize is passed as the radius, so neighboring dots overlap.
                                final float detailsSize = circleSize / 10;

                                // start x so that the dot row is centered under the label
                                float totalWidth = (circleSize * dotColors.size()) - (dotColors.size()-1) * (detailsSize);
                                // E.g. circleSize 10 and 3 dots: totalWidth 30 - 2 = 28, start x -
                                // 9, centers at x - 9, x and x + 9, so the middle dot lies under
                                // the label.
                                float startWith = position[0] + (circleSize - totalWidth) / 2f;

                                // Y is pos plus the rotated label height plus dotOffset plus one
                                // radius, so each circle's top edge sits dotOffset below the label
                                // area.
                                for (int j = 0; j < dotColors.size(); j++) {
                                    // draw dot
                                    drawDot(c, startWith + (circleSize - detailsSize) * j,
                                            labelRotatedHeight + pos + dotOffset + circleSize,
                                            circleSize, borderSize, dotColors.get(j));
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    private void drawDot(Canvas canvas, float xStart, float yStart, float radius, float borderSize, @ColorRes int color) {

        // The ring uses a fixed color resource; a stroke is centered on the radius, so the fill
        // drawn next covers its inner half and only the outer half shows.
        mCirclePaint.setColor(ContextCompat.getColor(mChart.getContext(), R.color.chart_start_gradient));
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(borderSize);
        canvas.drawCircle(xStart, yStart, radius, mCirclePaint);

        mCirclePaint.setColor(ContextCompat.getColor(mChart.getContext(), color));
        mCirclePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xStart, yStart, radius, mCirclePaint);
    }

}
