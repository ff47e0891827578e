/*
 * Declares one typed property per User column and maps a column name back to its property, in the
 * same way as Record_Table. Record_Container uses id here to load the User that a record's user_id
 * points to. gender is typed with the Gender class.
 */
package bradano.addmedica.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class User_Table {
    /**
     * Resolves names for content provider queries by delegating to getProperty.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER
            = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };

    public static final LongProperty id = new LongProperty(User.class, "id");

    public static final Property<Date> birthdate = new Property<>(User.class, "birthdate");

    public static final Property<String> firstname = new Property<>(User.class, "firstname");

    public static final Property<String> surname = new Property<>(User.class, "surname");

    public static final Property<Gender> gender = new Property<>(User.class, "gender");

    /**
     * Returns a new array of all five columns on each call, with id first.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, birthdate, firstname, surname, gender};
    }

    public static BaseProperty getProperty(String columnName) {
        // An unquoted "surname" is quoted to "`surname`" and selects the same case; names outside
        // these five throw IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`birthdate`": {
                return birthdate;
            }
            case "`firstname`": {
                return firstname;
            }
            case "`surname`": {
                return surname;
            }
            case "`gender`": {
                return gender;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
