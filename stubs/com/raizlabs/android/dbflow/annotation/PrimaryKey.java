/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.annotation;

/** Marks the primary key field. */
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
