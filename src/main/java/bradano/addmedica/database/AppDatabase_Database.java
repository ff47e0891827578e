/*
 * Registers the app's main database with DBFlow. The constructor tells the shared holder that each
 * of the five model classes belongs to this definition, and it puts one model adapter per class
 * into the inherited map. Record also gets a container adapter. The name and version reported to
 * DBFlow come from AppDatabase.
 */
package bradano.addmedica.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Additional_Adapter;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainValue_Adapter;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.Record_Adapter;
import bradano.addmedica.model.Record_Additional;
import bradano.addmedica.model.Record_Additional_Adapter;
import bradano.addmedica.model.Record_Container;
import bradano.addmedica.model.User;
import bradano.addmedica.model.User_Adapter;

/**
 * This is generated code. Please do not modify
 */
public final class AppDatabase_Database extends DatabaseDefinition {
    /**
     * The table registrations and the adapter entries cover the same five classes, so a model
     * added to one list also needs adding to the other.
     */
    public AppDatabase_Database(DatabaseHolder holder) {
        holder.putDatabaseForTable(Additional.class, this);
        holder.putDatabaseForTable(PainValue.class, this);
        holder.putDatabaseForTable(Record.class, this);
        holder.putDatabaseForTable(Record_Additional.class, this);
        holder.putDatabaseForTable(User.class, this);
        modelAdapters.put(Additional.class, new Additional_Adapter(holder));
        modelAdapters.put(PainValue.class, new PainValue_Adapter(holder));
        modelAdapters.put(Record.class, new Record_Adapter(holder));
        modelAdapters.put(Record_Additional.class, new Record_Additional_Adapter(holder));
        modelAdapters.put(User.class, new User_Adapter(holder));
        // Only Record is registered with a container adapter as well as a model adapter.
        modelContainerAdapters.put(Record.class, new Record_Container(holder));
    }

    /**
     * Taken from AppDatabase, so the database file name is changed there and not here.
     */
    @Override
    public final String getDatabaseName() {
        return AppDatabase.NAME;
    }

    /**
     * Taken from AppDatabase, so that constant is the one place to raise the schema version.
     */
    @Override
    public final int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}
