/*
 * Declares the old DBFlow database; its NAME is the file prepareDbFiles renames before migration.
 */
package bradano.addmedica.database_old;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(version = OldDatabase.VERSION)
public class OldDatabase {

    public static final String NAME = "addmedica_db";

    public static final int VERSION = 1;

}
