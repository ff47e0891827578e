/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT of the given columns, or of every column when none is given.
 */
public class Select {

    private final String query;

    public Select(IProperty... properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() == 0 ? "" : ",").append(property.getNameAlias().getQuery());
        }
        query = "SELECT " + (columns.length() == 0 ? "*" : columns);
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(query, table, true);
    }
}
