/*
 * Maps ProductGroup objects to the ProductGroup table with the DBFlow ModelAdapter. The columns
 * id, name and ordering keep one fixed order: the property array, the INSERT column list, the
 * insert bindings and the update SET list all use it. Loading goes through newInstance and then
 * loadFromCursor, which copies each column into the setters. exists, update and delete find a row
 * by the id primary key alone.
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

/**
 * This is generated code. Please do not modify
 */
public final class ProductGroup_Table extends ModelAdapter<ProductGroup> {
  /**
   * Primary Key
  */
  public static final Property<Integer> id = new Property<Integer>(ProductGroup.class, "id");

  public static final Property<String> name = new Property<String>(ProductGroup.class, "name");

  public static final Property<Integer> ordering = new Property<Integer>(ProductGroup.class, "ordering");

  /**
   * Same order as the INSERT column list in getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,ordering};

  public ProductGroup_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductGroup> getModelClass() {
    return ProductGroup.class;
  }

  @Override
  public final ProductGroup newInstance() {
    return new ProductGroup();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "name" and "`name`" reach the same case. Any
    // other column name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified with the class name because the method parameter called name hides the static
        // field.
        return ProductGroup_Table.name;
      }
      case "`ordering`": {
        return ordering;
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
  public final void bindToInsertValues(ContentValues contentValues, ProductGroup model) {
    contentValues.put("`id`", model.getId());
    // Both branches of the ternary give the same value, so a null name is stored as SQL NULL.
    contentValues.put("`name`", model.getName() != null ? model.getName() : null);
    contentValues.put("`ordering`", model.getOrdering());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductGroup model,
      int start) {
    // start shifts the parameter positions so the caller can put these values after others. With
    // start 0, id goes to 1, name to 2 and ordering to 3.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName() != null ? model.getName() : null);
    statement.bindLong(3 + start, model.getOrdering());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductGroup model) {
    // Positions 1–3 fill the SET list of getUpdateStatementQuery and position 4 fills its WHERE.
    // Both take the model's current id, so an update only rewrites the row that already holds that
    // id.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName() != null ? model.getName() : null);
    statement.bindLong(3, model.getOrdering());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductGroup model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductGroup model) {
    // The OrDefault getters give 0 for an int, or null for a string, when the column is missing or
    // NULL.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setOrdering(cursor.getIntOrDefault("ordering"));
  }

  @Override
  public final boolean exists(ProductGroup model, DatabaseWrapper wrapper) {
    // True when a count query limited to this model's id finds data.
    return SQLite.selectCountOf().from(ProductGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductGroup model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductGroup`(`id`,`name`,`ordering`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated creation call leave an existing table and its rows as they
    // are.
    return "CREATE TABLE IF NOT EXISTS `ProductGroup`(`id` INTEGER, `name` TEXT, `ordering` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductGroup` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ProductGroup`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Binds four parameters; see bindToUpdateStatement for their order.
    return "UPDATE `ProductGroup` SET `id`=?,`name`=?,`ordering`=? WHERE `id`=?";
  }
}
