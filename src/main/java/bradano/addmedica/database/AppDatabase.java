/*
 * Registers a DBFlow database whose schema version comes from the VERSION constant below.
 */
package bradano.addmedica.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(version = AppDatabase.VERSION)
public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;

}
