/*
 * Column descriptors for the PainValue table, used to build queries on id, zone, score and the
 * record_id foreign key, plus lookup of a descriptor by column name.
 */
package bradano.addmedica.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class PainValue_Table {
    public static final IntProperty id = new IntProperty(PainValue.class, "id");

    /**
     * Typed with PainZone so comparisons take enum constants; the adapter stores them as constant
     * names.
     */
    public static final Property<PainZone> zone = new Property<PainZone>(PainValue.class, "zone");

    public static final IntProperty score = new IntProperty(PainValue.class, "score");

    /**
     * Long-typed to match Record ids, which the adapter binds with bindLong and reads with
     * getLong.
     */
    public static final LongProperty record_id = new LongProperty(PainValue.class, "record_id");

    /**
     * Is the {@link PropertyConverter}s used to easily resolve the {@link Property} by name.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        // The order id, zone, score, record_id matches the compiled insert query; a new array is
        // returned on each call.
        return new IProperty[]{id, zone, score, record_id};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets both record_id and `record_id` match; any other name, including
        // another table's column, throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`zone`": {
                return zone;
            }
            case "`score`": {
                return score;
            }
            case "`record_id`": {
                return record_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

}
