package com.raizlabs.android.dbflow.config;

import java.util.Date;

import com.raizlabs.android.dbflow.converter.DateConverter;

import bradano.addmedica.database.AppDatabase_Database;
import bradano.addmedica.database_old.OldDatabase_Database;

/**
 * This is generated code. Please do not modify
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // Converters come first: the adapters of the databases read them in their constructors.
        typeConverters.put(Date.class, new DateConverter());
        new AppDatabase_Database(this);
        new OldDatabase_Database(this);
    }
}
