/*
 * Maps CultureForCropProcessing objects to rows of a SQLite table with the columns id,
 * cropProcessingId and cultureId, and back again, through the DBFlow ModelAdapter callbacks. The
 * static Property fields name the columns for query building. The bind methods copy a model's
 * fields into insert, update and delete statements in the same column order as the SQL strings
 * returned further down, and loadFromCursor copies a row back into a model. The culture link is
 * stored only as the culture's id, so reading a row runs a second select against the Culture table
 * to rebuild that object. Rows are identified by id alone, which drives exists, update and delete.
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

public final class CultureForCropProcessing_Table extends ModelAdapter<CultureForCropProcessing> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id =
      new Property<Integer>(CultureForCropProcessing.class, "id");

  public static final Property<Integer> cropProcessingId =
      new Property<Integer>(CultureForCropProcessing.class, "cropProcessingId");

  public static final Property<Integer> cultureId =
      new Property<Integer>(CultureForCropProcessing.class, "cultureId");

  /**
   * Column order here matches the insert and update SQL below: id, cropProcessingId, cultureId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,cropProcessingId,cultureId};

  public CultureForCropProcessing_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CultureForCropProcessing> getModelClass() {
    return CultureForCropProcessing.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both id and `id` reach the same case; any
    // other name falls to the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`cropProcessingId`": {
        return cropProcessingId;
      }
      case "`cultureId`": {
        return cultureId;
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
      CultureForCropProcessing model) {
    // Keys keep the backtick quoting used in the SQL strings.
    values.put("`id`", model.getId());
    values.put("`cropProcessingId`", model.getCropProcessingId());
    // Only the culture's id is stored; a model with no culture writes SQL NULL into cultureId
    // instead of failing.
    if (model.getCulture() != null) {
      values.put("`cultureId`", model.getCulture().getId());
    } else {
      values.putNull("`cultureId`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CultureForCropProcessing model, int start) {
    // Positions are offset by start so these three values can follow parameters the caller has
    // already bound; with start 0 they fill slots 1 to 3 of the insert query.
    statement.bindLong(start + 1, model.getId());
    statement.bindLong(start + 2, model.getCropProcessingId());
    if (model.getCulture() != null) {
      statement.bindLong(start + 3, model.getCulture().getId());
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      CultureForCropProcessing model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getCropProcessingId());
    if (model.getCulture() != null) {
      statement.bindLong(3, model.getCulture().getId());
    } else {
      statement.bindNull(3);
    }
    // The fourth parameter feeds the WHERE clause of the update query, so the row is matched by
    // the same id that was just written to slot 1.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      CultureForCropProcessing model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      CultureForCropProcessing model) {
    // getIntOrDefault falls back to the cursor's default int when the column is missing or null,
    // so a partial projection still loads.
    model.setId(cursor.getIntOrDefault("id"));
    model.setCropProcessingId(cursor.getIntOrDefault("cropProcessingId"));
    // A missing column gives index -1, so both an absent and a NULL cultureId leave the culture
    // null.
    int index_CultureId = cursor.getColumnIndex("cultureId");
    if(index_CultureId != -1 && !cursor.isNull(index_CultureId)) {
      // This is one extra query per loaded row; querySingle yields null if no Culture has that id,
      // so a dangling reference also ends as null.
      model.setCulture(SQLite.select()
          .from(Culture.class).where()
          .and(Culture_Table.id.eq(cursor.getInt(index_CultureId))).querySingle());
    } else {
      model.setCulture(null);
    }
  }

  @Override
  public final boolean exists(CultureForCropProcessing model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id; true when at least one exists.
    return SQLite.selectCountOf().from(CultureForCropProcessing.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      CultureForCropProcessing model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up at run time from the Culture mapping; NO ACTION means
    // deleting or renumbering a culture does not cascade to these rows.
    return "CREATE TABLE IF NOT EXISTS `CultureForCropProcessing`(`id` INTEGER, `cropProcessingId` INTEGER, `cultureId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`cultureId`) REFERENCES " + FlowManager.getTableName(Culture.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CultureForCropProcessing`(`id`,`cropProcessingId`,`cultureId`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`CultureForCropProcessing`";
  }

  @Override
  public final CultureForCropProcessing newInstance() {
    return new CultureForCropProcessing();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears both in SET and in WHERE, which is why bindToUpdateStatement binds four values
    // for three columns.
    return "UPDATE `CultureForCropProcessing` SET `id`=?,`cropProcessingId`=?,`cultureId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CultureForCropProcessing` WHERE `id`=?";
  }
}
