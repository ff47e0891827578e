/*
 * Robolectric tests of RecordHelper lookups and of how saving a record updates its linked rows in
 * the DBFlow database. Each test starts with one male user inserted in setUp, and FlowManager is
 * destroyed afterwards. The save helper stores a record for that user at a given date and pain
 * level. One test shrinks a record's additionals and pain values and checks that the dropped rows
 * are deleted, and that a loaded record saved without its lists being read keeps them. The other
 * checks day-range lookup, both sort orders, and the per-day item list.
 */
package bradano.addmedica.helper;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.Record_Additional;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.models.RecordItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecordHelperTest {

    private User user;

    @Before
    public void setUp() {
        user = new User();
        user.gender = Gender.MALE;
        // Inserted before any record, so records saved in the tests have a stored user to point
        // to.
        user.insert();
    }

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    private Record save(DateTime date, int painLevel) {
        Record record = new Record();
        record.user = user;
        record.date = date.toDate();
        record.pain_level = painLevel;
        record.save();
        return record;
    }

    @Test
    public void savingAgainWithFewerAdditionalsAndPainValuesDropsTheOthers() {
        Record record = new Record();
        record.user = user;
        record.date = new DateTime().toDate();
        record.additionals = new ArrayList<>(Arrays.asList(AdditionalHelper.getAdditional(Additional.Value.FEVER),
                AdditionalHelper.getAdditional(Additional.Value.OXYGEN)));
        record.painValues = new ArrayList<>(Arrays.asList(new PainValue(PainZone.HEAD, 2), new PainValue(PainZone.RACHIS, 3)));
        // The first save writes two Record_Additional rows and two PainValue rows.
        record.save();

        Record stored = RecordHelper.findById(record.id);
        assertEquals(2, stored.getAdditionals().size());
        assertEquals(2, stored.getPainValues().size());

        // Removes OXYGEN (index 1) and HEAD 2 (index 0), leaving FEVER and RACHIS 3 for the second
        // save.
        record.additionals.remove(1);
        record.painValues.remove(0);
        record.save();

        // Whole-table counts are exact here because this is the only record. A count of 1 shows
        // the dropped rows were deleted, not left behind unlinked.
        assertEquals(1, SQLite.select().from(Record_Additional.class).queryList().size());
        assertEquals(1, SQLite.select().from(PainValue.class).queryList().size());
        stored = RecordHelper.findById(record.id);
        assertEquals(Additional.Value.FEVER, stored.getAdditionals().get(0).valueName);
        assertEquals(PainZone.RACHIS, stored.getPainValues().get(0).zone);
        assertEquals(3, stored.getPainValues().get(0).score);
        // One Record row after two saves shows the second save updated the same row.
        assertEquals(1, SQLite.select().from(Record.class).queryList().size());

        // a loaded record saved without reading its lists keeps them
        stored = RecordHelper.findById(record.id);
        stored.comment = "Edited";
        stored.save();
        // The counts stay at 1, so saving a loaded record whose lists were never fetched does not
        // clear its links.
        assertEquals(1, SQLite.select().from(Record_Additional.class).queryList().size());
        assertEquals(1, SQLite.select().from(PainValue.class).queryList().size());
    }

    @Test
    public void queriesByDateAndOrder() {
        // Noon keeps each saved date well inside its calendar day when days are subtracted.
        DateTime today = new DateTime().withTime(12, 0, 0, 0);
        Record older = save(today.minusDays(3), 1);
        Record newer = save(today.minusDays(1), 2);

        DateTime day = today.minusDays(3).withTimeAtStartOfDay();
        // The window runs from the start of the older record's day to its last millisecond, so it
        // finds exactly that record.
        assertEquals(older.id, RecordHelper.findByUserBetweenDates(user, day.toDate(), day.plusDays(1).minusMillis(1).toDate()).id);
        // The following whole day holds no record, so the lookup returns null.
        assertNull(RecordHelper.findByUserBetweenDates(user, day.plusDays(1).toDate(), day.plusDays(2).minusMillis(1).toDate()));

        // Passing true gives oldest first and false gives newest first, so index 0 is the older
        // and then the newer record.
        assertEquals(older.id, RecordHelper.getRecordsForUser(user, true).get(0).id);
        assertEquals(newer.id, RecordHelper.getRecordsForUser(user, false).get(0).id);

        // Today back to the first record's day: 4 items, records on their own days.
        List<RecordItem> items = RecordHelper.getRecordItemsForUser(user);
        // Today, 1, 2 and 3 days ago give 4 items, newest first. Index 0 (today) and index 2 have
        // no record.
        assertEquals(4, items.size());
        assertNull(items.get(0).getRecord());
        assertEquals(newer.id, items.get(1).getRecord().id);
        assertNull(items.get(2).getRecord());
        assertEquals(older.id, items.get(3).getRecord().id);
        assertEquals(today.minusDays(3).toLocalDate(), items.get(3).getDate().toLocalDate());
        // A user with no records gets an empty list, not a single empty item for today.
        assertTrue(RecordHelper.getRecordItemsForUser(new User()).isEmpty());
    }
}
