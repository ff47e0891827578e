/*
 * Moves the fields of a Record between a ModelContainer, which holds values keyed by column name,
 * and SQLite. Writes go into ContentValues or into positional statement bindings, reads come back
 * from a Cursor, and toModel builds a plain Record from the container. Each of the three Date
 * columns is turned into a Long and back through the one DateConverter taken from the database
 * holder in the constructor. The user link is written as the User's id in user_id and is read back
 * by querying User by that id.
 */
package bradano.addmedica.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class Record_Container extends ModelContainerAdapter<Record> {

    /**
     * Shared by every Date column in both directions; it is taken from the holder once in the
     * constructor, so it exists before any bind or load call.
     */
    private final DateConverter dateConverter;

    public Record_Container(DatabaseHolder holder) {
        // Registers each key the container uses together with its Java type; user maps to the User
        // model rather than to a long, because the container keeps the related User and not its
        // id.
        columnMap.put("id", long.class);
        columnMap.put("updated_at", java.util.Date.class);
        columnMap.put("created_at", java.util.Date.class);
        columnMap.put("comment", java.lang.String.class);
        columnMap.put("date", java.util.Date.class);
        columnMap.put("weariness_level", int.class);
        columnMap.put("pain_level", int.class);
        columnMap.put("user", bradano.addmedica.model.User.class);
        dateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
    }

    @Override
    public final Class<Record> getModelClass() {
        return Record.class;
    }

    @Override
    public final String getTableName() {
        return "`Record`";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ModelContainer<Record, ?> adapter) {
        Long refupdated_at = dateConverter.getDBValue((Date) adapter.getValue("updated_at"));
        if (refupdated_at != null) {
            values.put(Record_Table.updated_at.getCursorKey(), refupdated_at);
        } else {
            values.putNull(Record_Table.updated_at.getCursorKey());
        }
        Long refcreated_at = dateConverter.getDBValue((Date) adapter.getValue("created_at"));
        if (refcreated_at != null) {
            values.put(Record_Table.created_at.getCursorKey(), refcreated_at);
        } else {
            values.putNull(Record_Table.created_at.getCursorKey());
        }
        String refcomment = adapter.getStringValue("comment");
        if (refcomment != null) {
            values.put(Record_Table.comment.getCursorKey(), refcomment);
        } else {
            values.putNull(Record_Table.comment.getCursorKey());
        }
        Long refdate = dateConverter.getDBValue((Date) adapter.getValue("date"));
        if (refdate != null) {
            values.put(Record_Table.date.getCursorKey(), refdate);
        } else {
            values.putNull(Record_Table.date.getCursorKey());
        }
        // The two levels come from getIntValue as ints, so they are always written and have no
        // null branch.
        values.put(Record_Table.weariness_level.getCursorKey(), adapter.getIntValue("weariness_level"));
        values.put(Record_Table.pain_level.getCursorKey(), adapter.getIntValue("pain_level"));
        // Wraps the stored user value as a User container; with none present user_id is set to
        // NULL, otherwise to that User's id.
        ModelContainer<User, ?> refuser = adapter.getInstance(adapter.<Object>getValue("user"), User.class);
        if (refuser != null) {
            values.put(Record_Table.user_id.getCursorKey(), refuser.getLngValue("id"));
        } else {
            values.putNull("`user_id`");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<Record, ?> adapter) {
        values.put(Record_Table.id.getCursorKey(), adapter.getLngValue("id"));
        bindToInsertValues(values, adapter);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<Record, ?> adapter, int start) {
        Long refupdated_at = dateConverter.getDBValue((Date) adapter.getValue("updated_at"));
        if (refupdated_at != null) {
            statement.bindLong(1 + start, refupdated_at);
        } else {
            statement.bindNull(1 + start);
        }
        Long refcreated_at = dateConverter.getDBValue((Date) adapter.getValue("created_at"));
        if (refcreated_at != null) {
            statement.bindLong(2 + start, refcreated_at);
        } else {
            statement.bindNull(2 + start);
        }
        String refcomment = adapter.getStringValue("comment");
        if (refcomment != null) {
            statement.bindString(3 + start, refcomment);
        } else {
            statement.bindNull(3 + start);
        }
        Long refdate = dateConverter.getDBValue((Date) adapter.getValue("date"));
        if (refdate != null) {
            statement.bindLong(4 + start, refdate);
        } else {
            statement.bindNull(4 + start);
        }
        statement.bindLong(5 + start, adapter.getIntValue("weariness_level"));
        statement.bindLong(6 + start, adapter.getIntValue("pain_level"));
        ModelContainer<User, ?> refuser = adapter.getInstance(adapter.<Object>getValue("user"), User.class);
        if (refuser != null) {
            statement.bindLong(7 + start, refuser.getLngValue("id"));
        } else {
            statement.bindNull(7 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<Record, ?> adapter) {
        // id takes position 1, so the remaining columns are shifted by passing start 1: updated_at
        // lands at 2 and user_id at 8.
        statement.bindLong(1, adapter.getLngValue("id"));
        bindToInsertStatement(statement, adapter, 1);
    }

    @Override
    public final boolean exists(ModelContainer<Record, ?> adapter, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as not saved and returns false without querying; otherwise a
        // COUNT of rows with this id decides.
        return adapter.getLngValue("id") > 0 && new Select(Method.count()).from(Record.class).where(getPrimaryConditionClause(adapter)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<Record, ?> adapter) {
        ConditionGroup clause = ConditionGroup.clause();
        // The key is id alone, so the clause is a single equality; exists uses the same clause.
        clause.and(Record_Table.id.eq(adapter.getLngValue("id")));
        return clause;
    }

    @Override
    public final Record toModel(ModelContainer<Record, ?> adapter) {
        Record model = new Record();
        model.id = adapter.getLngValue("id");
        model.updated_at = (Date) adapter.getValue("updated_at");
        model.created_at = (Date) adapter.getValue("created_at");
        model.comment = adapter.getStringValue("comment");
        model.date = (Date) adapter.getValue("date");
        model.weariness_level = adapter.getIntValue("weariness_level");
        model.pain_level = adapter.getIntValue("pain_level");
        // The related User is built through its own container adapter; with no user value present,
        // model.user keeps whatever new Record() gave it.
        ModelContainer<User, ?> refuser = adapter.getInstance(adapter.<Object>getValue("user"), User.class);
        if (refuser != null) {
            model.user = (User) FlowManager.getContainerAdapter(User.class).toModel(refuser);
        }
        return model;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<Record, ?> adapter) {
        // For each column, a missing column (index -1) or an SQL NULL makes the container use its
        // default for that key instead of reading the cursor.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            adapter.put("id", cursor.getLong(index_id));
        } else {
            adapter.putDefault("id");
        }
        int index_updated_at = cursor.getColumnIndex("updated_at");
        if (index_updated_at != -1 && !cursor.isNull(index_updated_at)) {
            // Dates are stored as longs and turned back into Date by the shared converter.
            adapter.put("updated_at", dateConverter.getModelValue(cursor.getLong(index_updated_at)));
        } else {
            adapter.putDefault("updated_at");
        }
        int index_created_at = cursor.getColumnIndex("created_at");
        if (index_created_at != -1 && !cursor.isNull(index_created_at)) {
            adapter.put("created_at", dateConverter.getModelValue(cursor.getLong(index_created_at)));
        } else {
            adapter.putDefault("created_at");
        }
        int index_comment = cursor.getColumnIndex("comment");
        if (index_comment != -1 && !cursor.isNull(index_comment)) {
            adapter.put("comment", cursor.getString(index_comment));
        } else {
            adapter.putDefault("comment");
        }
        int index_date = cursor.getColumnIndex("date");
        if (index_date != -1 && !cursor.isNull(index_date)) {
            adapter.put("date", dateConverter.getModelValue(cursor.getLong(index_date)));
        } else {
            adapter.putDefault("date");
        }
        int index_weariness_level = cursor.getColumnIndex("weariness_level");
        if (index_weariness_level != -1 && !cursor.isNull(index_weariness_level)) {
            adapter.put("weariness_level", cursor.getInt(index_weariness_level));
        } else {
            adapter.putDefault("weariness_level");
        }
        int index_pain_level = cursor.getColumnIndex("pain_level");
        if (index_pain_level != -1 && !cursor.isNull(index_pain_level)) {
            adapter.put("pain_level", cursor.getInt(index_pain_level));
        } else {
            adapter.putDefault("pain_level");
        }
        int index_user_id = cursor.getColumnIndex("user_id");
        if (index_user_id != -1 && !cursor.isNull(index_user_id)) {
            // Runs a separate query per Record row for the User whose id equals user_id. It loads
            // that row into a new User container and stores the container's data under the user
            // key.
            adapter.put("user", new Select().from(User.class).where().and(User_Table.id.eq(cursor.getLong(index_user_id))).queryModelContainer(adapter.getInstance(adapter.newDataInstance(), User.class)).getData());
        } else {
            adapter.putDefault("user");
        }
    }

    @Override
    public final ForeignKeyContainer<Record> toForeignKeyContainer(Record model) {
        // Only the id is copied, which is all a referencing row needs to point at this Record.
        ForeignKeyContainer<Record> foreignKeyContainer = new ForeignKeyContainer<>(Record.class);
        foreignKeyContainer.put(Record_Table.id, model.id);
        return foreignKeyContainer;
    }
}
