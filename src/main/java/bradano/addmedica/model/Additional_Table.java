/*
 * Column descriptors for the Additional table, used to build DBFlow queries such as the valueName
 * filter in AdditionalHelper, plus lookup of a descriptor by column name.
 */
package bradano.addmedica.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class Additional_Table {
    public static final IntProperty id = new IntProperty(Additional.class, "id");

    /**
     * Typed with the enum so that eq() takes Value constants directly, as AdditionalHelper does.
     */
    public static final Property<Additional.Value> valueName = new Property<Additional.Value>(Additional.class, "valueName");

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
        // The order id, valueName matches the column order of the adapter's compiled insert query;
        // a new array is built on each call.
        return new IProperty[]{id, valueName};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets both id and `id` match the backticked cases; any other name throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`valueName`": {
                return valueName;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

}
