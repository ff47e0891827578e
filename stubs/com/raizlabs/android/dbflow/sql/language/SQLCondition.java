/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A piece of a WHERE clause: its SQL goes to the query, with a ? for each value, and the values
 * go to args in the same order.
 */
public interface SQLCondition {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
