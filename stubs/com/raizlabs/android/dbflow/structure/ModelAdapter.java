/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a model class to its table. The generated subclasses give the SQL and the bindings; this
 * class runs them.
 */
public abstract class ModelAdapter<T> {

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String name);

    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        return 0;
    }

    /**
     * Null when the table has no auto-increment key.
     */
    public String getAutoIncrementingColumnName() {
        // Returns null in this stub, and insert reads that as no auto-increment key, whereas
        // DBFlow's base adapter throws here unless a generated adapter overrides it;
        // getAutoIncrementingId likewise gives 0 here instead of throwing.
        return null;
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
    }

    public void save(T model) {
        if (exists(model, getDatabase())) {
            update(model);
        } else {
            insert(model);
        }
    }

    /**
     * A model that already carries a key is inserted with it; otherwise the database assigns the
     * auto-increment key, which is then set on the model.
     */
    public void insert(T model) {
        boolean autoIncrement = getAutoIncrementingColumnName() != null;
        boolean keepsId = autoIncrement && getAutoIncrementingId(model).longValue() > 0;
        DatabaseStatement statement = new DatabaseStatement(getDatabase().getDatabase()
                .compileStatement(keepsId ? getCompiledStatementQuery() : getInsertStatementQuery()));
        if (keepsId) {
            bindToStatement(statement, model);
        } else {
            bindToInsertStatement(statement, model, 0);
        }
        long id = statement.executeInsert();
        if (autoIncrement) {
            updateAutoIncrement(model, id);
        }
    }

    public void update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        getDatabase().getDatabase().update(getTableName(), values, where.toString(), Condition.toStringArgs(args));
    }

    public void delete(T model) {
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        getDatabase().getDatabase().delete(getTableName(), where.toString(), Condition.toStringArgs(args));
    }
}
