/*
 * Pairs a DateTime with a Record that may be null, so a date can be listed with no data behind it.
 * toEmptyString turns such a date into one semicolon-separated line: the localized date followed
 * by empty fields. toString prints the date with the record's own date, or the word empty when no
 * record is set.
 */
package bradano.addmedica.utils.models;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

import bradano.addmedica.model.Record;

public class RecordItem {

    private DateTime mDate;
    private Record mRecord;

    public RecordItem(long date, Record record) {
        this(new DateTime(date), record);
    }

    public RecordItem(DateTime date, Record record) {
        this.mDate = new DateTime(date);
        this.mRecord = record;
    }

    public Record getRecord() {
        return mRecord;
    }

    public void setRecord(Record record) {
        this.mRecord = record;
    }

    public DateTime getDate() {
        return mDate;
    }

    /**
     * Unlike the constructor, which builds a new DateTime from the argument, this stores the given
     * reference as is.
     */
    public void setDate(DateTime date) {
        this.mDate = date;
    }

    /**
     * Builds eight fields, the formatted date plus seven blanks, joined by ';'; a date text D
     * gives "D;;;;;;;" with seven separators.
     */
    public String toEmptyString(Context context) {
        List<String> data = new ArrayList<>();

        data.add(DateUtils.formatDateTime(context, mDate, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");

        return TextUtils.join(";", data);
    }

    @Override
    public String toString() {
        return mRecord != null ? getDate() + " :: " +  mRecord.date : getDate() + " :: empty ";
    }
}
