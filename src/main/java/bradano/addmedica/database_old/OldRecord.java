/*
 * Maps rows of the old record table, whose pain zones and additional flags are kept as
 * comma-separated strings that MigrationManager splits and converts.
 */
package bradano.addmedica.database_old;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

@Table(database = OldDatabase.class)
@Deprecated
public class OldRecord extends BaseModel {

    public static enum ADDITIONAL {
        P, U, H, I, O, T, F, R, AB, A;

        /**
         * valueOf is case-sensitive, hence the caller upper-cases; trim drops surrounding spaces,
         * and an unknown code throws IllegalArgumentException.
         */
        public static ADDITIONAL getFromString(String value) {
            return ADDITIONAL.valueOf(value.trim());
        }
    }

    @PrimaryKey(autoincrement = true)
    public Long id;

    @Column
    public Date date;

    @Column
    public Integer pain_level;

    @Column
    public Integer fatigue_level;

    @Column
    public String comment;

    /**
     * Comma-separated integer zone ids matched against MigrationManager's PainZone constants.
     */
    @Column
    public String pain_zone;

    @Column
    public String additionals;

    @Column
    public Long parentId;

    @Column
    public Date created_at;

    @Column
    public Date updated_at;

}
