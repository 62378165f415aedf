/*
 * DBFlow adapter for OrderItem that stores cart lines in the `OrderItem` table with an
 * SQLite-generated key. Saving goes through AutoIncrementModelSaver, which checks exists, inserts
 * with getInsertStatementQuery and the id-free binders when the id is 0 or not found, then stores
 * the new key in the model via updateAutoIncrement. Column names such as product_id and price
 * differ from the getters, so the mapping lives only in the binders and loadFromCursor. The
 * binders and the SQL strings share one column order.
 */
package ua.fendelia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OrderItem_Table extends ModelAdapter<OrderItem> {

  public static final Property<Integer> id = new Property<Integer>(OrderItem.class, "id");

  /**
   * Column names use underscores and differ from the model getters; getProperty only accepts these
   * names, not the field names.
   */
  public static final Property<Integer> product_id = new Property<Integer>(OrderItem.class, "product_id");

  public static final Property<Integer> packaging_id = new Property<Integer>(OrderItem.class, "packaging_id");

  public static final Property<Integer> count = new Property<Integer>(OrderItem.class, "count");

  /**
   * Stores the value of getProductPriceForOneLiter.
   */
  public static final Property<Double> price = new Property<Double>(OrderItem.class, "price");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, product_id, packaging_id, count, price};

  public OrderItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OrderItem> getModelClass() {
    return OrderItem.class;
  }

  @Override
  public final OrderItem newInstance() {
    return new OrderItem();
  }

  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
          case "`id`": {
            return id;
          }
          case "`product_id`": {
            return product_id;
          }
          case "`packaging_id`": {
            return packaging_id;
          }
          case "`count`": {
            return count;
          }
          case "`price`": {
            return price;
          }
          default: {
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
          }
        }
  }

  /**
   * Called after an insert to copy the SQLite-assigned key into the model, narrowed with intValue.
   */
  @Override
  public final void updateAutoIncrement(OrderItem model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(OrderItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * This saver is what makes new rows take the id-free insert path and receive a generated key.
   */
  @Override
  public final ModelSaver<OrderItem> createSingleModelSaver() {
    return new AutoIncrementModelSaver<OrderItem>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * id is left out so the insert lets SQLite generate it; these four values match
   * getInsertStatementQuery.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, OrderItem model) {
    values.put("`product_id`", model.getProductId());
    values.put("`packaging_id`", model.getPackagingId());
    values.put("`count`", model.getCount());
    values.put("`price`", model.getProductPriceForOneLiter());
  }

  /**
   * Adds id first, then reuses the insert values, for callers that need all five columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, OrderItem model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OrderItem model, int start) {
    // With start 0 these fill slots 1 to 4 of getInsertStatementQuery.
    statement.bindLong(1 + start, model.getProductId());
    statement.bindLong(2 + start, model.getPackagingId());
    statement.bindLong(3 + start, model.getCount());
    statement.bindDouble(4 + start, model.getProductPriceForOneLiter());
  }

  /**
   * Binding id to slot 1 and passing start 1 puts the other four values in slots 2 to 5, matching
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, OrderItem model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OrderItem model) {
    // Slots 1 to 5 are the SET list and slot 6 is the WHERE id.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getProductId());
    statement.bindLong(3, model.getPackagingId());
    statement.bindLong(4, model.getCount());
    statement.bindDouble(5, model.getProductPriceForOneLiter());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OrderItem model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OrderItem model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setProductId(cursor.getIntOrDefault("product_id"));
    model.setPackagingId(cursor.getIntOrDefault("packaging_id"));
    model.setCount(cursor.getIntOrDefault("count"));
    // price is read with getDoubleOrDefault so a missing or NULL column gives the cursor's default
    // instead of an exception.
    model.setProductPriceForOneLiter(cursor.getDoubleOrDefault("price"));
  }

  @Override
  public final boolean exists(OrderItem model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as unsaved without querying, so a fresh item always takes the
    // insert path.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(OrderItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OrderItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OrderItem`(`id`,`product_id`,`packaging_id`,`count`,`price`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite issue the key and not reuse the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `OrderItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `product_id` INTEGER, `packaging_id` INTEGER, `count` INTEGER, `price` REAL)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OrderItem` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Differs from getCompiledStatementQuery only by leaving id out, so SQLite supplies the key.
    return "INSERT INTO `OrderItem`(`product_id`,`packaging_id`,`count`,`price`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`OrderItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OrderItem` SET `id`=?,`product_id`=?,`packaging_id`=?,`count`=?,`price`=? WHERE `id`=?";
  }
}
