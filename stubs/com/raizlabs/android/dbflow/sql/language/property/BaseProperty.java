/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

public abstract class BaseProperty implements IProperty {

    private final NameAlias nameAlias;

    protected BaseProperty(NameAlias nameAlias) {
        this.nameAlias = nameAlias;
    }

    @Override
    public String getCursorKey() {
        return nameAlias.getQuery();
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    Condition condition() {
        return Condition.column(nameAlias);
    }
}
