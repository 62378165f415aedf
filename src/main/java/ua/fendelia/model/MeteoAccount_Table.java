/*
 * Maps MeteoAccount objects to the meteo_accounts table, which holds a user name, a password and a
 * key pair as text columns keyed by a long id. The table name differs from the class name, so
 * every SQL string here names meteo_accounts while the Property objects still refer to
 * MeteoAccount.class. Writes copy the five values from the getters in column order, and reads copy
 * them back through the setters. The table has no links to other tables, so loading a row needs no
 * further query.
 */
package ua.fendelia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MeteoAccount_Table extends ModelAdapter<MeteoAccount> {
  public static final Property<Long> id = new Property<Long>(MeteoAccount.class, "id");

  public static final Property<String> user_name = new Property<String>(MeteoAccount.class, "user_name");

  public static final Property<String> password = new Property<String>(MeteoAccount.class, "password");

  public static final Property<String> private_key = new Property<String>(MeteoAccount.class, "private_key");

  public static final Property<String> public_key = new Property<String>(MeteoAccount.class, "public_key");

  /**
   * This order is the column order used by the insert and update strings and by their bind
   * methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,user_name,password,private_key,public_key};

  public MeteoAccount_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MeteoAccount> getModelClass() {
    return MeteoAccount.class;
  }

  @Override
  public final MeteoAccount newInstance() {
    return new MeteoAccount();
  }

  @Override
  public final Property getProperty(String name) {
    // For example, "user_name" becomes "`user_name`" and returns user_name. An unknown or misspelt
    // name throws rather than returning null.
    String nameRelativeToTable = QueryBuilder.quoteIfNeeded(name);
    switch(nameRelativeToTable) {
      case "`id`": {
        return id;
      }
      case "`user_name`": {
        return user_name;
      }
      case "`password`": {
        return password;
      }
      case "`private_key`": {
        return private_key;
      }
      case "`public_key`": {
        return public_key;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MeteoAccount model) {
    // ContentValues keys carry the same backtick quoting as the column names in the SQL strings.
    values.put("`id`", model.getId());
    values.put("`user_name`", model.getUserName());
    values.put("`password`", model.getPassword());
    values.put("`private_key`", model.getPrivateKey());
    values.put("`public_key`", model.getPublicKey());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MeteoAccount model,
      int start) {
    statement.bindLong(1 + start, model.getId());
    // bindStringOrNull binds SQL NULL for a null string, so an account with any of its text fields
    // unset still inserts.
    statement.bindStringOrNull(2 + start, model.getUserName());
    statement.bindStringOrNull(3 + start, model.getPassword());
    statement.bindStringOrNull(4 + start, model.getPrivateKey());
    statement.bindStringOrNull(5 + start, model.getPublicKey());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MeteoAccount model) {
    // Slots 1 to 5 fill the SET list in column order.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserName());
    statement.bindStringOrNull(3, model.getPassword());
    statement.bindStringOrNull(4, model.getPrivateKey());
    statement.bindStringOrNull(5, model.getPublicKey());
    // The sixth slot is the WHERE key. With id 3 the statement reads SET `id`=3 ... WHERE `id`=3,
    // so the row keeps its key.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MeteoAccount model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MeteoAccount model) {
    // Each OrDefault getter falls back to a default when its column is absent from the cursor or
    // holds NULL, so a partial projection still loads without throwing.
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserName(cursor.getStringOrDefault("user_name"));
    model.setPassword(cursor.getStringOrDefault("password"));
    model.setPrivateKey(cursor.getStringOrDefault("private_key"));
    model.setPublicKey(cursor.getStringOrDefault("public_key"));
  }

  @Override
  public final boolean exists(MeteoAccount model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause; any count above zero means the account is already
    // stored.
    return SQLite.selectCountOf()
    .from(MeteoAccount.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MeteoAccount model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `meteo_accounts`(`id`,`user_name`,`password`,`private_key`,`public_key`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only constraint, so any of the four text columns may hold NULL.
    return "CREATE TABLE IF NOT EXISTS `meteo_accounts`(`id` INTEGER, `user_name` TEXT, `password` TEXT, `private_key` TEXT, `public_key` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by id only; bindToDeleteStatement fills the single slot.
    return "DELETE FROM `meteo_accounts` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`meteo_accounts`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `meteo_accounts` SET `id`=?,`user_name`=?,`password`=?,`private_key`=?,`public_key`=? WHERE `id`=?";
  }
}
