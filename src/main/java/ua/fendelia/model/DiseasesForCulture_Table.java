/*
 * Maps DiseasesForCulture objects to and from the `DiseasesForCulture` table, which has an integer
 * primary key `id` and two text columns. The static Property fields name the columns for typed
 * queries. The bind methods copy model getters into insert, update and delete statements in the
 * same column order as the SQL strings below, and loadFromCursor copies a row back through the
 * setters. exists and getPrimaryConditionClause both match rows on `id` alone.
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

public final class DiseasesForCulture_Table extends ModelAdapter<DiseasesForCulture> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(DiseasesForCulture.class, "id");

  public static final Property<String> name = new Property<String>(DiseasesForCulture.class, "name");

  public static final Property<String> longName = new Property<String>(DiseasesForCulture.class, "longName");

  /**
   * Listed in the same order as the columns in the insert and update SQL and the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,longName};

  public DiseasesForCulture_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DiseasesForCulture> getModelClass() {
    return DiseasesForCulture.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`; any other name, including a column of
    // another table, falls to the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`longName`": {
        return longName;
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
  public final void bindToInsertValues(ContentValues values, DiseasesForCulture model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`longName`", model.getLongName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DiseasesForCulture model,
      int start) {
    // start shifts every index so these values can follow other parameters in one statement; with
    // start 0 they go to slots 1, 2 and 3, matching the three placeholders in
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getLongName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DiseasesForCulture model) {
    // Slots 1 to 3 fill the SET list and slot 4 the WHERE clause, both from the same getId value.
    // The update therefore rewrites name and longName of the row whose id the model already holds,
    // and cannot move a row to a new id.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getLongName());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DiseasesForCulture model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DiseasesForCulture model) {
    // The OrDefault reads give a default value rather than throwing when a column is null or
    // missing from the cursor, so a query that selects only some columns still loads.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setLongName(cursor.getStringOrDefault("longName"));
  }

  @Override
  public final boolean exists(DiseasesForCulture model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id; hasData reports whether that count is above
    // zero.
    return SQLite.selectCountOf()
    .from(DiseasesForCulture.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DiseasesForCulture model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means running this again leaves an existing table and its rows untouched.
    return "CREATE TABLE IF NOT EXISTS `DiseasesForCulture`(`id` INTEGER, `name` TEXT, `longName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    return "`DiseasesForCulture`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DiseasesForCulture`(`id`,`name`,`longName`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DiseasesForCulture` SET `id`=?,`name`=?,`longName`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DiseasesForCulture` WHERE `id`=?";
  }

  @Override
  public final DiseasesForCulture newInstance() {
    return new DiseasesForCulture();
  }
}
