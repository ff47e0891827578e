/*
 * Robolectric test of the landscape main screen's chart, built from four days of saved records for
 * one user. The test saves the user and records, starts the activity, and runs the main looper so
 * any queued work finishes. It then reads the chart fragment's view as a bar chart and checks its
 * data set by set and day by day. Last, it draws the chart into a bitmap and finds where the
 * hospital and event dot colours land below the plot.
 */
package bradano.addmedica.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import bradano.addmedica.R;
import bradano.addmedica.activities.MainActivity;
import bradano.addmedica.charts.DotBarData;
import bradano.addmedica.helper.AdditionalHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartFragmentTest {

    @After
    public void tearDown() {
        // Runs after each test so DBFlow state from this test is not carried into the next one.
        FlowManager.destroy();
    }

    @Test
    public void landscapeMainShowsBarsAndDotsOfEachDay() {
        User user = new User();
        user.gender = Gender.FEMALE;
        // The user is saved first so the records saved below have a stored user to refer to.
        user.save();
        // Days 3 to 0 before today are the chart indexes 0 to 3.
        save(user, 3, 4, 6, null, new PainValue(PainZone.HEAD, 2));
        // Two pain values on one day add up in the total column: HEAD 1 + RACHIS 2 gives 3, while
        // the rachis column keeps only the 2.
        save(user, 2, 7, 2, Additional.Value.HOSPITAL, new PainValue(PainZone.RACHIS, 2), new PainValue(PainZone.HEAD, 1));
        save(user, 1, 1, 3, null);
        save(user, 0, 9, 8, Additional.Value.FEVER, new PainValue(PainZone.RACHIS, 3));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs everything queued on the main looper during setup, so the chart holds its data
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's view is the chart itself, so it is cast directly.
        BarChart chart = (BarChart) activity.getSupportFragmentManager().findFragmentById(R.id.chart_fragment).getView();
        DotBarData data = (DotBarData) chart.getData();

        // weariness, pain, rachis score, total pain score
        int[][] expected = {{6, 4, 0, 2}, {2, 7, 2, 3}, {3, 1, 0, 0}, {8, 9, 3, 3}};
        assertEquals(4, data.getXVals().size());
        assertEquals(4, data.getDataSetCount());
        for (int j = 0; j < 4; j++) {
            assertEquals(4, data.getDataSets().get(j).getYVals().size());
            for (int i = 0; i < 4; i++) {
                Entry entry = data.getDataSets().get(j).getYVals().get(i);
                assertEquals(i, entry.getXIndex());
                // Rows of expected are days (x index i) and columns are data sets (j), so data set
                // order is weariness, pain, rachis, total. A delta of 0 works because every value
                // is a whole number.
                assertEquals(expected[i][j], entry.getVal(), 0f);
            }
        }
        // Index 1 (two days ago) carries HOSPITAL and index 3 (today) carries FEVER, which gets
        // the event colour. Day 0 has no additional, so it has no dots.
        assertEquals(Collections.singletonList(R.color.pin_hospital), data.getDotColorList().get(1));
        assertEquals(Collections.singletonList(R.color.pin_event), data.getDotColorList().get(3));
        assertTrue(data.getDotColorList().get(0).isEmpty());

        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // Rows from the plot's bottom edge down hold the x labels, where the dots are looked for.
        int labelsTop = (int) chart.getViewPortHandler().contentBottom();
        int hospitalX = columnOf(bitmap, labelsTop, ContextCompat.getColor(activity, R.color.pin_hospital));
        int eventX = columnOf(bitmap, labelsTop, ContextCompat.getColor(activity, R.color.pin_event));
        // A value above 0 rules out -1 (colour not found). The hospital dot sits left of the event
        // dot because its day index is lower.
        assertTrue(hospitalX > 0 && hospitalX < eventX);
    }

    /**
     * Saves one record dated daysAgo days before now. It adds the additional only when one is
     * given and appends every given pain value before the single save.
     */
    private static void save(User user, int daysAgo, int pain, int weariness, Additional.Value additional, PainValue... painValues) {
        Record record = new Record();
        record.user = user;
        record.date = DateTime.now().minusDays(daysAgo).toDate();
        record.pain_level = pain;
        record.weariness_level = weariness;
        if (additional != null) {
            record.additionals.add(AdditionalHelper.getAdditional(additional));
        }
        Collections.addAll(record.painValues, painValues);
        record.save();
    }

    /**
     * First column holding the colour below the given row, -1 when none does.
     */
    private static int columnOf(Bitmap bitmap, int fromY, int color) {
        // Columns are scanned outermost, left to right, so the first match is the leftmost column
        // that has the colour at or below fromY.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = fromY; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return x;
                }
            }
        }
        return -1;
    }
}
