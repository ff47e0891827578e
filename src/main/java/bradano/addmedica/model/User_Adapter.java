/*
 * Translates User objects to and from the User table for DBFlow. Inserts leave id out so SQLite
 * assigns it through AUTOINCREMENT, and updateAutoIncrement stores the key it is given into
 * model.id. The full statement and the content values both include id. birthdate passes through
 * the holder's Date converter as a long, nulls become SQL NULL, and column positions must stay in
 * step across the bind methods, the two INSERT strings and the CREATE TABLE statement.
 */
package bradano.addmedica.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

import bradano.addmedica.database.GenderTypeConverter;

/**
 * Maps User to the `User` table. Columns are in the order id, birthdate, firstname, surname,
 * gender.
 */
public final class User_Adapter extends ModelAdapter<User> {
  /**
   * Taken from the holder rather than created here, so User uses the converter registered there
   * for Date.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * gender passes through this converter in both directions, stored by enum name.
   */
  private final GenderTypeConverter genderTypeConverter = new GenderTypeConverter();

  public User_Adapter(DatabaseHolder holder) {
    // The cast lets getDBValue and getModelValue below work with a Date on one side and a Long on
    // the other.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final void updateAutoIncrement(User model, Number id) {
    // id arrives as a Number; longValue keeps the full 64-bit key.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(User model) {
    // A new User has id 0, which exists treats as not yet stored.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return User_Table.getAllColumnProperties();
  }

  /**
   * Binds every column except id. A null date, name or gender becomes SQL NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    // For example, a null birthdate skips the converter and the column is written as NULL, which
    // loadFromCursor turns back into null.
    Long refbirthdate;
    if (model.birthdate != null) {
      refbirthdate = global_typeConverterDateConverter.getDBValue(model.birthdate);
    } else {
      refbirthdate = null;
    }
    if (refbirthdate != null) {
      values.put(User_Table.birthdate.getCursorKey(), refbirthdate);
    } else {
      values.putNull(User_Table.birthdate.getCursorKey());
    }
    if (model.firstname != null) {
      values.put(User_Table.firstname.getCursorKey(), model.firstname);
    } else {
      values.putNull(User_Table.firstname.getCursorKey());
    }
    if (model.surname != null) {
      values.put(User_Table.surname.getCursorKey(), model.surname);
    } else {
      values.putNull(User_Table.surname.getCursorKey());
    }
    String refgender = null;
    if (model.gender != null) {
      refgender = genderTypeConverter.getDBValue(model.gender);
    }
    if (refgender != null) {
      values.put(User_Table.gender.getCursorKey(), refgender);
    } else {
      values.putNull(User_Table.gender.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, User model) {
    // id is put first and the other columns follow; this is used where the key must be written
    // too, unlike bindToInsertValues.
    values.put(User_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Positions start+1 to start+4 follow the column order of getInsertStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    // With start 0, birthdate binds at 1, firstname at 2, surname at 3 and gender at 4, matching
    // the four placeholders of the insert query. bindToStatement passes 1, which shifts them to 2
    // through 5.
    Long refbirthdate;
    if (model.birthdate != null) {
      refbirthdate = global_typeConverterDateConverter.getDBValue(model.birthdate);
    } else {
      refbirthdate = null;
    }
    if (refbirthdate != null) {
      statement.bindLong(start + 1, refbirthdate);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.firstname != null) {
      statement.bindString(start + 2, model.firstname);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.surname != null) {
      statement.bindString(start + 3, model.surname);
    } else {
      statement.bindNull(start + 3);
    }
    String refgender = null;
    if (model.gender != null) {
      refgender = genderTypeConverter.getDBValue(model.gender);
    }
    if (refgender != null) {
      statement.bindString(start + 4, refgender);
    } else {
      statement.bindNull(start + 4);
    }
  }

  /**
   * The id takes position 1, the rest 2 to 5, matching getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, User model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id column is absent, so SQLite picks the next AUTOINCREMENT value.
    return "INSERT INTO `User`(`birthdate`,`firstname`,`surname`,`gender`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Paired with bindToStatement, which supplies the id explicitly at position 1.
    return "INSERT INTO `User`(`id`,`birthdate`,`firstname`,`surname`,`gender`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already there. birthdate is INTEGER to
    // hold the converter's Long, and gender is TEXT.
    return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`birthdate` INTEGER,`firstname` TEXT,`surname` TEXT,`gender` TEXT);";
  }

  /**
   * A missing or NULL column resets the field to 0 or null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, User model) {
    // getColumnIndex gives -1 when the cursor lacks the column, for example a projection of only
    // the names. Such a field is reset, not left with its old value.
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indexbirthdate = cursor.getColumnIndex("birthdate");
    if (indexbirthdate != -1 && !cursor.isNull(indexbirthdate)) {
      model.birthdate = global_typeConverterDateConverter.getModelValue(cursor.getLong(indexbirthdate));
    } else {
      model.birthdate = null;
    }
    int indexfirstname = cursor.getColumnIndex("firstname");
    if (indexfirstname != -1 && !cursor.isNull(indexfirstname)) {
      model.firstname = cursor.getString(indexfirstname);
    } else {
      model.firstname = null;
    }
    int indexsurname = cursor.getColumnIndex("surname");
    if (indexsurname != -1 && !cursor.isNull(indexsurname)) {
      model.surname = cursor.getString(indexsurname);
    } else {
      model.surname = null;
    }
    int indexgender = cursor.getColumnIndex("gender");
    if (indexgender != -1 && !cursor.isNull(indexgender)) {
      model.gender = genderTypeConverter.getModelValue(cursor.getString(indexgender));
    } else {
      model.gender = null;
    }
  }

  /**
   * An id of 0 or less counts as not stored without querying.
   */
  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    // Counts the rows matching the id clause; any count above 0 means the row is stored.
    return model.id > 0 && new Select(Method.count()).from(User.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(User model) {
    ConditionGroup clause = ConditionGroup.clause();
    // id alone is the primary key, so the clause holds one condition.
    clause.and(User_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final User newInstance() {
    // A blank User with every field at its default, ready for loadFromCursor to fill.
    return new User();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return User_Table.getProperty(name);
  }
}
