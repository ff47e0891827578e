/*
 * Registers a separate DBFlow database for OldRecord and OldUser, each tied to this definition and
 * given its adapter. It lives under OldDatabase's name and version, alongside and apart from
 * AppDatabase's tables.
 */
package bradano.addmedica.database_old;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * This is generated code. Please do not modify
 */
public final class OldDatabase_Database extends DatabaseDefinition {
    public OldDatabase_Database(DatabaseHolder holder) {
        holder.putDatabaseForTable(OldRecord.class, this);
        holder.putDatabaseForTable(OldUser.class, this);
        modelAdapters.put(OldRecord.class, new OldRecord_Adapter(holder));
        modelAdapters.put(OldUser.class, new OldUser_Adapter(holder));
    }

    @Override
    public final String getDatabaseName() {
        return OldDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        return OldDatabase.VERSION;
    }
}
