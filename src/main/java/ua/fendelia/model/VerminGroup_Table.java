/*
 * Maps VerminGroup objects to the two-column `VerminGroup` table for DBFlow, with id as the
 * primary key and name as text. VerminForProduct_Table uses this class's id Property when it
 * resolves a stored verminGroupId into an object, so this key column is what those links point at.
 * The bind methods fill placeholders in the column order of the insert and update SQL strings. The
 * id column alone identifies a row for exists, update and delete.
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

public final class VerminGroup_Table extends ModelAdapter<VerminGroup> {
  public static final Property<Integer> id = new Property<Integer>(VerminGroup.class, "id");

  public static final Property<String> name = new Property<String>(VerminGroup.class, "name");

  /**
   * The order here matches the column order in the SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public VerminGroup_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VerminGroup> getModelClass() {
    return VerminGroup.class;
  }

  @Override
  public final VerminGroup newInstance() {
    return new VerminGroup();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both id and `id` match; any other name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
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
  public final void bindToInsertValues(ContentValues values, VerminGroup model) {
    // Keys carry the same backticks as the SQL strings, and a null name is stored as SQL NULL.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VerminGroup model,
      int start) {
    // With start 0, id goes to index 1 and name to 2; a start of 3 moves them to 4 and 5.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VerminGroup model) {
    // Indices 1 and 2 fill the SET list, so the id is written back with its current value.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    // The third placeholder is the WHERE id. For a group with id 3, both index 1 and index 3 get
    // 3, so the row keyed 3 is updated.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VerminGroup model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VerminGroup model) {
    // Both getters fall back to a default when the column is absent from the cursor or NULL,
    // instead of throwing.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
  }

  @Override
  public final boolean exists(VerminGroup model, DatabaseWrapper wrapper) {
    // Reports whether a row with the model's id exists; name does not take part in the check.
    return SQLite.selectCountOf()
    .from(VerminGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VerminGroup model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VerminGroup`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation calls do nothing once the table exists.
    return "CREATE TABLE IF NOT EXISTS `VerminGroup`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VerminGroup` SET `id`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VerminGroup` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`VerminGroup`";
  }
}
