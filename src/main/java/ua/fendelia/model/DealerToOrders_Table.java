/*
 * Maps DealerToOrders objects to the `dealer_to_orders` table, which has three columns: id,
 * dealer_id and email. The table name differs from the class name, so every SQL string below names
 * `dealer_to_orders` directly. The bind methods fill the placeholders of the INSERT, UPDATE and
 * DELETE strings, and loadFromCursor reads a row back into a model. id is the primary key used by
 * exists, delete and the update's WHERE clause. No column here refers to another table, so reads
 * need no extra queries.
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

public final class DealerToOrders_Table extends ModelAdapter<DealerToOrders> {
  /**
   * Primary key column; getPrimaryConditionClause compares it with the model's id.
   */
  public static final Property<Integer> id = new Property<Integer>(DealerToOrders.class, "id");

  /**
   * The column is named dealer_id but is read and written through getDealerId and setDealerId.
   */
  public static final Property<Integer> dealer_id = new Property<Integer>(DealerToOrders.class, "dealer_id");

  public static final Property<String> email = new Property<String>(DealerToOrders.class, "email");

  /**
   * Same order as the column lists of the INSERT and UPDATE strings; change them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,dealer_id,email};

  public DealerToOrders_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DealerToOrders> getModelClass() {
    return DealerToOrders.class;
  }

  @Override
  public final DealerToOrders newInstance() {
    return new DealerToOrders();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts "email" or "`email`" alike after quoting. Any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`dealer_id`": {
        return dealer_id;
      }
      case "`email`": {
        return email;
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
  public final void bindToInsertValues(ContentValues values, DealerToOrders model) {
    // Keys are backtick-quoted to match the SQL strings.
    values.put("`id`", model.getId());
    values.put("`dealer_id`", model.getDealerId());
    values.put("`email`", model.getEmail());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DealerToOrders model, int start) {
    // Values fill placeholders start+1 to start+3 in the order id, dealer_id, email; with start 0
    // that is 1, 2, 3.
    statement.bindLong(start + 1, model.getId());
    statement.bindLong(start + 2, model.getDealerId());
    statement.bindStringOrNull(start + 3, model.getEmail());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DealerToOrders model) {
    // Indexes 1 to 3 fill the SET list. Index 4 repeats the id for WHERE `id`=?, so the row is
    // located by the model's current id.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getDealerId());
    statement.bindStringOrNull(3, model.getEmail());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DealerToOrders model) {
    // Binds the only placeholder, the `id` in getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DealerToOrders model) {
    // A missing or NULL column falls back to 0 for the ints and null for email.
    model.setId(cursor.getIntOrDefault("id"));
    model.setDealerId(cursor.getIntOrDefault("dealer_id"));
    model.setEmail(cursor.getStringOrDefault("email"));
  }

  @Override
  public final boolean exists(DealerToOrders model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary key through the given wrapper; true when at least one
    // matches.
    return SQLite.selectCountOf()
    .from(DealerToOrders.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DealerToOrders model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is compared, so models that share an id address the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `dealer_to_orders`(`id`,`dealer_id`,`email`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Apart from the primary key, no column has constraints, so email may be NULL.
    // bindStringOrNull writes a null email that way.
    return "CREATE TABLE IF NOT EXISTS `dealer_to_orders`(`id` INTEGER, `dealer_id` INTEGER, `email` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `dealer_to_orders` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`dealer_to_orders`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `dealer_to_orders` SET `id`=?,`dealer_id`=?,`email`=? WHERE `id`=?";
  }
}
