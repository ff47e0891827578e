/*
 * Maps OldRecord objects to and from the `RECORD` table through DBFlow's ModelAdapter contract.
 * Writes go either into ContentValues (bindToInsertValues, which bindToContentValues reuses) or
 * into a prepared statement whose ten placeholders follow the column order of the insert query.
 * Reads come back through loadFromCursor, which finds each column by name. The three Date fields
 * pass through one DateConverter taken from the DatabaseHolder in the constructor, so they are
 * stored as INTEGER and rebuilt as Date on load. Row identity rests only on `_id`, which both
 * exists and getPrimaryConditionClause use.
 */
package bradano.addmedica.database_old;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class OldRecord_Adapter extends ModelAdapter<OldRecord> {

    /**
     * Converters
     **/
    private final DateConverter global_typeConverterDateConverter;

    public OldRecord_Adapter(DatabaseHolder holder) {
        // The converter registered for Date in the holder is looked up once here and shared by
        // every bind and load method; the cast requires the holder to return a DateConverter for
        // Date.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<OldRecord> getModelClass() {
        return OldRecord.class;
    }

    @Override
    public final String getTableName() {
        // The quoted form matches the table name written in the insert and creation queries.
        return "`RECORD`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return OldRecord_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, OldRecord model) {
        // Every column gets a key even when the field is null, because putNull writes an explicit
        // NULL, so the ContentValues built here always carry all ten columns. With a null id, an
        // insert stores NULL into `_id`. SQLite replaces that with the next rowid, because `_id`
        // is declared INTEGER and is the sole primary key.
        if (model.id != null) {
            values.put(OldRecord_Table._id.getCursorKey(), model.id);
        } else {
            values.putNull(OldRecord_Table._id.getCursorKey());
        }

        if (model.additionals != null) {
            values.put(OldRecord_Table.ADDITIONALS.getCursorKey(), model.additionals);
        } else {
            values.putNull(OldRecord_Table.ADDITIONALS.getCursorKey());
        }

        if (model.comment != null) {
            values.put(OldRecord_Table.COMMENT.getCursorKey(), model.comment);
        } else {
            values.putNull(OldRecord_Table.COMMENT.getCursorKey());
        }

        // getDBValue turns the Date into its epoch-millisecond count: a Date 1500 ms after the
        // epoch is stored as 1500. A null field skips the converter and becomes NULL.
        Long refUpdated_at = model.updated_at != null ? global_typeConverterDateConverter.getDBValue(model.updated_at) : null;
        if (refUpdated_at != null) {
            values.put(OldRecord_Table.UPDATED_AT.getCursorKey(), refUpdated_at);
        } else {
            values.putNull(OldRecord_Table.UPDATED_AT.getCursorKey());
        }

        Long refCreated_at = model.created_at != null ? global_typeConverterDateConverter.getDBValue(model.created_at) : null;
        if (refCreated_at != null) {
            values.put(OldRecord_Table.CREATED_AT.getCursorKey(), refCreated_at);
        } else {
            values.putNull(OldRecord_Table.CREATED_AT.getCursorKey());
        }

        Long refDate = model.date != null ? global_typeConverterDateConverter.getDBValue(model.date) : null;
        if (refDate != null) {
            values.put(OldRecord_Table.DATE.getCursorKey(), refDate);
        } else {
            values.putNull(OldRecord_Table.DATE.getCursorKey());
        }

        if (model.fatigue_level != null) {
            values.put(OldRecord_Table.FATIGUE_LEVEL.getCursorKey(), model.fatigue_level);
        } else {
            values.putNull(OldRecord_Table.FATIGUE_LEVEL.getCursorKey());
        }

        if (model.pain_level != null) {
            values.put(OldRecord_Table.PAIN_LEVEL.getCursorKey(), model.pain_level);
        } else {
            values.putNull(OldRecord_Table.PAIN_LEVEL.getCursorKey());
        }

        if (model.pain_zone != null) {
            values.put(OldRecord_Table.PAIN_ZONE.getCursorKey(), model.pain_zone);
        } else {
            values.putNull(OldRecord_Table.PAIN_ZONE.getCursorKey());
        }

        // parentId is written as a plain number; nothing here checks it against another row's
        // `_id`.
        if (model.parentId != null) {
            values.put(OldRecord_Table.PARENT_ID.getCursorKey(), model.parentId);
        } else {
            values.putNull(OldRecord_Table.PARENT_ID.getCursorKey());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, OldRecord model) {
        // Updates reuse the insert mapping, so an update writes all ten columns including `_id`,
        // and null fields overwrite stored values with NULL.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OldRecord model, int start) {
        // Placeholder positions are 1-based and shifted by start. With start 0 the id binds at 1
        // and parentId at 10; with start 2 they bind at 3 and 12. The order must stay in step with
        // the column list in getInsertStatementQuery, or values land in the wrong columns.
        if (model.id != null) {
            statement.bindLong(1 + start, model.id);
        } else {
            statement.bindNull(1 + start);
        }

        if (model.additionals != null) {
            statement.bindString(2 + start, model.additionals);
        } else {
            statement.bindNull(2 + start);
        }

        if (model.comment != null) {
            statement.bindString(3 + start, model.comment);
        } else {
            statement.bindNull(3 + start);
        }

        Long refUpdated_at = model.updated_at != null ? global_typeConverterDateConverter.getDBValue(model.updated_at) : null;
        if (refUpdated_at != null) {
            statement.bindLong(4 + start, refUpdated_at);
        } else {
            statement.bindNull(4 + start);
        }

        Long refCreated_at = model.created_at != null ? global_typeConverterDateConverter.getDBValue(model.created_at) : null;
        if (refCreated_at != null) {
            statement.bindLong(5 + start, refCreated_at);
        } else {
            statement.bindNull(5 + start);
        }

        Long refDate = model.date != null ? global_typeConverterDateConverter.getDBValue(model.date) : null;
        if (refDate != null) {
            statement.bindLong(6 + start, refDate);
        } else {
            statement.bindNull(6 + start);
        }

        // The Integer levels are widened to long for bindLong and stored as INTEGER.
        if (model.fatigue_level != null) {
            statement.bindLong(7 + start, model.fatigue_level);
        } else {
            statement.bindNull(7 + start);
        }

        if (model.pain_level != null) {
            statement.bindLong(8 + start, model.pain_level);
        } else {
            statement.bindNull(8 + start);
        }

        if (model.pain_zone != null) {
            statement.bindString(9 + start, model.pain_zone);
        } else {
            statement.bindNull(9 + start);
        }

        if (model.parentId != null) {
            statement.bindLong(10 + start, model.parentId);
        } else {
            statement.bindNull(10 + start);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, OldRecord model) {
        // A start of 0 makes positions 1 to 10 line up exactly with the ten placeholders.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // The column order here fixes the placeholder numbering used by bindToInsertStatement.
        // Adding a column means changing this query together with that method, getCreationQuery
        // and loadFromCursor.
        return "INSERT INTO `RECORD`(`_id`,`ADDITIONALS`,`COMMENT`,`UPDATED_AT`,`CREATED_AT`,`DATE`,`FATIGUE_LEVEL`,`PAIN_LEVEL`,`PAIN_ZONE`,`PARENT_ID`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same text as the insert query, so the compiled statement and the plain insert bind
        // identically.
        return "INSERT INTO `RECORD`(`_id`,`ADDITIONALS`,`COMMENT`,`UPDATED_AT`,`CREATED_AT`,`DATE`,`FATIGUE_LEVEL`,`PAIN_LEVEL`,`PAIN_ZONE`,`PARENT_ID`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Dates are kept as INTEGER milliseconds. IF NOT EXISTS leaves an existing `RECORD` table
        // and its rows untouched, so changes to this column list do not reach a table that already
        // exists.
        return "CREATE TABLE IF NOT EXISTS `RECORD`(`_id` INTEGER,`ADDITIONALS` TEXT,`COMMENT` TEXT,`UPDATED_AT` INTEGER,`CREATED_AT` INTEGER,`DATE` INTEGER,`FATIGUE_LEVEL` INTEGER,`PAIN_LEVEL` INTEGER,`PAIN_ZONE` TEXT,`PARENT_ID` INTEGER, PRIMARY KEY(`_id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, OldRecord model) {
        // Columns are found by name, so the cursor may come from any projection. getColumnIndex
        // gives -1 for a missing column, and both a missing column and an SQL NULL set the field
        // to null, overwriting whatever the model held.
        int index_id = cursor.getColumnIndex("_id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = null;
        }

        int index_ADDITIONALS = cursor.getColumnIndex("ADDITIONALS");
        if (index_ADDITIONALS != -1 && !cursor.isNull(index_ADDITIONALS)) {
            model.additionals = cursor.getString(index_ADDITIONALS);
        } else {
            model.additionals = null;
        }

        int index_COMMENT = cursor.getColumnIndex("COMMENT");
        if (index_COMMENT != -1 && !cursor.isNull(index_COMMENT)) {
            model.comment = cursor.getString(index_COMMENT);
        } else {
            model.comment = null;
        }

        int index_UPDATED_AT = cursor.getColumnIndex("UPDATED_AT");
        if (index_UPDATED_AT != -1 && !cursor.isNull(index_UPDATED_AT)) {
            // getModelValue rebuilds the Date from the stored milliseconds, the reverse of the
            // conversion done when binding.
            model.updated_at = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_UPDATED_AT));
        } else {
            model.updated_at = null;
        }

        int index_CREATED_AT = cursor.getColumnIndex("CREATED_AT");
        if (index_CREATED_AT != -1 && !cursor.isNull(index_CREATED_AT)) {
            model.created_at = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_CREATED_AT));
        } else {
            model.created_at = null;
        }

        int index_DATE = cursor.getColumnIndex("DATE");
        if (index_DATE != -1 && !cursor.isNull(index_DATE)) {
            model.date = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_DATE));
        } else {
            model.date = null;
        }

        int index_FATIGUE_LEVEL = cursor.getColumnIndex("FATIGUE_LEVEL");
        if (index_FATIGUE_LEVEL != -1 && !cursor.isNull(index_FATIGUE_LEVEL)) {
            // getInt reads the INTEGER column; stored values outside the int range do not come
            // back unchanged.
            model.fatigue_level = cursor.getInt(index_FATIGUE_LEVEL);
        } else {
            model.fatigue_level = null;
        }

        int index_PAIN_LEVEL = cursor.getColumnIndex("PAIN_LEVEL");
        if (index_PAIN_LEVEL != -1 && !cursor.isNull(index_PAIN_LEVEL)) {
            model.pain_level = cursor.getInt(index_PAIN_LEVEL);
        } else {
            model.pain_level = null;
        }

        int index_PAIN_ZONE = cursor.getColumnIndex("PAIN_ZONE");
        if (index_PAIN_ZONE != -1 && !cursor.isNull(index_PAIN_ZONE)) {
            model.pain_zone = cursor.getString(index_PAIN_ZONE);
        } else {
            model.pain_zone = null;
        }

        int index_PARENT_ID = cursor.getColumnIndex("PARENT_ID");
        if (index_PARENT_ID != -1 && !cursor.isNull(index_PARENT_ID)) {
            model.parentId = cursor.getLong(index_PARENT_ID);
        } else {
            model.parentId = null;
        }

    }

    @Override
    public final boolean exists(OldRecord model, DatabaseWrapper wrapper) {
        // Runs a COUNT over `RECORD` restricted to the primary key clause and reports true when at
        // least one row matches.
        return new Select(Method.count()).from(OldRecord.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(OldRecord model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The clause holds only the `_id` equality, so two models with the same id count as the
        // same row whatever their other fields hold.
        clause.and(OldRecord_Table._id.eq(model.id));
        return clause;
    }

    @Override
    public final OldRecord newInstance() {
        // Empty model that loadFromCursor then fills in.
        return new OldRecord();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Delegates to the table class, which throws IllegalArgumentException for any name that is
        // not one of the ten columns.
        return OldRecord_Table.getProperty(name);
    }

}
