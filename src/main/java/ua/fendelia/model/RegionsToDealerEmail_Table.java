/*
 * Maps RegionsToDealerEmail objects to the snake_case table `regions_to_dealer_email`, which pairs
 * a dealer_order_id with a region_id under its own id key. The model's camelCase getters and
 * setters are tied to snake_case column names here, so renaming either side means changing the
 * bind, load and query code together. All three columns are integers bound with bindLong. Every
 * lookup, update and delete is keyed by id, so the same dealer and region pair can be stored under
 * several ids.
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

public final class RegionsToDealerEmail_Table extends ModelAdapter<RegionsToDealerEmail> {
  public static final Property<Integer> id = new Property<Integer>(RegionsToDealerEmail.class, "id");

  /**
   * Property names match the table's column names, not the model's accessor names.
   */
  public static final Property<Integer> dealer_order_id = new Property<Integer>(RegionsToDealerEmail.class, "dealer_order_id");

  public static final Property<Integer> region_id = new Property<Integer>(RegionsToDealerEmail.class, "region_id");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,dealer_order_id,region_id};

  public RegionsToDealerEmail_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RegionsToDealerEmail> getModelClass() {
    return RegionsToDealerEmail.class;
  }

  @Override
  public final RegionsToDealerEmail newInstance() {
    return new RegionsToDealerEmail();
  }

  @Override
  public final Property getProperty(String columnName) {
    // After quoting, "region_id" matches "`region_id`". The camelCase "regionId" becomes
    // "`regionId`", matches no case and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`dealer_order_id`":  {
        return dealer_order_id;
      }
      case "`region_id`":  {
        return region_id;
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
  public final void bindToInsertValues(ContentValues values, RegionsToDealerEmail model) {
    // Keys carry backticks to match the quoted column names used in the SQL strings.
    values.put("`id`", model.getId());
    values.put("`dealer_order_id`", model.getDealerOrderId());
    values.put("`region_id`", model.getRegionId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RegionsToDealerEmail model,
      int start) {
    // The values are offset by start so the three of them fill consecutive slots after any
    // placeholders already bound. With start 0 they fill slots 1, 2 and 3.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getDealerOrderId());
    statement.bindLong(3 + start, model.getRegionId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RegionsToDealerEmail model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getDealerOrderId());
    statement.bindLong(3, model.getRegionId());
    // Slot 4 feeds WHERE `id`=?, so an update finds the row by the same id it writes into the SET
    // list.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RegionsToDealerEmail model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RegionsToDealerEmail model) {
    // Each setter gets the value read from its matching snake_case column name.
    model.setId(cursor.getIntOrDefault("id"));
    model.setDealerOrderId(cursor.getIntOrDefault("dealer_order_id"));
    model.setRegionId(cursor.getIntOrDefault("region_id"));
  }

  @Override
  public final boolean exists(RegionsToDealerEmail model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(RegionsToDealerEmail.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RegionsToDealerEmail model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds a single condition, that the id equals the model's id. exists uses it to
    // count matching rows and reports whether any are found.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `regions_to_dealer_email`(`id`,`dealer_order_id`,`region_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `regions_to_dealer_email`(`id` INTEGER, `dealer_order_id` INTEGER, `region_id` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `regions_to_dealer_email` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`regions_to_dealer_email`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `regions_to_dealer_email` SET `id`=?,`dealer_order_id`=?,`region_id`=? WHERE `id`=?";
  }
}
