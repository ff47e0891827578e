/*
 * Declares one typed DBFlow Property per `USER` column and maps column names back to them. The
 * adapter uses this lookup directly, and content provider lookups reach it through
 * PROPERTY_CONVERTER.
 */
package bradano.addmedica.database_old;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class OldUser_Table {

    public static final Property<Long> _id = new Property(OldUser.class, "_id");

    /**
     * Typed Date, while the column holds INTEGER milliseconds written through the adapter's
     * DateConverter.
     */
    public static final Property<Date> BORN_DATE = new Property(OldUser.class, "BORN_DATE");

    public static final Property<String> FIRSTNAME = new Property(OldUser.class, "FIRSTNAME");

    public static final Property<String> SURNAME = new Property(OldUser.class, "SURNAME");

    public static final Property<Integer> GENDER = new Property(OldUser.class, "GENDER");

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            // Delegates, so unknown names throw from getProperty.
            return OldUser_Table.getProperty(propertyName);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        // Returns a new array each call, ordered like the insert query's columns.
        return new IProperty[]{_id, BORN_DATE, FIRSTNAME, SURNAME, GENDER};
    }

    public static BaseProperty getProperty(String columnName) {
        // Bare and backquoted names resolve alike after quoteIfNeeded, for example "GENDER" and
        // "`GENDER`"; the lookup is case-sensitive.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`_id`":
                return _id;

            case "`BORN_DATE`":
                return BORN_DATE;

            case "`FIRSTNAME`":
                return FIRSTNAME;

            case "`SURNAME`":
                return SURNAME;

            case "`GENDER`":
                return GENDER;

            default:
                // Names that are not among the five columns throw instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
