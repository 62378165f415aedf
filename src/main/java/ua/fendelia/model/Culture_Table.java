/*
 * Maps Culture objects to rows of the `Culture` SQLite table through DBFlow's ModelAdapter. The
 * static Property fields name each column for query building, and ALL_COLUMN_PROPERTIES lists them
 * in the same order as the INSERT and UPDATE column lists. Writes go through the bind methods,
 * which fill the placeholders of the query strings returned further down. Reads go through
 * loadFromCursor, which also runs a second query to fetch the linked Features row. The `id` column
 * is the primary key used by exists, delete and the update's WHERE clause.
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

public final class Culture_Table extends ModelAdapter<Culture> {
  /**
   * Primary key column; getPrimaryConditionClause compares it with the model's id.
   */
  public static final Property<Integer> id = new Property<Integer>(Culture.class, "id");

  public static final Property<String> name = new Property<String>(Culture.class, "name");

  public static final Property<String> picture = new Property<String>(Culture.class, "picture");

  public static final Property<String> description = new Property<String>(Culture.class, "description");

  /**
   * Holds only the id of the linked Features object, not the object itself, and is typed Long
   * while the other numeric columns are Integer.
   */
  public static final Property<Long> featuresId = new Property<Long>(Culture.class, "featuresId");

  public static final Property<Integer> groupId = new Property<Integer>(Culture.class, "groupId");

  public static final Property<String> emptySchemaImage = new Property<String>(Culture.class, "emptySchemaImage");

  public static final Property<Integer> sortOrder = new Property<Integer>(Culture.class, "sortOrder");

  /**
   * Order matches the column lists in getCompiledStatementQuery and getUpdateStatementQuery, and
   * getAllColumnProperties returns this array as is. Adding a column means changing this array,
   * both query strings, the creation query and every bind method together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,picture,description,featuresId,groupId,emptySchemaImage,sortOrder};

  public Culture_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Culture> getModelClass() {
    return Culture.class;
  }

  @Override
  public final Culture newInstance() {
    return new Culture();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either "name" or "`name`"; both reach the "`name`" case. An
    // unknown name throws IllegalArgumentException rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`picture`": {
        return picture;
      }
      case "`description`": {
        return description;
      }
      case "`featuresId`": {
        return featuresId;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`emptySchemaImage`": {
        return emptySchemaImage;
      }
      case "`sortOrder`": {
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
  public final void bindToInsertValues(ContentValues values, Culture model) {
    // Keys are backtick-quoted, the same form the SQL strings use.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`picture`", model.getPicture());
    values.put("`description`", model.getDescription());
    // A null Features writes SQL NULL to featuresId. Otherwise only its id is stored, so the
    // Features row itself is not saved here.
    if (model.getFeatures() != null) {
      values.put("`featuresId`", model.getFeatures().getId());
    } else {
      values.putNull("`featuresId`");
    }

    values.put("`groupId`", model.getGroupId());
    values.put("`emptySchemaImage`", model.getEmptySchemaImage());
    values.put("`sortOrder`", model.getSortOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Culture model, int start) {
    // start offsets every index, so the eight values fill placeholders start+1 through start+8 in
    // the column order of getCompiledStatementQuery. For example, start 0 binds id to 1 and
    // sortOrder to 8.
    statement.bindLong(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getName());
    statement.bindStringOrNull(start + 3, model.getPicture());
    statement.bindStringOrNull(start + 4, model.getDescription());
    if (model.getFeatures() != null) {
      statement.bindLong(start + 5, model.getFeatures().getId());
    } else {
      statement.bindNull(start + 5);
    }

    statement.bindLong(start + 6, model.getGroupId());
    statement.bindStringOrNull(start + 7, model.getEmptySchemaImage());
    statement.bindLong(start + 8, model.getSortOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Culture model) {
    // Indexes 1 to 8 match the SET list of getUpdateStatementQuery. Index 9 binds the id again for
    // WHERE `id`=?, so the row is located by the model's current id.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getPicture());
    statement.bindStringOrNull(4, model.getDescription());
    if (model.getFeatures() != null) {
      statement.bindLong(5, model.getFeatures().getId());
    } else {
      statement.bindNull(5);
    }

    statement.bindLong(6, model.getGroupId());
    statement.bindStringOrNull(7, model.getEmptySchemaImage());
    statement.bindLong(8, model.getSortOrder());
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Culture model) {
    // The only placeholder is the `id` in getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // featuresId is a foreign key to the Features table, whose name is read from FlowManager when
    // this string is built. NO ACTION on update and delete means removing a Features row leaves
    // the id in place here.
    return "CREATE TABLE IF NOT EXISTS `Culture`(`id` INTEGER, `name` TEXT, `picture` TEXT, `description` TEXT, `featuresId` INTEGER, `groupId` INTEGER, `emptySchemaImage` TEXT, `sortOrder` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`featuresId`) REFERENCES "+ FlowManager.getTableName(Features.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Culture model) {
    // Each value is read by column name. A missing or NULL column falls back to a default: 0 for
    // int and null for String.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setPicture(cursor.getStringOrDefault("picture"));
    model.setDescription(cursor.getStringOrDefault("description"));
    // An index of -1 means the cursor has no featuresId column, for example a select that left it
    // out. In that case, or when the value is NULL, features is set to null and no query runs.
    int index_featuresId = cursor.getColumnIndex("featuresId");
    if(index_featuresId != -1 && !cursor.isNull(index_featuresId)) {
      // Runs one extra single-row query per Culture row loaded. querySingle gives null when no
      // Features row has that id.
      model.setFeatures(SQLite.select()
      .from(Features.class)
      .where()
      .and(Features_Table.id.eq(cursor.getLong(index_featuresId)))
      .querySingle());
    } else {
      model.setFeatures(null);
    }

    model.setGroupId(cursor.getIntOrDefault("groupId"));
    model.setEmptySchemaImage(cursor.getStringOrDefault("emptySchemaImage"));
    model.setSortOrder(cursor.getIntOrDefault("sortOrder"));
  }

  @Override
  public final boolean exists(Culture model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary key clause through the given wrapper; hasData is true
    // when at least one row matches.
    return SQLite.selectCountOf()
    .from(Culture.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Culture model) {
    // Only id goes in the clause, so two Culture objects with the same id address the same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Culture`(`id`,`name`,`picture`,`description`,`featuresId`,`groupId`,`emptySchemaImage`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Culture` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Culture`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Culture` SET `id`=?,`name`=?,`picture`=?,`description`=?,`featuresId`=?,`groupId`=?,`emptySchemaImage`=?,`sortOrder`=? WHERE `id`=?";
  }
}
