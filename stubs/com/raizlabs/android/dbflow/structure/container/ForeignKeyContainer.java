/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The key values that identify a row of the given table.
 */
public class ForeignKeyContainer<T> {

    private final Map<String, Object> values = new HashMap<>();

    public ForeignKeyContainer(Class<T> table) {
    }

    public void put(IProperty property, Object value) {
        values.put(property.getCursorKey(), value);
    }
}
