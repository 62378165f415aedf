/*
 * Maps VerminForCropProcessing objects to and from the VerminForCropProcessing table through
 * DBFlow's ModelAdapter. Two fields, vermin and features, are object references; they are written
 * as the foreign-key columns verminId and featuresId and read back by loading each referenced row
 * with its own query. Insert and update binding must follow the column order id, verminId,
 * cropProcessingId, featuresId used in the SQL strings below. Rows are matched only by id.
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

public final class VerminForCropProcessing_Table extends ModelAdapter<VerminForCropProcessing> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(VerminForCropProcessing.class, "id");

  /**
   * Foreign Key
   */
  public static final Property<Integer> verminId = new Property<>(VerminForCropProcessing.class, "verminId");

  /**
   * Not declared as a foreign key, unlike verminId and featuresId.
   */
  public static final Property<Integer> cropProcessingId = new Property<>(VerminForCropProcessing.class, "cropProcessingId");

  /**
   * Foreign Key
   */
  public static final Property<Long> featuresId = new Property<>(VerminForCropProcessing.class, "featuresId");

  /**
   * Order matches the column order of the creation, insert and update SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,verminId,cropProcessingId,featuresId};

  public VerminForCropProcessing_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<VerminForCropProcessing> getModelClass() {
    return VerminForCropProcessing.class;
  }

  @Override
  public final VerminForCropProcessing newInstance() {
    return new VerminForCropProcessing();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets plain and backtick-quoted names match; other names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`verminId`": {
        return verminId;
      }
      case "`cropProcessingId`": {
        return cropProcessingId;
      }
      case "`featuresId`": {
        return featuresId;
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
      VerminForCropProcessing model) {
    values.put("`id`", model.getId());
    // Only the referenced Vermin's id is stored; without a Vermin the column becomes NULL.
    if (model.getVermin() != null) {
      values.put("`verminId`", model.getVermin().getId());
    } else {
      values.putNull("`verminId`");
    }
    values.put("`cropProcessingId`", model.getCropProcessingId());
    if (model.getFeatures() != null) {
      values.put("`featuresId`", model.getFeatures().getId());
    } else {
      values.putNull("`featuresId`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      VerminForCropProcessing model, int start) {
    // Positions are shifted by start; with start 0 the four values fill placeholders 1 to 4 of
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    if (model.getVermin() != null) {
      statement.bindLong(2 + start, model.getVermin().getId());
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getCropProcessingId());
    if (model.getFeatures() != null) {
      statement.bindLong(4 + start, model.getFeatures().getId());
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      VerminForCropProcessing model) {
    // Placeholders 1 to 4 fill the SET list in column order.
    statement.bindLong(1, model.getId());
    if (model.getVermin() != null) {
      statement.bindLong(2, model.getVermin().getId());
    } else {
      statement.bindNull(2);
    }
    statement.bindLong(3, model.getCropProcessingId());
    if (model.getFeatures() != null) {
      statement.bindLong(4, model.getFeatures().getId());
    } else {
      statement.bindNull(4);
    }
    // Placeholder 5 is the WHERE id=? condition, bound to the same id as the SET clause.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      VerminForCropProcessing model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Both foreign keys use NO ACTION, so deleting a Vermin or Features row leaves its id in this
    // table.
    return "CREATE TABLE IF NOT EXISTS `VerminForCropProcessing`(`id` INTEGER, `verminId` INTEGER, `cropProcessingId` INTEGER, `featuresId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`verminId`) REFERENCES "
        + FlowManager.getTableName(Vermin.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`featuresId`) REFERENCES "
        + FlowManager.getTableName(Features.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VerminForCropProcessing model) {
    model.setId(cursor.getIntOrDefault("id"));
    // An index of -1 means the projection lacks the column; that case and a NULL value both leave
    // vermin null.
    int index_verminId = cursor.getColumnIndex("verminId");
    if (index_verminId != -1 && !cursor.isNull(index_verminId)) {
      // Vermin ids are read as int, while featuresId below is read as long, matching the Property
      // types declared above.
      model.setVermin(((Vermin)SQLite.select().from(Vermin.class).where().and(Vermin_Table.id.eq(cursor.getInt(index_verminId))).querySingle()));
    } else {
      model.setVermin(null);
    }
    // A missing or NULL cropProcessingId falls back to the cursor's default value.
    model.setCropProcessingId(cursor.getIntOrDefault("cropProcessingId"));
    int index_featuresId = cursor.getColumnIndex("featuresId");
    if (index_featuresId != -1 && !cursor.isNull(index_featuresId)) {
      // A second extra query per row, so each loaded object can cost up to two further selects.
      model.setFeatures(((Features)SQLite.select().from(Features.class).where().and(Features_Table.id.eq(cursor.getLong(index_featuresId))).querySingle()));
    } else {
      model.setFeatures(null);
    }
  }

  @Override
  public final boolean exists(VerminForCropProcessing model, DatabaseWrapper wrapper) {
    // The existence test uses only the id clause, on the caller's wrapper.
    return SQLite.selectCountOf().from(VerminForCropProcessing.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VerminForCropProcessing model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VerminForCropProcessing`(`id`,`verminId`,`cropProcessingId`,`featuresId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VerminForCropProcessing` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`VerminForCropProcessing`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing id placeholder is the fifth bound value in bindToUpdateStatement.
    return "UPDATE `VerminForCropProcessing` SET `id`=?,`verminId`=?,`cropProcessingId`=?,`featuresId`=? WHERE `id`=?";
  }
}
