/*
 * Checks the feed on the main screen: one header, then one row per day from today back to the
 * oldest record, each either a record or an empty day. Tests seed a user and records through
 * DBFlow, build MainActivity, compare view types by position, and click rows to check that the
 * intent sent to the record screen carries either the record id or the chosen date.
 */
package bradano.addmedica;

import static bradano.addmedica.FirstLaunchTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradano.addmedica.activities.MainActivity;
import bradano.addmedica.activities.RecordActivity;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;

/**
 * The feed lists the days from today back to the first record, and opens the record screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Values the feed adapter is expected to return from getItemViewType.
     */
    private static final int HEADER = 0, RECORD = 1, EMPTY = 2;

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    @Test
    public void feedShowsRecordsAndEmptyDaysAndOpensThem() {
        User user = user();
        Record yesterday = record(user, 1);
        record(user, 4);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.feed);

        // With records 1 and 4 days ago: header, today empty, yesterday, two empty days, then the
        // oldest day; nothing older is listed.
        int[] types = {HEADER, EMPTY, RECORD, EMPTY, EMPTY, RECORD};
        assertEquals(types.length, feed.getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], feed.getAdapter().getItemViewType(i));
        }

        InformationTest.row(feed, 2).performClick();
        assertEquals(yesterday.id, started(main, RecordActivity.class).getLongExtra(RecordActivity.RECORD_ID_KEY, -1));
        // Position 4 is three days ago, so its add button must pass today minus 3 days as the
        // date.
        InformationTest.row(feed, 4).findViewById(R.id.addRecordForDate).performClick();
        assertEquals(LocalDate.now().minusDays(3), addedDate(main));
    }

    @Test
    public void firstStartFeedOffersToday() {
        user();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.feed);

        // With no record at all, only the header and today's empty row appear.
        assertEquals(2, feed.getAdapter().getItemCount());
        assertEquals(EMPTY, feed.getAdapter().getItemViewType(1));
        InformationTest.row(feed, 1).findViewById(R.id.addRecordForDate).performClick();
        assertEquals(LocalDate.now(), addedDate(main));
    }

    static User user() {
        User user = new User();
        user.gender = Gender.FEMALE;
        user.insert();
        return user;
    }

    private static Record record(User user, int daysAgo) {
        Record record = new Record();
        record.user = user;
        // Subtracting whole days keeps the current time of day, so the date lands on the intended
        // local day.
        record.date = DateTime.now().minusDays(daysAgo).toDate();
        record.pain_level = 6;
        record.weariness_level = 3;
        record.save();
        return record;
    }

    private static LocalDate addedDate(Activity main) {
        Intent intent = started(main, RecordActivity.class);
        // The date travels as epoch milliseconds; turning it back into a local date drops the time
        // of day.
        return new DateTime(intent.getLongExtra(RecordActivity.DATE_KEY, 0)).toLocalDate();
    }
}
