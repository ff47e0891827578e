/*
 * Reads User rows through DBFlow; both lookups return null when no row matches, and findCurrent
 * takes whichever single row the unfiltered query yields.
 */
package bradano.addmedica.helper;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import bradano.addmedica.model.User;
import bradano.addmedica.model.User_Table;

public class UserHelper {

    public static User findCurrent() {
        return SQLite.select().from(User.class).querySingle();
    }

    public static User findUserById(Long parentId) {

        return SQLite.select()
                .from(User.class)
                .where(User_Table.id.eq(parentId))
                .querySingle();
    }
}
