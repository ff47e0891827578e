/*
 * Declares one typed property per Record column and maps a column name back to its property.
 * Record_Container uses these properties as cursor keys and to build its id conditions.
 * getAllColumnProperties lists all eight in a new array on each call, with id first and user_id
 * last.
 */
package bradano.addmedica.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class Record_Table {
    /**
     * Lets a content provider resolve a column name through getProperty, so unknown names throw
     * there too.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER
            = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };

    public static final LongProperty id = new LongProperty(Record.class, "id");

    /**
     * The Date columns are typed as Date here, although the container writes them as longs through
     * its DateConverter.
     */
    public static final Property<Date> updated_at = new Property<>(Record.class, "updated_at");

    public static final Property<Date> created_at = new Property<>(Record.class, "created_at");

    public static final Property<String> comment = new Property<>(Record.class, "comment");

    public static final Property<Date> date = new Property<>(Record.class, "date");

    public static final IntProperty weariness_level =
            new IntProperty(Record.class, "weariness_level");

    public static final IntProperty pain_level = new IntProperty(Record.class, "pain_level");

    /**
     * Holds the User id that the container writes from the related User and uses to look that User
     * up again on reads.
     */
    public static final LongProperty user_id = new LongProperty(Record.class, "user_id");

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, updated_at, created_at, comment, date, weariness_level, pain_level, user_id};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quoting first means "pain_level" and "`pain_level`" both become "`pain_level`" and match
        // the same case; any name that is not one of these eight columns throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`updated_at`": {
                return updated_at;
            }
            case "`created_at`": {
                return created_at;
            }
            case "`comment`": {
                return comment;
            }
            case "`date`": {
                return date;
            }
            case "`weariness_level`": {
                return weariness_level;
            }
            case "`pain_level`": {
                return pain_level;
            }
            case "`user_id`": {
                return user_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
