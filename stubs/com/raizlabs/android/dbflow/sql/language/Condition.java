/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * One comparison of a column with values that are bound as parameters.
 */
public class Condition implements SQLCondition {

    private final NameAlias column;
    private String operation = "";
    private Object[] values = new Object[0];

    public static Condition column(NameAlias column) {
        return new Condition(column);
    }

    Condition(NameAlias column) {
        this.column = column;
    }

    public Condition eq(Object value) {
        if (value == null) {
            operation = " IS NULL";
        } else {
            operation = "=?";
            values = new Object[]{value};
        }
        return this;
    }

    public Condition notIn(Collection<?> values) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        operation = " NOT IN (" + marks + ")";
        this.values = values.toArray();
        return this;
    }

    public Between between(Object value) {
        return new Between(column, value);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        // Unlike DBFlow, which writes each value into the SQL text as an escaped literal, this
        // stub writes ? placeholders and adds the values to args, which are bound later.
        query.append(column.getQuery()).append(operation);
        Collections.addAll(args, values);
    }

    /**
     * The value as stored: an enum by its name, a Date as milliseconds, a boolean as 1 or 0.
     */
    public static Object convertValue(Object value) {
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        } else if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        return value;
    }

    public static String[] toStringArgs(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(convertValue(args.get(i)));
        }
        return strings;
    }

    /**
     * column BETWEEN first AND second, both ends included.
     */
    public static class Between implements SQLCondition {

        private final NameAlias column;
        private final Object first;
        private Object second;

        Between(NameAlias column, Object first) {
            this.column = column;
            this.first = first;
        }

        public Between and(Object second) {
            this.second = second;
            return this;
        }

        @Override
        public void appendConditionToQuery(StringBuilder query, List<Object> args) {
            query.append(column.getQuery()).append(" BETWEEN ? AND ?");
            args.add(first);
            args.add(second);
        }
    }
}
