/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(new NameAlias(columnName, true));
    }

    protected Property(NameAlias nameAlias) {
        super(nameAlias);
    }

    public Condition eq(T value) {
        return condition().eq(value);
    }

    public Condition.Between between(T value) {
        return condition().between(value);
    }
}
