/*
 * Maps Region objects to the `Region` table through DBFlow's ModelAdapter, with four columns: id
 * as primary key, name, regionTypeId and sortOrder. Writes go through ContentValues or through
 * positional binds that match the insert, update and delete SQL column by column. Reads copy each
 * column of a cursor row into the model's setters. Lookups by exists, update and delete all key on
 * id alone, and regionTypeId is stored as a plain integer with no foreign key in the creation
 * query.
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

public final class Region_Table extends ModelAdapter<Region> {
  public static final Property<Integer> id = new Property<Integer>(Region.class, "id");

  public static final Property<String> name = new Property<String>(Region.class, "name");

  public static final Property<Integer> regionTypeId = new Property<Integer>(Region.class, "regionTypeId");

  public static final Property<Integer> sortOrder = new Property<Integer>(Region.class, "sortOrder");

  /**
   * Column order is the same here, in the insert query and in the bind indexes: id, name,
   * regionTypeId, sortOrder.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,regionTypeId,sortOrder};

  public Region_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Region> getModelClass() {
    return Region.class;
  }

  @Override
  public final Region newInstance() {
    return new Region();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are wrapped in backticks before matching, so "sortOrder" becomes "`sortOrder`" and
    // finds its property. Unknown names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`name`":  {
        return name;
      }
      case "`regionTypeId`":  {
        return regionTypeId;
      }
      case "`sortOrder`":  {
        return sortOrder;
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
  public final void bindToInsertValues(ContentValues values, Region model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`regionTypeId`", model.getRegionTypeId());
    values.put("`sortOrder`", model.getSortOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Region model,
      int start) {
    // Integer values are bound with bindLong. With start 2, id lands in slot 3 and sortOrder in
    // slot 6.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindLong(3 + start, model.getRegionTypeId());
    statement.bindLong(4 + start, model.getSortOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Region model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindLong(3, model.getRegionTypeId());
    statement.bindLong(4, model.getSortOrder());
    // Slots 1 to 4 fill the SET list and slot 5 fills the WHERE `id`=? clause, which is why id is
    // bound twice.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Region model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Region model) {
    // Columns are read by name rather than by index, so the cursor's column order does not matter.
    // The OrDefault readers supply a default when a column yields no value.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setRegionTypeId(cursor.getIntOrDefault("regionTypeId"));
    model.setSortOrder(cursor.getIntOrDefault("sortOrder"));
  }

  @Override
  public final boolean exists(Region model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Region.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Region model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only the id is compared, so rows that match on name or sortOrder but differ in id count as
    // different rows.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Region`(`id`,`name`,`regionTypeId`,`sortOrder`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Region`(`id` INTEGER, `name` TEXT, `regionTypeId` INTEGER, `sortOrder` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Region` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Region`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Region` SET `id`=?,`name`=?,`regionTypeId`=?,`sortOrder`=? WHERE `id`=?";
  }
}
