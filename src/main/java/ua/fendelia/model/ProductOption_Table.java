/*
 * Maps ProductOption objects to the ProductOption table with the DBFlow ModelAdapter. There are
 * two columns, id and name, always in that order. The id is a long rather than an int, so binding
 * and reading use long methods. newInstance creates an empty option, and loadFromCursor fills it
 * from a row. exists, update and delete all match on id only.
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
public final class ProductOption_Table extends ModelAdapter<ProductOption> {
  /**
   * Primary Key
  */
  public static final Property<Long> id = new Property<Long>(ProductOption.class, "id");

  public static final Property<String> name = new Property<String>(ProductOption.class, "name");

  /**
   * Same order as the INSERT column list.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public ProductOption_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductOption> getModelClass() {
    return ProductOption.class;
  }

  @Override
  public final ProductOption newInstance() {
    return new ProductOption();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass a name with or without backticks. Any name other than id or
    // name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified because the parameter called name hides the static field.
        return ProductOption_Table.name;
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
  public final void bindToInsertValues(ContentValues contentValues, ProductOption model) {
    // Stored as the model's long id; a null name becomes SQL NULL.
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName() != null ? model.getName() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductOption model,
      int start) {
    // With start 0, id takes 1 and name takes 2. A nonzero start shifts both positions.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName() != null ? model.getName() : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductOption model) {
    // Positions 1–2 fill SET and position 3 fills WHERE. Both take the current id, so this cannot
    // move the row to another id.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName() != null ? model.getName() : null);
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductOption model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductOption model) {
    // A missing or NULL column gives 0 for id and null for name.
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
  }

  @Override
  public final boolean exists(ProductOption model, DatabaseWrapper wrapper) {
    // True when a count of rows with this id finds data.
    return SQLite.selectCountOf().from(ProductOption.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductOption model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductOption`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its data as they are.
    return "CREATE TABLE IF NOT EXISTS `ProductOption`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductOption` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ProductOption`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Three parameters, bound in bindToUpdateStatement.
    return "UPDATE `ProductOption` SET `id`=?,`name`=? WHERE `id`=?";
  }
}
