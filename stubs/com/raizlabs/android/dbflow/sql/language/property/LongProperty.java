/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String columnName) {
        super(new NameAlias(columnName, true));
    }

    public Condition eq(long value) {
        return condition().eq(value);
    }
}
