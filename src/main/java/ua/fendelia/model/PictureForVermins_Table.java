/*
 * Maps PictureForVermins objects to and from the `PictureForVermins` SQLite table for DBFlow. It
 * holds the typed column properties used in queries and the SQL text for create, insert, update
 * and delete. Each SQL string is paired with a bind method, so the placeholder order in the query
 * getters must match the binding order in the bind methods. Rows are read back through
 * loadFromCursor, and exists and getPrimaryConditionClause find a row by its id alone.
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

public final class PictureForVermins_Table extends ModelAdapter<PictureForVermins> {
  /**
   * Column property for the primary key id column
   */
  public static final Property<Integer> id = new Property<Integer>(PictureForVermins.class, "id");

  /**
   * Column property for the pictureName column
   */
  public static final Property<String> pictureName = new Property<String>(PictureForVermins.class, "pictureName");

  /**
   * Column property for the verminForCultureId column
   */
  public static final Property<Integer> verminForCultureId = new Property<Integer>(PictureForVermins.class, "verminForCultureId");

  /**
   * Keeps the same column order as the creation and insert SQL below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,pictureName,verminForCultureId};

  public PictureForVermins_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PictureForVermins> getModelClass() {
    return PictureForVermins.class;
  }

  @Override
  public final PictureForVermins newInstance() {
    return new PictureForVermins();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a plain name in backticks, so both "id" and "`id`" reach the `id` case.
    // An unknown name, such as "name", falls to default and throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`pictureName`": {
        return pictureName;
      }
      case "`verminForCultureId`": {
        return verminForCultureId;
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
  public final void bindToInsertValues(ContentValues values, PictureForVermins model) {
    values.put("`id`", model.getId());
    values.put("`pictureName`", model.getPictureName());
    values.put("`verminForCultureId`", model.getVerminForCultureId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PictureForVermins model, int start) {
    // Placeholders are shifted by start so this binding fits a statement whose parameters begin
    // after index start. With start 0, id, pictureName and verminForCultureId go to 1, 2 and 3.
    // bindStringOrNull writes SQL NULL for a null picture name.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getPictureName());
    statement.bindLong(3 + start, model.getVerminForCultureId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PictureForVermins model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getPictureName());
    statement.bindLong(3, model.getVerminForCultureId());
    // The fourth placeholder is the WHERE `id`=? of the update query. It receives the model's id
    // again, so the row is matched by the same id that is written to position 1.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PictureForVermins model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PictureForVermins model) {
    // Columns are looked up by name, so the cursor's column order does not matter. The OrDefault
    // getters give a default value instead of failing when a column is absent or null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setPictureName(cursor.getStringOrDefault("pictureName"));
    model.setVerminForCultureId(cursor.getIntOrDefault("verminForCultureId"));
  }

  @Override
  public final boolean exists(PictureForVermins model, DatabaseWrapper wrapper) {
    // Counts the rows that match the clause from getPrimaryConditionClause, so existence depends
    // on id alone and the other columns are ignored.
    return SQLite.selectCountOf()
    .from(PictureForVermins.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PictureForVermins model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run without error on a database that already has the table. id is
    // the primary key.
    return "CREATE TABLE IF NOT EXISTS `PictureForVermins`(`id` INTEGER, `pictureName` TEXT, `verminForCultureId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PictureForVermins`(`id`,`pictureName`,`verminForCultureId`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PictureForVermins` SET `id`=?,`pictureName`=?,`verminForCultureId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PictureForVermins` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PictureForVermins`";
  }
}
