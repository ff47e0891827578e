/*
 * Stand-in for the DBFlow 3 library (com.raizlabs.android.dbflow), which no registry serves:
 * only the members this app calls, over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

/**
 * Loads the app's GeneratedDatabaseHolder and opens its databases.
 */
public class FlowManager {

    private static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder holder;

    public static synchronized void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        try {
            holder = (DatabaseHolder) Class.forName(GENERATED_HOLDER).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + GENERATED_HOLDER, e);
        }
        for (DatabaseDefinition databaseDefinition : holder.databaseDefinitions) {
            databaseDefinition.getWritableDatabase();
        }
    }

    /**
     * Throws IllegalStateException until init is called.
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager is not initialized");
        }
        return context;
    }

    /**
     * Closes the databases and forgets the context, as before init.
     */
    public static synchronized void destroy() {
        if (holder != null) {
            for (DatabaseDefinition databaseDefinition : holder.databaseDefinitions) {
                databaseDefinition.close();
            }
        }
        holder = null;
        context = null;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        getContext();
        DatabaseDefinition databaseDefinition = holder.databaseForTable.get(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("No database holds " + table);
        }
        return databaseDefinition;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).modelAdapters.get(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        return getDatabaseForTable(table).modelContainerAdapters.get(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
