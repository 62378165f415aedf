/*
 * Maps ActiveSubstanceForProduct objects to and from the `ActiveSubstanceForProduct` SQLite table
 * for the DBFlow library, which calls these overrides to create the table and to insert, update,
 * delete, check for or load rows. Every write path binds columns in the same order: id,
 * activeSubstanceId, quantity, unitName, basisUnitName, productId. The linked ActiveSubstance is
 * stored only as its id. Loading a row runs a second query against the ActiveSubstance table to
 * rebuild that object. `id` alone is the key used by the delete, update and exists paths.
 */
package ua.fendelia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ActiveSubstanceForProduct_Table extends ModelAdapter<ActiveSubstanceForProduct> {

  public static final Property<Long> id = new Property<Long>(ActiveSubstanceForProduct.class, "id");

  public static final Property<Long> activeSubstanceId = new Property<Long>(ActiveSubstanceForProduct.class, "activeSubstanceId");

  public static final Property<String> quantity = new Property<String>(ActiveSubstanceForProduct.class, "quantity");

  public static final Property<String> unitName = new Property<String>(ActiveSubstanceForProduct.class, "unitName");

  public static final Property<String> basisUnitName = new Property<String>(ActiveSubstanceForProduct.class, "basisUnitName");

  public static final Property<Integer> productId = new Property<Integer>(ActiveSubstanceForProduct.class, "productId");

  /**
   * This order sets the placeholder positions of the insert and update statements. A new column
   * must be added here, in getProperty, in every bind method and in each SQL string together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,activeSubstanceId,quantity,unitName,basisUnitName,productId};

  public ActiveSubstanceForProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ActiveSubstanceForProduct> getModelClass() {
    return ActiveSubstanceForProduct.class;
  }

  @Override
  public final ActiveSubstanceForProduct newInstance() {
    return new ActiveSubstanceForProduct();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" reach the same case. Any
    // other name, including a column of a different table, ends in the exception.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`activeSubstanceId`": {
        return activeSubstanceId;
      }
      case "`quantity`": {
        return quantity;
      }
      case "`unitName`": {
        return unitName;
      }
      case "`basisUnitName`": {
        return basisUnitName;
      }
      case "`productId`": {
        return productId;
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
  public final void bindToInsertValues(ContentValues values, ActiveSubstanceForProduct model) {
    values.put("`id`", model.getId());
    // A missing ActiveSubstance is stored as SQL NULL rather than dereferenced, so the foreign key
    // column stays empty instead of throwing.
    if (model.getActiveSubstance() != null) {
      values.put("`activeSubstanceId`", model.getActiveSubstance().getId());
    } else {
      values.putNull("`activeSubstanceId`");
    }
    values.put("`quantity`", model.getQuantity());
    values.put("`unitName`", model.getUnitName());
    values.put("`basisUnitName`", model.getBasisUnitName());
    values.put("`productId`", model.getProductId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ActiveSubstanceForProduct model, int start) {
    // Placeholders are 1-based and shifted by start. With start 0, id fills ?1 and productId fills
    // ?6 of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    if (model.getActiveSubstance() != null) {
      statement.bindLong(2 + start, model.getActiveSubstance().getId());
    } else {
      statement.bindNull(2 + start);}
    statement.bindStringOrNull(3 + start, model.getQuantity());
    statement.bindStringOrNull(4 + start, model.getUnitName());
    statement.bindStringOrNull(5 + start, model.getBasisUnitName());
    statement.bindLong(6 + start, model.getProductId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ActiveSubstanceForProduct model) {
    // Positions 1 to 6 fill the SET list and position 7 fills WHERE `id`=?. The row is therefore
    // found by the model's id, and its id column is rewritten to that same value.
    statement.bindLong(1, model.getId());
    if (model.getActiveSubstance() != null) {
      statement.bindLong(2, model.getActiveSubstance().getId());
    } else {
      statement.bindNull(2);}
    statement.bindStringOrNull(3, model.getQuantity());
    statement.bindStringOrNull(4, model.getUnitName());
    statement.bindStringOrNull(5, model.getBasisUnitName());
    statement.bindLong(6, model.getProductId());
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ActiveSubstanceForProduct model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up from ActiveSubstance's registration at run time. NO
    // ACTION means no cascading change reaches these rows when a substance is updated or deleted.
    return "CREATE TABLE IF NOT EXISTS `ActiveSubstanceForProduct`(`id` INTEGER, `activeSubstanceId` INTEGER, `quantity` TEXT, `unitName` TEXT, `basisUnitName` TEXT, `productId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`activeSubstanceId`) REFERENCES " + FlowManager.getTableName(ActiveSubstance.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ActiveSubstanceForProduct model) {
    // The OrDefault getters fall back to a default, zero for numbers and null for strings, when
    // the column is absent or NULL.
    model.setId(cursor.getLongOrDefault("id"));
    // Resolving the link costs one extra query per row. A stored activeSubstanceId of 5 selects
    // the ActiveSubstance whose id is 5 and sets whatever querySingle returns, which is null when
    // no such row exists.
    int index_activeSubstanceId = cursor.getColumnIndex("activeSubstanceId");
    if(index_activeSubstanceId != -1 && !cursor.isNull(index_activeSubstanceId)) {
      model.setActiveSubstance(SQLite.select()
      .from(ActiveSubstance.class).where(ActiveSubstance_Table.id.eq(cursor.getLong(index_activeSubstanceId))).querySingle());
    } else {
      model.setActiveSubstance(null);
    }
    model.setQuantity(cursor.getStringOrDefault("quantity"));
    model.setUnitName(cursor.getStringOrDefault("unitName"));
    model.setBasisUnitName(cursor.getStringOrDefault("basisUnitName"));
    model.setProductId(cursor.getIntOrDefault("productId"));
  }

  @Override
  public final boolean exists(ActiveSubstanceForProduct model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary-key clause on the given wrapper; a count above zero means
    // the model is already stored.
    return SQLite.selectCountOf()
    .from(ActiveSubstanceForProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ActiveSubstanceForProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only `id` forms the key, so two models with the same id are treated as one row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ActiveSubstanceForProduct`(`id`,`activeSubstanceId`,`quantity`,`unitName`,`basisUnitName`,`productId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ActiveSubstanceForProduct` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ActiveSubstanceForProduct`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ActiveSubstanceForProduct` SET `id`=?,`activeSubstanceId`=?,`quantity`=?,`unitName`=?,`basisUnitName`=?,`productId`=? WHERE `id`=?";
  }
}
