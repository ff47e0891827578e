/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.annotation;

/** Marks a model related to referencedTable through a join table. */
public @interface ManyToMany {
    Class<?> referencedTable();
}
