/*
 * Builds the chart in code, with no layout. A custom x axis and renderer draw coloured dots under
 * the date labels. The current user's record items are then reversed and turned, day by day, into
 * four bar series and one list of dot colours per day. Labels, dot lists and entries all use the
 * same x index i, so a day's label, dots and bars line up. After setData the view is limited to
 * ten day groups and scrolled to the end.
 */
package bradano.addmedica.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import net.danlew.android.joda.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.charts.DotBarData;
import bradano.addmedica.charts.XAxisRendererDotBarChart;
import bradano.addmedica.charts.XDotAxis;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Record;
import bradano.addmedica.utils.ChartUtils;
import bradano.addmedica.utils.ChartUtils.ChartMode;
import bradano.addmedica.utils.ChartUtils.ChartType;
import bradano.addmedica.utils.RecordUtils;
import bradano.addmedica.utils.models.RecordItem;

/**
 * Bar chart of the feed's days, oldest on the left: weariness, pain, rachis score and total pain
 * score (right axis) of each day's record, and under a day's label a dot for a hospital stay and
 * one for any other additional.
 */
public class ChartFragment extends Fragment {

    /**
     * Days shown at once; the chart is dragged sideways to the others.
     */
    private static final int VISIBLE_DAYS = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BarChart chart = new BarChart(getActivity());
        // The same XDotAxis instance goes to the chart and to the renderer, so the dot colours set
        // on it later reach the drawing.
        XDotAxis xAxis = new XDotAxis();
        xAxis.setDrawDots(true);
        xAxis.setAvoidFirstLastClipping(true);
        chart.setXAxis(xAxis);
        chart.setXAxisRenderer(new XAxisRendererDotBarChart(chart.getViewPortHandler(), xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT), chart));
        // room for the dots below the labels
        chart.setExtraBottomOffset(20f);
        ChartUtils.initChart(getActivity(), chart, ChartMode.SCREEN, ChartType.PAIN_SCALE);

        // Items come newest first, as in the feed from today back, so reversing puts the oldest
        // day at index 0, on the left.
        List<RecordItem> items = RecordHelper.getRecordItemsForUser(UserHelper.findCurrent());
        Collections.reverse(items);

        List<String> labels = new ArrayList<>();
        List<List<Integer>> dotColors = new ArrayList<>();
        List<BarEntry> weariness = new ArrayList<>();
        List<BarEntry> pains = new ArrayList<>();
        List<BarEntry> rachisScores = new ArrayList<>();
        List<BarEntry> painScores = new ArrayList<>();

        // Every day gets a label and a dot list even without a record, so labels and dotColors
        // stay as long as items and i is day i's x position.
        for (int i = 0; i < items.size(); i++) {
            labels.add(DateUtils.formatDateTime(getActivity(), items.get(i).getDate(),
                    DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR));
            List<Integer> colors = new ArrayList<>();
            Record record = items.get(i).getRecord();
            // A day without record has no bars and no dots.
            if (record != null) {
                // Each entry carries x = i, so a day without a record leaves a gap in each series
                // instead of shifting later days left.
                weariness.add(new BarEntry(record.weariness_level, i));
                pains.add(new BarEntry(record.pain_level, i));
                rachisScores.add(new BarEntry(RecordUtils.getRachisScore(record), i));
                painScores.add(new BarEntry(RecordUtils.getTotalPainScore(record), i));

                boolean hospital = false;
                boolean event = false;
                // Each additional only sets a flag, so a record with three events and one hospital
                // stay still yields two dots.
                for (Additional additional : record.getAdditionals()) {
                    if (additional.valueName == Additional.Value.HOSPITAL) {
                        hospital = true;
                    } else {
                        event = true;
                    }
                }
                // colour resource ids, as the renderer resolves them
                if (hospital) {
                    colors.add(R.color.pin_hospital);
                }
                if (event) {
                    colors.add(R.color.pin_event);
                }
            }
            // Added for every day; it stays empty when there is no record or no additionals.
            dotColors.add(colors);
        }

        // The order of the data sets is the order of the bars within each day's group: weariness,
        // pain, rachis score, total score.
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet(weariness, R.color.pin_weariness));
        dataSets.add(barDataSet(pains, R.color.pin_pain));
        dataSets.add(barDataSet(rachisScores, R.color.pin_rachis_pain));
        BarDataSet painScoreDataSet = barDataSet(painScores, R.color.pin_score_pain);
        // Plotted against the right axis, which is scaled separately from the other three series.
        painScoreDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSets.add(painScoreDataSet);

        // The dot lists go both to the axis, which the renderer was given, and to DotBarData.
        xAxis.setDotColorList(dotColors);
        DotBarData data = new DotBarData(labels, dotColors, dataSets);
        chart.setData(data);

        // the last days, today on the right
        float groupWidth = dataSets.size() + data.getGroupSpace();
        chart.setVisibleXRangeMaximum(VISIBLE_DAYS * groupWidth);
        chart.moveViewToX(items.size() * groupWidth);
        return chart;
    }

    /**
     * No label: the legend is drawn beside the chart.
     */
    private BarDataSet barDataSet(List<BarEntry> entries, int color) {
        BarDataSet dataSet = new BarDataSet(entries, null);
        // The resource id is resolved to a colour value here, unlike the dot colours, which stay
        // resource ids.
        dataSet.setColor(ContextCompat.getColor(getActivity(), color));
        return dataSet;
    }
}
