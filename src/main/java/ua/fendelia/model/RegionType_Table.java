/*
 * Maps RegionType objects to the `RegionType` SQLite table through DBFlow's ModelAdapter. It names
 * the two columns as typed properties, binds a model's id and name to prepared insert, update and
 * delete statements or to ContentValues, and fills a model back from a cursor row. The SQL strings
 * and the bind methods must agree on column order and placeholder positions, because each bind
 * writes to a fixed index. The id column is the primary key and the only column used to find,
 * update, delete or check a row.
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

public final class RegionType_Table extends ModelAdapter<RegionType> {
  /**
   * Typed column handles used to build queries. Their order in ALL_COLUMN_PROPERTIES follows the
   * column order of the insert query.
   */
  public static final Property<Long> id = new Property<Long>(RegionType.class, "id");

  public static final Property<String> name = new Property<String>(RegionType.class, "name");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public RegionType_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RegionType> getModelClass() {
    return RegionType.class;
  }

  @Override
  public final RegionType newInstance() {
    return new RegionType();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets plain and backticked names both match, so "id" and "`id`" each return the
    // id property. Any other name, such as "code", throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`name`":  {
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
  public final void bindToInsertValues(ContentValues values, RegionType model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RegionType model,
      int start) {
    // start shifts both placeholders, so with start 0 the id goes to slot 1 and the name to slot 2
    // of the insert query.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RegionType model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    // The third slot is the WHERE `id`=? of the update query. Binding the same id there rewrites
    // the row keyed by the model's current id.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RegionType model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RegionType model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
  }

  @Override
  public final boolean exists(RegionType model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(RegionType.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RegionType model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RegionType`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RegionType`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RegionType` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`RegionType`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RegionType` SET `id`=?,`name`=? WHERE `id`=?";
  }
}
