/*
 * Maps Additional objects to rows of the Additional table for DBFlow. It binds fields into
 * ContentValues or SQLite statements, reads them back from a Cursor and reports the auto-increment
 * key. The valueName enum passes through AdditionalTypeConverter in both directions, so the stored
 * text depends on that converter. The id-including bind methods write id first and then delegate
 * the remaining column to the insert-form methods.
 */
package bradano.addmedica.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import bradano.addmedica.database.AdditionalTypeConverter;

/**
 * This is generated code. Please do not modify
 */
public final class Additional_Adapter extends ModelAdapter<Additional> {
    /**
     * One converter per adapter, shared by every bind and load call.
     */
    private final AdditionalTypeConverter additionalTypeConverter = new AdditionalTypeConverter();

    /**
     * Constructor for this adapter. The {@link DatabaseHolder} allows us to reference generated
     * classes from the associated {@link com.raizlabs.android.dbflow.config.DatabaseDefinition}
     * @param databaseDefinition
     */
    public Additional_Adapter(DatabaseHolder databaseDefinition) {
    }

    @Override
    public final Class<Additional> getModelClass() {
        return Additional.class;
    }

    @Override
    public final String getTableName() {
        return "`Additional`";
    }

    @Override
    public final void updateAutoIncrement(Additional model, Number id) {
        // Writes the database-generated key back into the model after an insert, so later exists
        // checks and key-based lookups find the row.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(Additional model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Additional_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Additional model) {
        // A null enum binds SQL NULL without calling the converter, and a converter result of null
        // also binds NULL.
        java.lang.String refvalueName = null;
        if (model.valueName != null) {
            refvalueName = additionalTypeConverter.getDBValue(model.valueName);
        }
        if (refvalueName != null) {
            values.put(Additional_Table.valueName.getCursorKey(), refvalueName);
        } else {
            values.putNull(Additional_Table.valueName.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, Additional model) {
        // id goes in first, and the remaining column comes from bindToInsertValues, so both paths
        // bind valueName the same way.
        values.put(Additional_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Additional model, int start) {
        java.lang.String refvalueName = null;
        if (model.valueName != null) {
            refvalueName = additionalTypeConverter.getDBValue(model.valueName);
        }
        if (refvalueName != null) {
            // The placeholder index is start + 1. With start 0 it fills the only ? of the insert
            // query; with start 1 it fills the second ? after id.
            statement.bindString(start + (1), refvalueName);
        } else {
            statement.bindNull(start + (1));
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Additional model) {
        // Index 1 holds id, and the offset of 1 puts valueName at index 2, matching the column
        // order of the compiled query.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so that AUTOINCREMENT assigns it.
        return "INSERT INTO `Additional`(`valueName`) VALUES (?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Additional`(`id`,`valueName`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Additional`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`valueName` TEXT);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Additional model) {
        // A missing or NULL column resets the field to its default, 0 or null, instead of leaving
        // an earlier value in place.
        int indexid = cursor.getColumnIndex("id");
        if (indexid != -1 && !cursor.isNull(indexid)) {
            model.id = cursor.getInt(indexid);
        } else {
            model.id = 0;
        }
        int indexvalueName = cursor.getColumnIndex("valueName");
        if (indexvalueName != -1 && !cursor.isNull(indexvalueName)) {
            model.valueName = additionalTypeConverter.getModelValue(cursor.getString(indexvalueName));
        } else {
            model.valueName = null;
        }
    }

    @Override
    public final boolean exists(Additional model, DatabaseWrapper wrapper) {
        // Short-circuits for an id of 0 or below, which marks an unsaved model, so only positive
        // ids cost a COUNT query.
        return model.id > 0 && new Select(Method.count()).from(Additional.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Additional model) {
        // Rows are identified by id alone.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(Additional_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final Additional newInstance() {
        return new Additional();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return Additional_Table.getProperty(name);
    }

}
