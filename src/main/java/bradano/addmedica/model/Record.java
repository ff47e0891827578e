/*
 * Record is a DBFlow model for one entry, with comment, date, weariness and pain levels and a
 * user. It links to many Additional rows through the Record_Additional join table, and to many
 * PainValue rows through their record_id. save writes the record row first and then brings the
 * join rows and pain values in line with the in-memory lists, while delete removes those child
 * rows before the record. The list getters load from the database when a list is null or empty.
 * Parcelling writes the fields in a fixed order that the Parcel constructor reads back, with each
 * Date sent as epoch milliseconds and null sent as -1.
 */
package bradano.addmedica.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.ManyToMany;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Declares the link to Additional whose rows live in the Record_Additional table used below.
 */
@ManyToMany(referencedTable = Additional.class)
public class Record extends BaseModel implements Parcelable {

    public long id;

    public Date updated_at;

    public Date created_at;

    public String comment;

    public Date date;

    public int weariness_level;

    public int pain_level;

    public User user;

    public List<Additional> additionals = new ArrayList<>();

    public List<PainValue> painValues = new ArrayList<>();

    public Record() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side means
     * changing the other; a stored -1 comes back as a null Date.
     */
    protected Record(Parcel in) {
        id = in.readLong();
        long tmpUpdated_at = in.readLong();
        updated_at = tmpUpdated_at == -1 ? null : new Date(tmpUpdated_at);
        long tmpCreated_at = in.readLong();
        created_at = tmpCreated_at == -1 ? null : new Date(tmpCreated_at);
        comment = in.readString();
        long tmpDate = in.readLong();
        date = tmpDate == -1 ? null : new Date(tmpDate);
        weariness_level = in.readInt();
        pain_level = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        additionals = in.createTypedArrayList(Additional.CREATOR);
        painValues = in.createTypedArrayList(PainValue.CREATOR);
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };

    /**
     * Removes every join row that points at this record, whatever Additional it names; delete
     * calls it before removing the record row.
     */
    private void deleteRecordAdditionals() {
        SQLite.delete(Record_Additional.class).where(Record_Additional_Table.record_id.eq(this.id)).query();
    }

    @Override
    public void save() {
        // The record row is written first so that this.id, which each join row and pain value
        // binds as record_id, refers to the saved record.
        super.save();

        // Collects the _id values of the join rows written in this call, so the delete below can
        // tell them apart from older rows.
        List<Long> existingRecordAdditionalIds = new ArrayList<>();

        // Each join object here is freshly created with _id 0, so every save inserts new join
        // rows. The delete below then drops the older ones. For example, with existing rows 5 and
        // 6, saving two additionals creates rows 7 and 8, and rows 5 and 6 are then deleted.
        // A null list was never loaded (see Record_Adapter.loadFromCursor), so its stored rows stay.
        if (additionals != null) {
            for (Additional additional : additionals) {
                Record_Additional recordAdditional = new Record_Additional();
                recordAdditional.setRecord(this);
                recordAdditional.setAdditional(additional);
                recordAdditional.save();
                existingRecordAdditionalIds.add(recordAdditional.getId());
            }

            // Remove join rows of additionals no longer attached to this record
            SQLite.delete()
                    .from(Record_Additional.class)
                    .where(Record_Additional_Table.record_id.eq(this.id))
                    .and(Condition.column(Record_Additional_Table._id.getNameAlias()).notIn(existingRecordAdditionalIds))
                    .execute();
        }

        List<Integer> existingPainValueIds = new ArrayList<>();

        // Each pain value is pointed at this record before it is saved. Its id is collected so the
        // delete below keeps only the current values. A null list was never loaded and stays.
        if (painValues != null) {
            for (PainValue painValue: painValues) {
                painValue.record = this;
                painValue.save();
                existingPainValueIds.add(painValue.id);
            }

            // Remove pain values no longer attached to this record
            SQLite.delete()
                    .from(PainValue.class)
                    .where(PainValue_Table.record_id.eq(this.id))
                    .and(Condition.column(PainValue_Table.id.getNameAlias()).notIn(existingPainValueIds))
                    .execute();
        }
    }

    /**
     * Removes every pain value whose record_id is this record's id.
     */
    private void deletePainValues() {
        SQLite.delete(PainValue.class)
                .where(PainValue_Table.record_id.eq(this.id))
                .execute();
    }

    @Override
    public void delete() {
        // Child rows go first, so once the record row is gone no join row or pain value still
        // names its id.
        this.deleteRecordAdditionals();
        this.deletePainValues();
        super.delete();
    }

    /**
     * Calls straight through to the base insert, so the record row is written without the join-row
     * and pain-value handling that save does.
     */
    @Override
    @Deprecated
    public void insert() {
        super.insert();
    }

    /**
     * Like insert, this updates only the record row and leaves the join rows and pain values as
     * they are.
     */
    @Override
    @Deprecated
    public void update() {
        super.update();
    }

    /**
     * When the list is null or empty, this queries the join rows for this record and appends each
     * row's Additional. For example, a record with two join rows gets a list of two. A record with
     * no stored additionals keeps an empty list, so it queries again on each call.
     */
    public List<Additional> getAdditionals() {
        if ((this.additionals == null) || this.additionals.isEmpty()) {
            if (this.additionals == null) {
                this.additionals = new ArrayList<>();
            }
            List<Record_Additional> recordAdditionals = SQLite.select().from(Record_Additional.class).where(Record_Additional_Table.record_id.eq(this.id)).queryList();

            for (Record_Additional recordAdditional : recordAdditionals) {
                this.additionals.add(recordAdditional.getAdditional());
            }
        }

        return this.additionals;
    }

    public List<PainValue> getPainValues() {
        if (this.painValues == null || this.painValues.isEmpty()) {
            // Unlike getAdditionals, the loaded list replaces the field instead of being appended
            // to.
            this.painValues = SQLite.select().from(PainValue.class).where(PainValue_Table.record_id.eq(this.id)).queryList();
        }

        return this.painValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Dates are sent as epoch milliseconds and null as -1; the field order must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(updated_at != null ? updated_at.getTime() : -1);
        dest.writeLong(created_at != null ? created_at.getTime() : -1);
        dest.writeString(comment);
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeInt(weariness_level);
        dest.writeInt(pain_level);
        dest.writeParcelable(user, flags);
        dest.writeTypedList(additionals);
        dest.writeTypedList(painValues);
    }
}
