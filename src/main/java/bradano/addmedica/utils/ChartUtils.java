/*
 * Configures MPAndroidChart line charts and builds their data, both for on-screen display and for
 * a bitmap exported to PDF. initChart sets the axis text size by mode and caps the left axis for
 * the pain scale. The two generate methods wrap entry lists in coloured LineDataSets through one
 * shared helper and pair them with the x labels. Every data set in a LineData shares that labels
 * list.
 */
package bradano.addmedica.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import bradano.addmedica.R;

public class ChartUtils {

    public enum ChartMode {
        SCREEN, EXPORT
    }

    public enum ChartType {
        PAIN_SCALE, PAIN_ACCUMULATION
    }

    /**
     * The export bitmap is drawn 5 pixels per PDF point, so its text is given in pixels (about 8
     * points), whatever the screen density. The pain scale's left axis shows the levels 0-10.
     */
    public static void initChart(Context context, BarLineChartBase chart, ChartMode mode, ChartType type) {
        // The library treats axis text size as dp and multiplies it by density, so dividing 40 by
        // density comes back to 40 pixels. For example, at density 2 the value passed is 20, which
        // is drawn as 40 px. Screen mode passes 12 dp and lets it scale.
        float textSize = mode == ChartMode.EXPORT ? 40f / context.getResources().getDisplayMetrics().density : 12f;
        chart.getXAxis().setTextSize(textSize);
        chart.getAxisLeft().setTextSize(textSize);
        chart.getAxisRight().setTextSize(textSize);
        if (type == ChartType.PAIN_SCALE) {
            // Only the maximum is pinned. The minimum stays whatever the chart computes from the
            // data.
            chart.getAxisLeft().setAxisMaxValue(10f);
        }
    }

    /**
     * Pain, weariness and rachis score against the left axis, total pain score against the right.
     */
    public static LineData generateLineData(Context context, List<String> labels, List<Entry> pains, List<Entry> weariness,
                                            List<Entry> rachisScore, List<Entry> painScore) {
        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet(context, pains, R.string.LegendPain, R.color.pin_pain));
        dataSets.add(lineDataSet(context, weariness, R.string.LegendWeariness, R.color.pin_weariness));
        dataSets.add(lineDataSet(context, rachisScore, R.string.LegendRachisScore, R.color.pin_rachis_pain));
        LineDataSet scoreDataSet = lineDataSet(context, painScore, R.string.LegendPainScore, R.color.pin_score_pain);
        // The total score gets its own axis on the right, so its range scales apart from the left
        // axis used by the other three lines.
        scoreDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSets.add(scoreDataSet);
        // In this LineData form, each Entry refers to its x label by index in labels, so the entry
        // lists must index into the same list.
        return new LineData(labels, dataSets);
    }

    public static LineData generateAccumulationLineData(Context context, List<String> labels, List<Entry> accumulations) {
        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet(context, accumulations, R.string.ChartPainAccumulation, R.color.pin_pain));
        return new LineData(labels, dataSets);
    }

    private static LineDataSet lineDataSet(Context context, List<Entry> entries, int label, int color) {
        LineDataSet dataSet = new LineDataSet(entries, context.getString(label));
        dataSet.setColor(ContextCompat.getColor(context, color));
        // The library reads the width in dp, so the line has the same density-independent
        // thickness on screen and in export.
        dataSet.setLineWidth(3f);
        return dataSet;
    }
}
