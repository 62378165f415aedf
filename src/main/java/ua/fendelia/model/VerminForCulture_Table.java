/*
 * Maps VerminForCulture objects to and from the `VerminForCulture` SQLite table for DBFlow. The
 * table has four columns: id, name, cultureGroupId and longName, with id as the primary key. The
 * static Property fields name those columns for building queries. ALL_COLUMN_PROPERTIES lists them
 * in the same order as the insert and update SQL, so each bind method's placeholder positions line
 * up with those strings. Rows are read back through loadFromCursor, and the id column alone
 * identifies a row for exists, update and delete.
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

public final class VerminForCulture_Table extends ModelAdapter<VerminForCulture> {
  public static final Property<Integer> id = new Property<Integer>(VerminForCulture.class, "id");

  public static final Property<String> name = new Property<String>(VerminForCulture.class, "name");

  public static final Property<Integer> cultureGroupId = new Property<Integer>(VerminForCulture.class, "cultureGroupId");

  public static final Property<String> longName = new Property<String>(VerminForCulture.class, "longName");

  /**
   * The order here matches the column order of the SQL strings below; keep both in step when
   * adding a column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,cultureGroupId,longName};

  public VerminForCulture_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VerminForCulture> getModelClass() {
    return VerminForCulture.class;
  }

  @Override
  public final VerminForCulture newInstance() {
    return new VerminForCulture();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either a bare name such as id or an already backticked one,
    // and both reach the "`id`" case. Any other name, including a column of another table, throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`cultureGroupId`": {
        return cultureGroupId;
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
  public final void bindToInsertValues(ContentValues values, VerminForCulture model) {
    // Keys are the backticked column names, matching the quoting used in the SQL strings.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`cultureGroupId`", model.getCultureGroupId());
    values.put("`longName`", model.getLongName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VerminForCulture model, int start) {
    // Positions follow the column order of getCompiledStatementQuery, and start shifts them all.
    // With start 0, id goes to index 1 and longName to 4; with start 2, they go to 3 and 6.
    statement.bindLong(1 + start, model.getId());
    // bindStringOrNull binds SQL NULL when the name is null instead of failing.
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindLong(3 + start, model.getCultureGroupId());
    statement.bindStringOrNull(4 + start, model.getLongName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VerminForCulture model) {
    // Indices 1 to 4 fill the SET list of getUpdateStatementQuery, so the id is written back with
    // its current value.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindLong(3, model.getCultureGroupId());
    statement.bindStringOrNull(4, model.getLongName());
    // The fifth placeholder is the WHERE clause. For a model with id 7, both index 1 and index 5
    // get 7, so the row keyed 7 is the one updated.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VerminForCulture model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VerminForCulture model) {
    // Each getter finds the column by name and falls back to a default when the column is absent
    // from the cursor or holds NULL, so narrower projections load without throwing.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setCultureGroupId(cursor.getIntOrDefault("cultureGroupId"));
    model.setLongName(cursor.getStringOrDefault("longName"));
  }

  @Override
  public final boolean exists(VerminForCulture model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary key clause and reports whether a row with the model's id is
    // present.
    return SQLite.selectCountOf()
    .from(VerminForCulture.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VerminForCulture model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is in the key, so two models with equal ids address the same row whatever their
    // other fields hold.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VerminForCulture`(`id`,`name`,`cultureGroupId`,`longName`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement do nothing when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `VerminForCulture`(`id` INTEGER, `name` TEXT, `cultureGroupId` INTEGER, `longName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VerminForCulture` SET `id`=?,`name`=?,`cultureGroupId`=?,`longName`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VerminForCulture` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`VerminForCulture`";
  }
}
