/*
 * Maps TechnologyCropProcessing objects to and from rows of the TechnologyCropProcessing SQLite
 * table through DBFlow's ModelAdapter contract. Writes go through bindToInsertValues,
 * bindToInsertStatement and bindToUpdateStatement. These must fill placeholders in the same column
 * order as the SQL strings returned by getCompiledStatementQuery and getUpdateStatementQuery.
 * Reads go through loadFromCursor, which rebuilds the model and loads its Features with a separate
 * query. Rows are identified only by the id column, which getPrimaryConditionClause, exists and
 * the delete statement all rely on.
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

public final class TechnologyCropProcessing_Table extends ModelAdapter<TechnologyCropProcessing> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(TechnologyCropProcessing.class, "id");

  public static final Property<Integer> productId = new Property<>(TechnologyCropProcessing.class, "productId");

  public static final Property<String> consumptionNormMin = new Property<>(TechnologyCropProcessing.class, "consumptionNormMin");

  public static final Property<String> consumptionNormMax = new Property<>(TechnologyCropProcessing.class, "consumptionNormMax");

  public static final Property<String> lastTreatmentTerm = new Property<>(TechnologyCropProcessing.class, "lastTreatmentTerm");

  public static final Property<String> maxTreatmentCount = new Property<>(TechnologyCropProcessing.class, "maxTreatmentCount");

  public static final Property<String> experience = new Property<>(TechnologyCropProcessing.class, "experience");

  public static final Property<String> amountUnit = new Property<>(TechnologyCropProcessing.class, "amountUnit");

  public static final Property<String> areaUnit = new Property<>(TechnologyCropProcessing.class, "areaUnit");

  /**
   * Foreign Key
   */
  public static final Property<Long> featuresId = new Property<>(TechnologyCropProcessing.class, "featuresId");

  /**
   * Same order as the columns in the creation and insert SQL, so the array index of a column
   * matches its position in those statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,productId,consumptionNormMin,consumptionNormMax,lastTreatmentTerm,maxTreatmentCount,experience,amountUnit,areaUnit,featuresId};

  public TechnologyCropProcessing_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<TechnologyCropProcessing> getModelClass() {
    return TechnologyCropProcessing.class;
  }

  @Override
  public final TechnologyCropProcessing newInstance() {
    return new TechnologyCropProcessing();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backtick-quotes the name first, so both "id" and "`id`" reach the same case; any name not in
    // this table throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`productId`": {
        return productId;
      }
      case "`consumptionNormMin`": {
        return consumptionNormMin;
      }
      case "`consumptionNormMax`": {
        return consumptionNormMax;
      }
      case "`lastTreatmentTerm`": {
        return lastTreatmentTerm;
      }
      case "`maxTreatmentCount`": {
        return maxTreatmentCount;
      }
      case "`experience`": {
        return experience;
      }
      case "`amountUnit`": {
        return amountUnit;
      }
      case "`areaUnit`": {
        return areaUnit;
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
      TechnologyCropProcessing model) {
    values.put("`id`", model.getId());
    values.put("`productId`", model.getProductId());
    values.put("`consumptionNormMin`", model.getConsumptionNormMin());
    values.put("`consumptionNormMax`", model.getConsumptionNormMax());
    values.put("`lastTreatmentTerm`", model.getLastTreatmentTerm());
    values.put("`maxTreatmentCount`", model.getMaxTreatmentCount());
    values.put("`experience`", model.getExperience());
    values.put("`amountUnit`", model.getAmountUnit());
    values.put("`areaUnit`", model.getAreaUnit());
    // The Features object is stored only by its id; with no Features attached, the column is
    // written as SQL NULL rather than skipped.
    if (model.getFeatures() != null) {
      values.put("`featuresId`", model.getFeatures().getId());
    } else {
      values.putNull("`featuresId`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      TechnologyCropProcessing model, int start) {
    // Positions are offset by start so the values can be bound after other arguments; with start
    // 0, id goes to placeholder 1 and featuresId to 10, matching the column list in
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getProductId());
    statement.bindStringOrNull(3 + start, model.getConsumptionNormMin());
    statement.bindStringOrNull(4 + start, model.getConsumptionNormMax());
    statement.bindStringOrNull(5 + start, model.getLastTreatmentTerm());
    statement.bindStringOrNull(6 + start, model.getMaxTreatmentCount());
    statement.bindStringOrNull(7 + start, model.getExperience());
    statement.bindStringOrNull(8 + start, model.getAmountUnit());
    statement.bindStringOrNull(9 + start, model.getAreaUnit());
    if (model.getFeatures() != null) {
      statement.bindLong(10 + start, model.getFeatures().getId());
    } else {
      statement.bindNull(10 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      TechnologyCropProcessing model) {
    // Placeholders 1 to 10 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getProductId());
    statement.bindStringOrNull(3, model.getConsumptionNormMin());
    statement.bindStringOrNull(4, model.getConsumptionNormMax());
    statement.bindStringOrNull(5, model.getLastTreatmentTerm());
    statement.bindStringOrNull(6, model.getMaxTreatmentCount());
    statement.bindStringOrNull(7, model.getExperience());
    statement.bindStringOrNull(8, model.getAmountUnit());
    statement.bindStringOrNull(9, model.getAreaUnit());
    if (model.getFeatures() != null) {
      statement.bindLong(10, model.getFeatures().getId());
    } else {
      statement.bindNull(10);
    }
    // Placeholder 11 is the WHERE id=? condition; it binds the same id as the SET clause, so the
    // update locates the row by the model's current id.
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      TechnologyCropProcessing model) {
    // The single placeholder of getDeleteStatementQuery, so deletion matches the row by id alone.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The Features table name is looked up at run time rather than written in. With NO ACTION on
    // delete, removing a Features row leaves featuresId values here pointing at nothing.
    return "CREATE TABLE IF NOT EXISTS `TechnologyCropProcessing`(`id` INTEGER, `productId` INTEGER, `consumptionNormMin` TEXT, `consumptionNormMax` TEXT, `lastTreatmentTerm` TEXT, `maxTreatmentCount` TEXT, `experience` TEXT, `amountUnit` TEXT, `areaUnit` TEXT, `featuresId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`featuresId`) REFERENCES "
        + FlowManager.getTableName(Features.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TechnologyCropProcessing model) {
    // Missing or NULL numeric columns become the cursor's default value instead of throwing, so a
    // partial projection still loads.
    model.setId(cursor.getIntOrDefault("id"));
    model.setProductId(cursor.getIntOrDefault("productId"));
    model.setConsumptionNormMin(cursor.getStringOrDefault("consumptionNormMin"));
    model.setConsumptionNormMax(cursor.getStringOrDefault("consumptionNormMax"));
    model.setLastTreatmentTerm(cursor.getStringOrDefault("lastTreatmentTerm"));
    model.setMaxTreatmentCount(cursor.getStringOrDefault("maxTreatmentCount"));
    model.setExperience(cursor.getStringOrDefault("experience"));
    model.setAmountUnit(cursor.getStringOrDefault("amountUnit"));
    model.setAreaUnit(cursor.getStringOrDefault("areaUnit"));
    // An index of -1 means the cursor's projection lacks featuresId; in that case, and for a NULL
    // value, features is cleared.
    int index_featuresId = cursor.getColumnIndex("featuresId");
    if (index_featuresId != -1 && !cursor.isNull(index_featuresId)) {
      // Runs one extra select per loaded row, so loading many rows issues as many Features
      // lookups.
      model.setFeatures(((Features)SQLite.select().from(Features.class).where().and(Features_Table.id.eq(cursor.getLong(index_featuresId))).querySingle()));
    } else {
      model.setFeatures(null);
    }
  }

  @Override
  public final boolean exists(TechnologyCropProcessing model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause on the given wrapper, so the check sees that connection's
    // state rather than a new one.
    return SQLite.selectCountOf().from(TechnologyCropProcessing.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TechnologyCropProcessing model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the id column only; the other columns play no part in matching.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TechnologyCropProcessing`(`id`,`productId`,`consumptionNormMin`,`consumptionNormMax`,`lastTreatmentTerm`,`maxTreatmentCount`,`experience`,`amountUnit`,`areaUnit`,`featuresId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TechnologyCropProcessing` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`TechnologyCropProcessing`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The table name is backtick-quoted, as in the other statements, so it stays valid in SQL.
    return "UPDATE `TechnologyCropProcessing` SET `id`=?,`productId`=?,`consumptionNormMin`=?,`consumptionNormMax`=?,`lastTreatmentTerm`=?,`maxTreatmentCount`=?,`experience`=?,`amountUnit`=?,`areaUnit`=?,`featuresId`=? WHERE `id`=?";
  }
}
