/*
 * Maps DescriptionForCropProcessing objects to the `DescriptionForCropProcessing` table. The
 * model's performMethods reference is stored as the integer column descriptionId, a foreign key to
 * the PerformMethods table; the model has no field of that name. The bind methods write that id,
 * or NULL, into the INSERT, UPDATE and DELETE strings below. loadFromCursor runs a second query to
 * fetch the PerformMethods row back. id is the primary key used by exists, delete and the update's
 * WHERE clause.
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

public final class DescriptionForCropProcessing_Table extends ModelAdapter<DescriptionForCropProcessing> {
  public static final Property<Integer> id = new Property<Integer>(DescriptionForCropProcessing.class, "id");

  /**
   * Column for the linked PerformMethods id. The model exposes it only through getPerformMethods
   * and setPerformMethods, not as a plain int.
   */
  public static final Property<Integer> descriptionId = new Property<Integer>(DescriptionForCropProcessing.class, "descriptionId");

  public static final Property<Integer> cropProcessingId = new Property<Integer>(DescriptionForCropProcessing.class, "cropProcessingId");

  /**
   * Same order as the column lists of the INSERT and UPDATE strings; change them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,descriptionId,cropProcessingId};

  public DescriptionForCropProcessing_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DescriptionForCropProcessing> getModelClass() {
    return DescriptionForCropProcessing.class;
  }

  @Override
  public final DescriptionForCropProcessing newInstance() {
    return new DescriptionForCropProcessing();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts names with or without backticks. Any column outside the three listed throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`descriptionId`": {
        return descriptionId;
      }
      case "`cropProcessingId`": {
        return cropProcessingId;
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
  public final void bindToInsertValues(ContentValues values, DescriptionForCropProcessing model) {
    values.put("`id`", model.getId());
    // A null PerformMethods writes SQL NULL to descriptionId. Otherwise only its id is stored, and
    // the PerformMethods row itself is not saved here.
    if (model.getPerformMethods() != null) {
      values.put("`descriptionId`", model.getPerformMethods().getId());
    } else {
      values.putNull("`descriptionId`");
    }

    values.put("`cropProcessingId`", model.getCropProcessingId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DescriptionForCropProcessing model, int start) {
    // Values fill placeholders start+1 to start+3. With start 0, id goes to 1, the PerformMethods
    // id or NULL to 2, and cropProcessingId to 3.
    statement.bindLong(start + 1, model.getId());
    if (model.getPerformMethods() != null) {
      statement.bindLong(start + 2, model.getPerformMethods().getId());
    } else {
      statement.bindNull(start + 2);
    }

    statement.bindLong(start + 3, model.getCropProcessingId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DescriptionForCropProcessing model) {
    // Indexes 1 to 3 fill the SET list. Index 4 repeats the id for WHERE `id`=?.
    statement.bindLong(1, model.getId());
    if (model.getPerformMethods() != null) {
      statement.bindLong(2, model.getPerformMethods().getId());
    } else {
      statement.bindNull(2);
    }

    statement.bindLong(3, model.getCropProcessingId());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DescriptionForCropProcessing model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // descriptionId references the `id` of the PerformMethods table, whose name comes from
    // FlowManager. NO ACTION on update and delete leaves the stored id in place when that row
    // changes or is removed.
    return "CREATE TABLE IF NOT EXISTS `DescriptionForCropProcessing`(`id` INTEGER, `descriptionId` INTEGER, `cropProcessingId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`descriptionId`) REFERENCES "+ FlowManager.getTableName(PerformMethods.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DescriptionForCropProcessing model) {
    // A missing or NULL column yields 0 for the int fields.
    model.setId(cursor.getIntOrDefault("id"));
    // An index of -1 means the cursor lacks the column. In that case, or when the value is NULL,
    // performMethods becomes null and no query runs.
    int index_descriptionId = cursor.getColumnIndex("descriptionId");
    if(index_descriptionId != -1 && !cursor.isNull(index_descriptionId)) {
      // Runs one extra single-row query per loaded row, reading the stored id with getInt.
      // querySingle gives null when no PerformMethods row matches.
      model.setPerformMethods(SQLite.select()
      .from(PerformMethods.class)
      .where()
      .and(PerformMethods_Table.id.eq(cursor.getInt(index_descriptionId)))
      .querySingle());
    } else {
      model.setPerformMethods(null);
    }

    model.setCropProcessingId(cursor.getIntOrDefault("cropProcessingId"));
  }

  @Override
  public final boolean exists(DescriptionForCropProcessing model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary key through the given wrapper; true when at least one
    // matches.
    return SQLite.selectCountOf()
    .from(DescriptionForCropProcessing.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DescriptionForCropProcessing model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is compared, so models that share an id address the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DescriptionForCropProcessing`(`id`,`descriptionId`,`cropProcessingId`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DescriptionForCropProcessing` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DescriptionForCropProcessing`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DescriptionForCropProcessing` SET `id`=?,`descriptionId`=?,`cropProcessingId`=? WHERE `id`=?";
  }
}
