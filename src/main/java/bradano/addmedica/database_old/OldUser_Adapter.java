/*
 * Maps OldUser objects to and from the `USER` table in the same way as the record adapter. The
 * bind methods write the five fields in one fixed column order, into ContentValues or into
 * statement placeholders, and loadFromCursor reads them back by column name. born_date is the only
 * field passed through the DateConverter fetched from the DatabaseHolder at construction, so it is
 * stored as INTEGER milliseconds. Rows are identified by `_id` alone.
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

public final class OldUser_Adapter extends ModelAdapter<OldUser> {

    /**
     * Converters
     **/
    private final DateConverter global_typeConverterDateConverter;

    public OldUser_Adapter(DatabaseHolder holder) {
        // Fetched once and reused by every bind and load call; the cast requires the holder's Date
        // converter to be a DateConverter.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<OldUser> getModelClass() {
        return OldUser.class;
    }

    @Override
    public final String getTableName() {
        return "`USER`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return OldUser_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, OldUser model) {
        // Null fields become explicit NULLs, so the ContentValues always hold all five keys. A
        // null id inserts NULL into `_id`, which SQLite turns into the next rowid because `_id` is
        // an INTEGER primary key.
        if (model.id != null) {
            values.put(OldUser_Table._id.getCursorKey(), model.id);
        } else {
            values.putNull(OldUser_Table._id.getCursorKey());
        }

        // A born_date 86400000 ms after the epoch is written as 86400000; a null date bypasses the
        // converter.
        Long refBorn_date = model.born_date != null ? global_typeConverterDateConverter.getDBValue(model.born_date) : null;
        if (refBorn_date != null) {
            values.put(OldUser_Table.BORN_DATE.getCursorKey(), refBorn_date);
        } else {
            values.putNull(OldUser_Table.BORN_DATE.getCursorKey());
        }

        if (model.firstname != null) {
            values.put(OldUser_Table.FIRSTNAME.getCursorKey(), model.firstname);
        } else {
            values.putNull(OldUser_Table.FIRSTNAME.getCursorKey());
        }

        if (model.surname != null) {
            values.put(OldUser_Table.SURNAME.getCursorKey(), model.surname);
        } else {
            values.putNull(OldUser_Table.SURNAME.getCursorKey());
        }

        if (model.gender != null) {
            values.put(OldUser_Table.GENDER.getCursorKey(), model.gender);
        } else {
            values.putNull(OldUser_Table.GENDER.getCursorKey());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, OldUser model) {
        // Updates reuse the insert mapping, so they also write `_id` and overwrite stored values
        // with NULL wherever a field is null.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OldUser model, int start) {
        // Positions are 1-based plus start: start 0 binds id to 1 and gender to 5, and start 3
        // binds them to 4 and 8. This order must match the column list of getInsertStatementQuery.
        if (model.id != null) {
            statement.bindLong(1 + start, model.id);
        } else {
            statement.bindNull(1 + start);
        }

        Long refBorn_date = model.born_date != null ? global_typeConverterDateConverter.getDBValue(model.born_date) : null;
        if (refBorn_date != null) {
            statement.bindLong(2 + start, refBorn_date);
        } else {
            statement.bindNull(2 + start);
        }

        if (model.firstname != null) {
            statement.bindString(3 + start, model.firstname);
        } else {
            statement.bindNull(3 + start);
        }

        if (model.surname != null) {
            statement.bindString(4 + start, model.surname);
        } else {
            statement.bindNull(4 + start);
        }

        if (model.gender != null) {
            // gender is widened from Integer to long for the binding.
            statement.bindLong(5 + start, model.gender);
        } else {
            statement.bindNull(5 + start);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, OldUser model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `USER`(`_id`,`BORN_DATE`,`FIRSTNAME`,`SURNAME`,`GENDER`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `USER`(`_id`,`BORN_DATE`,`FIRSTNAME`,`SURNAME`,`GENDER`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps an existing `USER` table as it is, so column changes here do not
        // alter a table that is already installed.
        return "CREATE TABLE IF NOT EXISTS `USER`(`_id` INTEGER,`BORN_DATE` INTEGER,`FIRSTNAME` TEXT,`SURNAME` TEXT,`GENDER` INTEGER, PRIMARY KEY(`_id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, OldUser model) {
        // A column absent from the cursor (index -1) and an SQL NULL both reset the field to null,
        // so a narrower projection clears the fields it does not include.
        int index_id = cursor.getColumnIndex("_id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = null;
        }

        int index_BORN_DATE = cursor.getColumnIndex("BORN_DATE");
        if (index_BORN_DATE != -1 && !cursor.isNull(index_BORN_DATE)) {
            // Rebuilds the Date from the stored milliseconds.
            model.born_date = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_BORN_DATE));
        } else {
            model.born_date = null;
        }

        int index_FIRSTNAME = cursor.getColumnIndex("FIRSTNAME");
        if (index_FIRSTNAME != -1 && !cursor.isNull(index_FIRSTNAME)) {
            model.firstname = cursor.getString(index_FIRSTNAME);
        } else {
            model.firstname = null;
        }

        int index_SURNAME = cursor.getColumnIndex("SURNAME");
        if (index_SURNAME != -1 && !cursor.isNull(index_SURNAME)) {
            model.surname = cursor.getString(index_SURNAME);
        } else {
            model.surname = null;
        }

        int index_GENDER = cursor.getColumnIndex("GENDER");
        if (index_GENDER != -1 && !cursor.isNull(index_GENDER)) {
            model.gender = cursor.getInt(index_GENDER);
        } else {
            model.gender = null;
        }

    }

    @Override
    public final boolean exists(OldUser model, DatabaseWrapper wrapper) {
        // True when a COUNT of `USER` rows matching the `_id` clause is above zero.
        return new Select(Method.count()).from(OldUser.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(OldUser model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only `_id` identifies a row; the other four fields play no part.
        clause.and(OldUser_Table._id.eq(model.id));
        return clause;
    }

    @Override
    public final OldUser newInstance() {
        return new OldUser();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Unknown column names throw IllegalArgumentException in the table class.
        return OldUser_Table.getProperty(name);
    }

}
