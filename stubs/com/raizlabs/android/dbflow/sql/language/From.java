/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * A query on one table, with no condition yet.
 */
public class From<T> {

    final String prefix;
    final Class<T> table;
    final boolean select;

    From(String prefix, Class<T> table, boolean select) {
        this.prefix = prefix;
        this.table = table;
        this.select = select;
    }

    public Where<T> where(SQLCondition... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public T querySingle() {
        return where().querySingle();
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public long count(DatabaseWrapper wrapper) {
        return where().count(wrapper);
    }

    public void execute() {
        where().execute();
    }

    public Cursor query() {
        return where().query();
    }
}
