/*
 * Maps PictureForDiseases objects to the `PictureForDiseases` SQLite table for DBFlow. Unlike the
 * pests-for-product adapter it holds no object relations: diseasesForCultureId is stored as a
 * plain integer with no foreign-key constraint, so loading a row runs no extra queries. The static
 * Property fields name the three columns for typed queries, and every insert, update and delete
 * binding follows the placeholder order of the SQL strings at the end of the class.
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

public final class PictureForDiseases_Table extends ModelAdapter<PictureForDiseases> {

  public static final Property<Integer> id = new Property<>(PictureForDiseases.class, "id");

  public static final Property<String> pictureName = new Property<>(PictureForDiseases.class, "pictureName");

  public static final Property<Integer> diseasesForCultureId = new Property<>(PictureForDiseases.class, "diseasesForCultureId");

  /**
   * Same order as the INSERT column list; getAllColumnProperties returns this shared array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,pictureName,diseasesForCultureId};

  public PictureForDiseases_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PictureForDiseases> getModelClass() {
    return PictureForDiseases.class;
  }

  @Override
  public final PictureForDiseases newInstance() {
    return new PictureForDiseases();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts quoted or bare names; unknown names throw IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`pictureName`": {
        return pictureName;
      }
      case "`diseasesForCultureId`": {
        return diseasesForCultureId;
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
  public final void bindToInsertValues(ContentValues values, PictureForDiseases model) {
    values.put("`id`", model.getId());
    // ContentValues accepts a null String, so a missing pictureName is stored as NULL.
    values.put("`pictureName`", model.getPictureName());
    values.put("`diseasesForCultureId`", model.getDiseasesForCultureId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PictureForDiseases model, int start) {
    statement.bindLong( 1 + start, model.getId());
    // bindStringOrNull binds SQL NULL when the name is null; the start offset shifts all three
    // placeholders, so with start 3 the id goes to placeholder 4.
    statement.bindStringOrNull( 2 + start, model.getPictureName());
    statement.bindLong( 3 + start, model.getDiseasesForCultureId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PictureForDiseases model) {
    // Placeholders 1 to 3 fill the SET list and 4 repeats the id for the WHERE clause, so the row
    // updated is the one whose id the model currently holds.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getPictureName());
    statement.bindLong(3, model.getDiseasesForCultureId());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PictureForDiseases model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Only id is the primary key; pictureName is TEXT and may hold NULL.
    return "CREATE TABLE IF NOT EXISTS `PictureForDiseases`(`id` INTEGER, `pictureName` TEXT, `diseasesForCultureId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PictureForDiseases model) {
    // Each value falls back to the cursor's default when its column is absent or NULL.
    model.setId( cursor.getIntOrDefault("id"));
    model.setPictureName( cursor.getStringOrDefault("pictureName"));
    model.setDiseasesForCultureId( cursor.getIntOrDefault("diseasesForCultureId"));
  }

  @Override
  public final boolean exists(PictureForDiseases model, DatabaseWrapper wrapper) {
    // Counts rows matching getPrimaryConditionClause, which tests the model's id alone.
    return SQLite.selectCountOf()
    .from(PictureForDiseases.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PictureForDiseases model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PictureForDiseases`(`id`,`pictureName`,`diseasesForCultureId`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PictureForDiseases` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PictureForDiseases`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PictureForDiseases` SET `id`=?,`pictureName`=?,`diseasesForCultureId`=? WHERE `id`=?";
  }
}
