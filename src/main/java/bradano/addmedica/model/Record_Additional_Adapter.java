/*
 * Maps Record_Additional objects to and from the Record_Additional table for DBFlow. It binds
 * values for inserts by position or column key, gives the table's creation SQL, fills objects from
 * a cursor and checks whether a row exists by _id. Each linked Additional and Record is stored
 * only by its id, and loading a row fetches both objects back with separate queries.
 */
package bradano.addmedica.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Record_Additional_Adapter extends ModelAdapter<Record_Additional> {
  public Record_Additional_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<Record_Additional> getModelClass() {
    return Record_Additional.class;
  }

  @Override
  public final String getTableName() {
    return "`Record_Additional`";
  }

  /**
   * DBFlow writes the new row key back here after an insert, which is how getId in Record.save
   * sees the id of the row just written.
   */
  @Override
  public final void updateAutoIncrement(Record_Additional model, Number id) {
    model._id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Record_Additional model) {
    return model._id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Record_Additional_Table.getAllColumnProperties();
  }

  /**
   * A null Additional or Record is stored as SQL NULL in its foreign key column instead of
   * failing.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Record_Additional model) {
    if (model.additional != null) {
      values.put(Record_Additional_Table.additional_id.getCursorKey(), model.additional.id);
    } else {
      values.putNull("`additional_id`");
    }
    if (model.record != null) {
      values.put(Record_Additional_Table.record_id.getCursorKey(), model.record.id);
    } else {
      values.putNull("`record_id`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Record_Additional model) {
    values.put(Record_Additional_Table._id.getCursorKey(), model._id);
    bindToInsertValues(values, model);
  }

  /**
   * Positions are offsets from start: the plain insert passes 0 and binds additional_id at 1 and
   * record_id at 2. bindToStatement binds _id at 1 and passes 1, so the values land at 2 and 3,
   * matching the three placeholders of the compiled query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Record_Additional model, int start) {
    if (model.additional != null) {
      statement.bindLong(start + 1, model.additional.id);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.record != null) {
      statement.bindLong(start + 2, model.record.id);
    } else {
      statement.bindNull(start + 2);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Record_Additional model) {
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Record_Additional`(`additional_id`,`record_id`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Record_Additional`(`_id`,`additional_id`,`record_id`) VALUES (?,?,?)";
  }

  /**
   * With ON DELETE NO ACTION, deleting a Record or Additional does not remove its join rows;
   * Record.delete removes them itself.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Record_Additional`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT,`additional_id` INTEGER,`record_id` INTEGER, FOREIGN KEY(`additional_id`) REFERENCES " + FlowManager.getTableName(Additional.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`record_id`) REFERENCES " + FlowManager.getTableName(Record.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * A missing or NULL _id column leaves the object at 0, which exists treats as not stored. A
   * missing or NULL foreign key column leaves that field unchanged. Otherwise each foreign id
   * costs one extra query to load the whole object.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, Record_Additional model) {
    int index_id = cursor.getColumnIndex("_id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model._id = cursor.getLong(index_id);
    } else {
      model._id = 0;
    }
    int indexadditional_id = cursor.getColumnIndex("additional_id");
    if (indexadditional_id != -1 && !cursor.isNull(indexadditional_id)) {
      model.additional = new Select().from(Additional.class).where().and(Additional_Table.id.eq(cursor.getInt(indexadditional_id))).querySingle();
    }
    int indexrecord_id = cursor.getColumnIndex("record_id");
    if (indexrecord_id != -1 && !cursor.isNull(indexrecord_id)) {
      model.record = new Select().from(Record.class).where().and(Record_Table.id.eq(cursor.getLong(indexrecord_id))).querySingle();
    }
  }

  /**
   * Any _id of 0 or below returns false without touching the database, so a freshly created join
   * object is always inserted.
   */
  @Override
  public final boolean exists(Record_Additional model, DatabaseWrapper wrapper) {
    return model._id > 0 && new Select(Method.count()).from(Record_Additional.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Matches on _id alone, so update and delete affect at most the single row with that key.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(Record_Additional model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Record_Additional_Table._id.eq(model._id));
    return clause;
  }

  @Override
  public final Record_Additional newInstance() {
    return new Record_Additional();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Record_Additional_Table.getProperty(name);
  }
}
