/*
 * Maps ActiveSubstance objects to the two-column `ActiveSubstance` table (id, name) for DBFlow. It
 * supplies the SQL text, column handles and bind steps that DBFlow uses to create, write, delete
 * and read rows. ActiveSubstanceForProduct_Table looks rows up here by id when it loads a
 * product's substance, so `id` is both this table's primary key and the target of that foreign
 * key.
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

public final class ActiveSubstance_Table extends ModelAdapter<ActiveSubstance> {

  public static final Property<Long> id = new Property<Long>(ActiveSubstance.class, "id");

  public static final Property<String> name = new Property<String>(ActiveSubstance.class, "name");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public ActiveSubstance_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ActiveSubstance> getModelClass() {
    return ActiveSubstance.class;
  }

  @Override
  public final ActiveSubstance newInstance() {
    return new ActiveSubstance();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "name" and "`name`" match the same case; any
    // other name throws.
    final String $name = QueryBuilder.quoteIfNeeded(name);
    switch ($name) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified with the class name because the parameter called name hides the static column
        // field of the same name.
        return ActiveSubstance_Table.name;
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
  public final void bindToInsertValues(ContentValues values, ActiveSubstance model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ActiveSubstance model,
      int start) {
    // With start 0, the id fills ?1 and the name fills ?2 of getCompiledStatementQuery. A null
    // name is bound as SQL NULL.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ActiveSubstance model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    // The third placeholder belongs to WHERE `id`=?, so an update locates the row by the model's
    // current id.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ActiveSubstance model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ActiveSubstance model) {
    // A missing or NULL column falls back to the cursor default, which is zero for id and null for
    // name.
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
  }

  @Override
  public final boolean exists(ActiveSubstance model, DatabaseWrapper wrapper) {
    // True when at least one row carries the model's id.
    return SQLite.selectCountOf()
    .from(ActiveSubstance.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ActiveSubstance model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ActiveSubstance`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ActiveSubstance`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ActiveSubstance` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ActiveSubstance`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ActiveSubstance` SET `id`=?,`name`=? WHERE `id`=?";
  }
}
