/*
 * Looks up the stored Additional row for an enum value and inserts one on first use, so each value
 * maps to a single persisted row from then on.
 */
package bradano.addmedica.helper;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Additional_Table;

public class AdditionalHelper {

    public static Additional getAdditional(Additional.Value v) {

        Additional additional = SQLite.select()
                .from(Additional.class)
                .where(Additional_Table.valueName.eq(v))
                .querySingle();

        if (additional == null) {
            additional = new Additional(v);
            additional.insert();
        }

        return additional;
    }

}
