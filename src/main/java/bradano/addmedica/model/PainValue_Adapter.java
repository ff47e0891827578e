/*
 * Maps PainValue objects to the PainValue table for DBFlow. The zone enum is stored by its
 * constant name, score as an integer and the linked Record as the record_id foreign key. Loading a
 * row runs one more query to fetch that Record. The id-including bind methods write id first and
 * then delegate the remaining columns to the insert-form methods.
 */
package bradano.addmedica.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class PainValue_Adapter extends ModelAdapter<PainValue> {
    /**
     * Constructor for this adapter. The {@link DatabaseHolder} allows us to reference generated
     * classes from the associated {@link com.raizlabs.android.dbflow.config.DatabaseDefinition}
     * @param databaseDefinition
     */
    public PainValue_Adapter(DatabaseHolder databaseDefinition) {
    }

    @Override
    public final Class<PainValue> getModelClass() {
        return PainValue.class;
    }

    @Override
    public final String getTableName() {
        return "`PainValue`";
    }

    @Override
    public final void updateAutoIncrement(PainValue model, Number id) {
        // Copies the key generated on insert back into the model.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(PainValue model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return PainValue_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PainValue model) {
        java.lang.String refzone = null;
        if (model.zone != null) {
            // Stores name(), so renaming a PainZone constant leaves older rows unreadable: valueOf
            // in loadFromCursor throws IllegalArgumentException for an unknown name.
            refzone = model.zone.name();
        }
        if (refzone != null) {
            values.put(PainValue_Table.zone.getCursorKey(), refzone);
        } else {
            values.putNull(PainValue_Table.zone.getCursorKey());
        }
        // score is always bound, because an int has no null state.
        values.put(PainValue_Table.score.getCursorKey(), model.score);
        // Only record.id is stored, so the link points at whatever id the Record holds when the
        // values are bound.
        if (model.record != null) {
            values.put(PainValue_Table.record_id.getCursorKey(), model.record.id);
        } else {
            values.putNull("`record_id`");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, PainValue model) {
        values.put(PainValue_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PainValue model, int start) {
        java.lang.String refzone = null;
        if (model.zone != null) {
            refzone = model.zone.name();
        }
        if (refzone != null) {
            statement.bindString(start + (1), refzone);
        } else {
            statement.bindNull(start + (1));
        }
        // Placeholder indices start + 1 to start + 3 cover zone, score and record_id. With start 1
        // from bindToStatement they become 2 to 4, after id.
        statement.bindLong(start + (2), model.score);
        if (model.record != null) {
            statement.bindLong(start + (3), model.record.id);
        } else {
            // A missing Record binds NULL rather than 0, which leaves the foreign key unset.
            statement.bindNull(start + (3));
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PainValue model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so that AUTOINCREMENT assigns it.
        return "INSERT INTO `PainValue`(`zone`,`score`,`record_id`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PainValue`(`id`,`zone`,`score`,`record_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name is resolved at run time through FlowManager.
        return "CREATE TABLE IF NOT EXISTS `PainValue`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`zone` null,`score` INTEGER,`record_id` INTEGER, FOREIGN KEY(`record_id`) REFERENCES " + FlowManager.getTableName(Record.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, PainValue model) {
        // Missing or NULL columns reset fields: id and score to 0, which equals
        // DEFAULT_PAIN_SCORE, and zone to null.
        int indexid = cursor.getColumnIndex("id");
        if (indexid != -1 && !cursor.isNull(indexid)) {
            model.id = cursor.getInt(indexid);
        } else {
            model.id = 0;
        }
        int indexzone = cursor.getColumnIndex("zone");
        if (indexzone != -1 && !cursor.isNull(indexzone)) {
            model.zone = PainZone.valueOf(cursor.getString(indexzone));
        } else {
            model.zone = null;
        }
        int indexscore = cursor.getColumnIndex("score");
        if (indexscore != -1 && !cursor.isNull(indexscore)) {
            model.score = cursor.getInt(indexscore);
        } else {
            model.score = 0;
        }
        // When record_id is NULL the record field is left as it is: null for a fresh newInstance,
        // otherwise whatever the instance already held.
        int indexrecord_id = cursor.getColumnIndex("record_id");
        if (indexrecord_id != -1 && !cursor.isNull(indexrecord_id)) {
            // One extra Record query per loaded PainValue; querySingle gives null if the
            // referenced row no longer exists.
            model.record = new Select().from(Record.class).where().and(Record_Table.id.eq(cursor.getLong(indexrecord_id))).querySingle();
        }
    }

    @Override
    public final boolean exists(PainValue model, DatabaseWrapper wrapper) {
        // Ids of 0 or below count as unsaved and skip the COUNT query.
        return model.id > 0 && new Select(Method.count()).from(PainValue.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(PainValue model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Rows are matched by id alone, never by zone.
        clause.and(PainValue_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final PainValue newInstance() {
        // Fresh instance for loadFromCursor; zone starts as null and score as 0.
        return new PainValue();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return PainValue_Table.getProperty(name);
    }

}
