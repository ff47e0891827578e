/*
 * Holds the typed column properties of the Record_Additional table, which queries such as those in
 * Record and the adapter use to build conditions. getProperty maps a column name to its property,
 * and the content provider converter goes through it.
 */
package bradano.addmedica.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class Record_Additional_Table {
  public static final LongProperty _id = new LongProperty(Record_Additional.class, "_id");

  /**
   * Typed as int while the other two columns are long, so comparisons on this column take an int
   * value.
   */
  public static final IntProperty additional_id = new IntProperty(Record_Additional.class, "additional_id");

  public static final LongProperty record_id = new LongProperty(Record_Additional.class, "record_id");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{_id,additional_id,record_id};
  }

  /**
   * Lets a content provider turn column names into properties by delegating to getProperty, so
   * unknown names throw the same way.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Quoting first means "_id" and "`_id`" both match the cases below; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`additional_id`": {
        return additional_id;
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
