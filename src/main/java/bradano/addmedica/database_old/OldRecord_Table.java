/*
 * Holds one DBFlow Property per `RECORD` column, typed after the OldRecord field it maps, and
 * resolves column names back to those properties. The adapter takes its column list and name
 * lookups from here. PROPERTY_CONVERTER exposes the same lookup for content provider queries.
 */
package bradano.addmedica.database_old;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class OldRecord_Table {

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            // Unknown names surface here as the IllegalArgumentException thrown by getProperty.
            return OldRecord_Table.getProperty(propertyName);
        }
    };

    public static final Property<Long> _id = new Property(OldRecord.class, "_id");

    public static final Property<String> ADDITIONALS = new Property(OldRecord.class, "ADDITIONALS");

    public static final Property<String> COMMENT = new Property(OldRecord.class, "COMMENT");

    public static final Property<Date> UPDATED_AT = new Property(OldRecord.class, "UPDATED_AT");

    public static final Property<Date> CREATED_AT = new Property(OldRecord.class, "CREATED_AT");

    public static final Property<Date> DATE = new Property(OldRecord.class, "DATE");

    public static final Property<Integer> FATIGUE_LEVEL = new Property(OldRecord.class, "FATIGUE_LEVEL");

    public static final Property<Integer> PAIN_LEVEL = new Property(OldRecord.class, "PAIN_LEVEL");

    public static final Property<String> PAIN_ZONE = new Property(OldRecord.class, "PAIN_ZONE");

    public static final Property<Long> PARENT_ID = new Property(OldRecord.class, "PARENT_ID");

    public static final IProperty[] getAllColumnProperties() {
        // A fresh array is built on each call, in the same order as the insert query's columns, so
        // a caller can change it without affecting other callers.
        return new IProperty[]{_id, ADDITIONALS, COMMENT, UPDATED_AT, CREATED_AT, DATE, FATIGUE_LEVEL, PAIN_LEVEL, PAIN_ZONE, PARENT_ID};
    }

    public static BaseProperty getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backquotes, so "COMMENT" and "`COMMENT`" both
        // resolve. Matching is case-sensitive, so "comment" does not.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`_id`":
                return _id;

            case "`ADDITIONALS`":
                return ADDITIONALS;

            case "`COMMENT`":
                return COMMENT;

            case "`UPDATED_AT`":
                return UPDATED_AT;

            case "`CREATED_AT`":
                return CREATED_AT;

            case "`DATE`":
                return DATE;

            case "`FATIGUE_LEVEL`":
                return FATIGUE_LEVEL;

            case "`PAIN_LEVEL`":
                return PAIN_LEVEL;

            case "`PAIN_ZONE`":
                return PAIN_ZONE;

            case "`PARENT_ID`":
                return PARENT_ID;

            default:
                // Any name outside the ten columns ends here rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
