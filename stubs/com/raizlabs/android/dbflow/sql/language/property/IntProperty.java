/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

public class IntProperty extends BaseProperty {

    public IntProperty(Class<?> table, String columnName) {
        super(new NameAlias(columnName, true));
    }

    public Condition eq(int value) {
        return condition().eq(value);
    }
}
