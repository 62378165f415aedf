/*
 * Maps PreparativeForm objects, each an id with a name, to the `PreparativeForm` table for DBFlow.
 * Its id property is also used by PreparativeFormForProduct_Table to fetch the form linked from
 * that table's preparativeFormId column. This table's id column is the target of that foreign key.
 * The insert, update and delete SQL share their placeholder order with the matching bind methods.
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

public final class PreparativeForm_Table extends ModelAdapter<PreparativeForm> {
  /**
   * Column property for the primary key id column
   */
  public static final Property<Long> id = new Property<Long>(PreparativeForm.class, "id");

  /**
   * Column property for the name column
   */
  public static final Property<String> name = new Property<String>(PreparativeForm.class, "name");

  /**
   * Same column order as the creation and insert SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public PreparativeForm_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PreparativeForm> getModelClass() {
    return PreparativeForm.class;
  }

  @Override
  public final PreparativeForm newInstance() {
    return new PreparativeForm();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "name" and "`name`" match. Any other column name throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // The parameter `name` shadows the static column property, so the field is qualified with
        // the class name. A bare `name` here would refer to the String parameter.
        return PreparativeForm_Table.name;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PreparativeForm model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PreparativeForm model,
      int start) {
    // Placeholders are offset by start. With start 0, id binds to 1 and name to 2, and a null name
    // becomes SQL NULL.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PreparativeForm model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    // Third placeholder is the WHERE `id`=? of the update query, bound to the model's id.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PreparativeForm model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. PreparativeFormForProduct's foreign key
    // points at the id declared here.
    return "CREATE TABLE IF NOT EXISTS `PreparativeForm`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PreparativeForm model) {
    // Reads by column name, and falls back to defaults when a column is absent or null.
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
  }

  @Override
  public final boolean exists(PreparativeForm model, DatabaseWrapper wrapper) {
    // Counts rows matching the id-only clause built by getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(PreparativeForm.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PreparativeForm model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PreparativeForm`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PreparativeForm` SET `id`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PreparativeForm` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PreparativeForm`";
  }
}
