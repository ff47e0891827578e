/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * An SQL function used as a selected column.
 */
public class Method extends Property<Object> {

    private Method(String query) {
        super(new NameAlias(query, false));
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }
}
