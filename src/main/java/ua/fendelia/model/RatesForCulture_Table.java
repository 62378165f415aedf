/*
 * Maps the RatesForCulture model to the SQLite table `application_rates_for_cultures` through
 * DBFlow's ModelAdapter, a table whose name differs from the class name. Each row links a product
 * id and a culture id with a minimum and maximum norm, stored as REAL values, and is keyed by its
 * own integer id. The bind methods fill the placeholders of the SQL strings at the end in the same
 * column order, and loadFromCursor reads the row back into the model. The product and culture ids
 * are plain integers here; this adapter neither loads nor checks the rows they point to.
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

public final class RatesForCulture_Table extends ModelAdapter<RatesForCulture> {

  public static final Property<Integer> id = new Property<Integer>(RatesForCulture.class, "id");

  public static final Property<Integer> product_id = new Property<Integer>(RatesForCulture.class, "product_id");

  public static final Property<Integer> culture_id = new Property<Integer>(RatesForCulture.class, "culture_id");

  public static final Property<Double> normMax = new Property<Double>(RatesForCulture.class, "normMax");

  public static final Property<Double> normMin = new Property<Double>(RatesForCulture.class, "normMin");

  /**
   * Order matches the INSERT and UPDATE column lists and is returned as-is by
   * getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, product_id, culture_id, normMax, normMin};

  public RatesForCulture_Table(DatabaseDefinition databaseDefinition){
    super(databaseDefinition);
  }

  @Override
  public final Class<RatesForCulture> getModelClass() {
    return RatesForCulture.class;
  }

  @Override
  public final RatesForCulture newInstance(){
    return new RatesForCulture();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both bare and backtick-quoted names match; any other name throws.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`product_id`": {
        return product_id;
      }
      case "`culture_id`": {
        return culture_id;
      }
      case "`normMax`": {
        return normMax;
      }
      case "`normMin`": {
        return normMin;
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
  public final void bindToInsertValues(ContentValues values, RatesForCulture model) {
    values.put("`id`", model.getId());
    values.put("`product_id`", model.getProductId());
    values.put("`culture_id`", model.getCultureId());
    values.put("`normMax`", model.getNormMax());
    values.put("`normMin`", model.getNormMin());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RatesForCulture model,
      int start) {
    // With start 0, id fills slot 1 and normMin slot 5, the five placeholders of the INSERT.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getProductId());
    statement.bindLong(3 + start, model.getCultureId());
    // The two norms are bound as doubles to match their REAL columns.
    statement.bindDouble(4 + start, model.getNormMax());
    statement.bindDouble(5 + start, model.getNormMin());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RatesForCulture model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getProductId());
    statement.bindLong(3, model.getCultureId());
    statement.bindDouble(4, model.getNormMax());
    statement.bindDouble(5, model.getNormMin());
    // Slot 6 is the WHERE id, repeated from slot 1, so the update targets the row holding the
    // model's current id.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RatesForCulture model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RatesForCulture model) {
    // Missing or NULL columns fall back to defaults instead of failing, so a partial projection
    // still loads.
    model.setId(cursor.getIntOrDefault("id"));
    model.setProductId(cursor.getIntOrDefault("product_id"));
    model.setCultureId(cursor.getIntOrDefault("culture_id"));
    model.setNormMax(cursor.getDoubleOrDefault("normMax"));
    model.setNormMin(cursor.getDoubleOrDefault("normMin"));
  }

  @Override
  public final boolean exists(RatesForCulture model, DatabaseWrapper wrapper) {
    // True when a row with this model's id is present; only the id takes part in the check.
    return SQLite.selectCountOf()
    .from(RatesForCulture.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RatesForCulture model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `application_rates_for_cultures`(`id`,`product_id`,`culture_id`,`normMax`,`normMin`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps repeated creation from failing on an existing table.
    return "CREATE TABLE IF NOT EXISTS `application_rates_for_cultures`(`id` INTEGER, `product_id` INTEGER, `culture_id` INTEGER, `normMax` REAL, `normMin` REAL, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `application_rates_for_cultures` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`application_rates_for_cultures`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `application_rates_for_cultures` SET `id`=?,`product_id`=?,`culture_id`=?,`normMax`=?,`normMin`=? WHERE `id`=?";
  }
}
