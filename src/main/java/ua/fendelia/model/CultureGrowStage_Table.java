/*
 * Maps CultureGrowStage objects to the CultureGrowStage SQLite table and back through the DBFlow
 * ModelAdapter callbacks. All five columns are copied directly from the model's fields. No foreign
 * key is declared, so cultureId is a bare integer and loading a row needs no further queries. The
 * bind methods fill insert, update and delete statements in the column order of the SQL strings
 * below, and id alone identifies a row for exists, update and delete.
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

public final class CultureGrowStage_Table extends ModelAdapter<CultureGrowStage> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id =
      new Property<Integer>(CultureGrowStage.class, "id");

  public static final Property<String> name =
      new Property<String>(CultureGrowStage.class, "name");

  public static final Property<Integer> cultureId =
      new Property<Integer>(CultureGrowStage.class, "cultureId");

  public static final Property<String> image =
      new Property<String>(CultureGrowStage.class, "image");

  public static final Property<Integer> stageOrder =
      new Property<Integer>(CultureGrowStage.class, "stageOrder");

  /**
   * Column order here matches the insert and update SQL: id, name, cultureId, image, stageOrder.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,cultureId,image,stageOrder};

  public CultureGrowStage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CultureGrowStage> getModelClass() {
    return CultureGrowStage.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added when missing, so id and `id` both match; anything else throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`cultureId`": {
        return cultureId;
      }
      case "`image`": {
        return image;
      }
      case "`stageOrder`": {
        return stageOrder;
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
  public final void bindToInsertValues(ContentValues values,
      CultureGrowStage model) {
    values.put("`id`", model.getId());
    // ContentValues.put accepts a null String and stores NULL for a missing name or image.
    values.put("`name`", model.getName());
    values.put("`cultureId`", model.getCultureId());
    values.put("`image`", model.getImage());
    values.put("`stageOrder`", model.getStageOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CultureGrowStage model, int start) {
    // Offsetting by start lets these five values follow earlier parameters; with start 0 they take
    // slots 1 to 5.
    statement.bindLong(start + 1, model.getId());
    // bindStringOrNull binds SQL NULL when the string is null, so a stage without a name or image
    // still inserts.
    statement.bindStringOrNull(start + 2, model.getName());
    statement.bindLong(start + 3, model.getCultureId());
    statement.bindStringOrNull(start + 4, model.getImage());
    statement.bindLong(start + 5, model.getStageOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      CultureGrowStage model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindLong(3, model.getCultureId());
    statement.bindStringOrNull(4, model.getImage());
    statement.bindLong(5, model.getStageOrder());
    // The sixth parameter is the WHERE id, matched against the id written to slot 1.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      CultureGrowStage model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      CultureGrowStage model) {
    // Missing or NULL columns fall back to the cursor defaults instead of throwing, for ints and
    // strings alike.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    // cultureId is read as a plain int, not resolved into an object, so a NULL here becomes the
    // cursor default rather than an absent reference.
    model.setCultureId(cursor.getIntOrDefault("cultureId"));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setStageOrder(cursor.getIntOrDefault("stageOrder"));
  }

  @Override
  public final boolean exists(CultureGrowStage model, DatabaseWrapper wrapper) {
    // Counts rows with this id; true when at least one exists.
    return SQLite.selectCountOf().from(CultureGrowStage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CultureGrowStage model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Unlike the link tables, no FOREIGN KEY is declared, so cultureId may hold an id with no
    // matching culture row.
    return "CREATE TABLE IF NOT EXISTS `CultureGrowStage`(`id` INTEGER, `name` TEXT, `cultureId` INTEGER, `image` TEXT, `stageOrder` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CultureGrowStage`(`id`,`name`,`cultureId`,`image`,`stageOrder`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`CultureGrowStage`";
  }

  @Override
  public final CultureGrowStage newInstance() {
    return new CultureGrowStage();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id is set and also used as the WHERE key, which is why six values are bound for five
    // columns.
    return "UPDATE `CultureGrowStage` SET `id`=?,`name`=?,`cultureId`=?,`image`=?,`stageOrder`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CultureGrowStage` WHERE `id`=?";
  }
}
