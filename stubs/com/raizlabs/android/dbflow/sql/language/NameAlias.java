/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * A column name as it appears in a query.
 */
public class NameAlias {

    private final String query;

    public NameAlias(String name, boolean quote) {
        query = quote ? QueryBuilder.quoteIfNeeded(name) : name;
    }

    public String getQuery() {
        return query;
    }
}
