/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A query with its conditions, joined with AND, and its order. Values are bound as parameters.
 */
public class Where<T> {

    private final From<T> from;
    private final List<SQLCondition> conditions = new ArrayList<>();
    private String orderBy = "";

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * A second call replaces the earlier order in this stub, whereas DBFlow's Where adds each
     * orderBy term to its ORDER BY list.
     */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy = " ORDER BY " + property.getNameAlias().getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    private String buildQuery(List<Object> args) {
        StringBuilder query = new StringBuilder(from.prefix).append(" FROM ")
                .append(FlowManager.getTableName(from.table));
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        return query.append(orderBy).toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    public Cursor query() {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        if (from.select) {
            return database().getDatabase().rawQuery(query, Condition.toStringArgs(args));
        }
        execute();
        return null;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        Cursor cursor = query();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * Reads every matching row and keeps the first, whereas DBFlow's querySingle adds LIMIT 1 to
     * the query.
     */
    public T querySingle() {
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * Loads the first row into the container and returns it.
     */
    public <C extends ModelContainer<T, ?>> C queryModelContainer(C container) {
        Cursor cursor = query();
        try {
            if (cursor.moveToFirst()) {
                FlowManager.getContainerAdapter(from.table).loadFromCursor(cursor, container);
            }
        } finally {
            cursor.close();
        }
        return container;
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        return DatabaseUtils.longForQuery(wrapper.getDatabase(), query, Condition.toStringArgs(args));
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = Condition.convertValue(args.get(i));
        }
        database().getDatabase().execSQL(query, values);
    }
}
