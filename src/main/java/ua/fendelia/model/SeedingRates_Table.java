/*
 * Maps SeedingRates objects to the `seeding_rates` table, storing a culture_id and a norm value
 * under an id key. The norm column is declared REAL; it is written with bindDouble and read with
 * getDoubleOrDefault. The id and culture_id columns are integers bound with bindLong. The bind
 * methods follow the placeholder order of the insert and update SQL, and all lookups, updates and
 * deletes match on id alone.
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

public final class SeedingRates_Table extends ModelAdapter<SeedingRates> {
  public static final Property<Integer> id = new Property<Integer>(SeedingRates.class, "id");

  public static final Property<Integer> culture_id = new Property<Integer>(SeedingRates.class, "culture_id");

  /**
   * Typed as Double to match the REAL column in the creation query.
   */
  public static final Property<Double> norm = new Property<Double>(SeedingRates.class, "norm");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,culture_id,norm};

  public SeedingRates_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SeedingRates> getModelClass() {
    return SeedingRates.class;
  }

  @Override
  public final SeedingRates newInstance() {
    return new SeedingRates();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting normalizes the name, so "norm" and "`norm`" both return this table's norm property.
    // A column name from another table throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`culture_id`":  {
        return culture_id;
      }
      case "`norm`":  {
        return norm;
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
  public final void bindToInsertValues(ContentValues values, SeedingRates model) {
    // ContentValues keys use the quoted column names, and the model's getCultureId feeds the
    // culture_id column.
    values.put("`id`", model.getId());
    values.put("`culture_id`", model.getCultureId());
    values.put("`norm`", model.getNorm());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SeedingRates model,
      int start) {
    // With start 0 the values go to slots 1, 2 and 3, matching the (?,?,?) of the insert query.
    // norm is bound with bindDouble so a fractional value such as 2.5 keeps its fraction.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getCultureId());
    statement.bindDouble(3 + start, model.getNorm());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SeedingRates model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getCultureId());
    statement.bindDouble(3, model.getNorm());
    // The fourth slot is the WHERE `id`=? placeholder of the update query.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SeedingRates model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SeedingRates model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setCultureId(cursor.getIntOrDefault("culture_id"));
    model.setNorm(cursor.getDoubleOrDefault("norm"));
  }

  @Override
  public final boolean exists(SeedingRates model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(SeedingRates.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SeedingRates model) {
    OperatorGroup clause = OperatorGroup.clause();
    // exists builds a count query with this clause and returns whether a row with the model's id
    // is present.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `seeding_rates`(`id`,`culture_id`,`norm`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Declaring id as the primary key keeps ids unique, so the id-keyed update and delete reach at
    // most one row.
    return "CREATE TABLE IF NOT EXISTS `seeding_rates`(`id` INTEGER, `culture_id` INTEGER, `norm` REAL, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `seeding_rates` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`seeding_rates`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `seeding_rates` SET `id`=?,`culture_id`=?,`norm`=? WHERE `id`=?";
  }
}
