/*
 * Queries the Record table through DBFlow and builds the fixed choice lists used with a record.
 * getRecordItemsForUser loads a user's records oldest first and walks back one day at a time from
 * now. Each day is paired with the newest record not yet used on that calendar date.
 * getAllAdditionals fetches or creates one Additional row per value through AdditionalHelper, so
 * calling it can write to the database; getAllPainZones needs no database.
 */
package bradano.addmedica.helper;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.Record_Table;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.models.RecordItem;

public class RecordHelper {

    public static Record findById(long recordId) {

        return SQLite.select()
                .from(Record.class)
                .where(Record_Table.id.eq(recordId))
                .querySingle();
    }

    /**
     * Returns a single row even when several of the user's records fall in the range; parent must
     * be non-null because its id is read.
     */
    public static Record findByUserBetweenDates(User parent, Date begingDate, Date endDate) {

        return SQLite.select()
                .from(Record.class)
                .where(Record_Table.user_id.eq(parent.id))
                .and(Record_Table.date.between(begingDate).and(endDate))
                .querySingle();
    }

    public static List<Record> getRecordsForUser(User user, boolean ascending) {

        return SQLite.select()
                .from(Record.class)
                .where(Record_Table.user_id.eq(user.id))
                .orderBy(Record_Table.date, ascending)
                .queryList();
    }

    /**
     * One item per day, from today back to the day of the first record
     */
    public static List<RecordItem> getRecordItemsForUser(User user) {

        // Ascending order puts the oldest record at index 0 and the newest at the end, which is
        // where the backward walk starts through i.
        List<Record> records = RecordHelper.getRecordsForUser(user, true);
        List<RecordItem> recordItems = new ArrayList<>();

        if (records != null && records.size() > 0) {
            int i = records.size() - 1;
            DateTime currentDate = new DateTime();
            // Truncated to midnight because currentDate keeps the current time of day. For
            // example, if it is 10:00 now and the first record was three days ago at 15:00, the
            // walk reaches 10:00 on that day. That is not before midnight, so the day still gets
            // an item.
            DateTime firstRecordDate = new DateTime(records.get(0).date).withTimeAtStartOfDay();

            while (!currentDate.isBefore(firstRecordDate)) {

                RecordItem recordItem = new RecordItem(currentDate.getMillis(), null);

                if (i >= 0) {
                    Record record = records.get(i);
                    DateTime recordDate = new DateTime(record.date);

                    // Matches on calendar date only; on a match the pointer moves to the next
                    // older record, and a day without a match keeps a null record.
                    if (recordDate.toLocalDate().equals(currentDate.toLocalDate())) {
                        i--;
                        recordItem.setRecord(record);
                    }
                }

                recordItems.add(recordItem);
                currentDate = currentDate.minusDays(1);
            }
        }

        return recordItems;
    }

    public static List<Additional> getAllAdditionals(Gender gender) {

        // Fixed order: five shared entries, one gender-specific entry, then two more, which gives
        // eight items for either Gender. A null gender throws NullPointerException at the switch.
        List<Additional> additionals = new ArrayList<>();
        additionals.add(AdditionalHelper.getAdditional(Additional.Value.HOSPITAL));
        additionals.add(AdditionalHelper.getAdditional(Additional.Value.BLOOD_TRANSFER));
        additionals.add(AdditionalHelper.getAdditional(Additional.Value.HEADACHE));
        additionals.add(AdditionalHelper.getAdditional(Additional.Value.FEVER));
        additionals.add(AdditionalHelper.getAdditional(Additional.Value.PAIN_KILLER));

        switch (gender) {
            case MALE:
                additionals.add(AdditionalHelper.getAdditional(Additional.Value.PRIAPISM));
                break;
            case FEMALE:
                additionals.add(AdditionalHelper.getAdditional(Additional.Value.PERIOD));
                break;
        }

        additionals.add(AdditionalHelper.getAdditional(Additional.Value.ACTIVITY_STOP));
        additionals.add(AdditionalHelper.getAdditional(Additional.Value.OXYGEN));

        return additionals;
    }

    public static List<PainZone> getAllPainZones() {

        List<PainZone> painZones = new ArrayList<>();
        painZones.add(PainZone.HEAD);
        painZones.add(PainZone.THORAX);
        painZones.add(PainZone.RACHIS);
        painZones.add(PainZone.LEFT_ARM);
        painZones.add(PainZone.RIGHT_ARM);
        painZones.add(PainZone.LEFT_LEG);
        painZones.add(PainZone.RIGHT_LEG);
        painZones.add(PainZone.ABDOMEN);

        return painZones;
    }
}
