/*
 * Maps PictureForPests objects to the `PictureForPests` SQLite table for DBFlow, mirroring the
 * disease picture adapter with pestsForCultureId in place of diseasesForCultureId. That link is a
 * plain integer column without a foreign-key constraint, so reads and writes touch only this
 * table. The static Property fields serve typed queries, getProperty resolves names back to them,
 * and the bind methods fill placeholders in the order of the SQL strings at the end of the class.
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

public final class PictureForPests_Table extends ModelAdapter<PictureForPests> {

  public static final Property<Integer> id = new Property<>(PictureForPests.class, "id");

  public static final Property<String> pictureName = new Property<>(PictureForPests.class, "pictureName");

  public static final Property<Integer> pestsForCultureId = new Property<>(PictureForPests.class, "pestsForCultureId");

  /**
   * The order id, pictureName, pestsForCultureId matches the INSERT column list and the bind
   * methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,pictureName,pestsForCultureId};

  public PictureForPests_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PictureForPests> getModelClass() {
    return PictureForPests.class;
  }

  @Override
  public final PictureForPests newInstance() {
    return new PictureForPests();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting normalizes bare names so both id and `id` match; anything else throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`pictureName`": {
        return pictureName;
      }
      case "`pestsForCultureId`": {
        return pestsForCultureId;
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
  public final void bindToInsertValues(ContentValues values, PictureForPests model) {
    values.put("`id`", model.getId());
    // A null pictureName goes into ContentValues as NULL rather than being skipped.
    values.put("`pictureName`", model.getPictureName());
    values.put("`pestsForCultureId`", model.getPestsForCultureId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PictureForPests model, int start) {
    // Offsets by start let the caller place this row's three values after others in a shared
    // statement; with start 0 they fill placeholders 1 to 3.
    statement.bindLong( 1 + start, model.getId());
    statement.bindStringOrNull( 2 + start, model.getPictureName());
    statement.bindLong( 3 + start, model.getPestsForCultureId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PictureForPests model) {
    // The id is bound twice: at 1 it rewrites the id column and at 4 it selects the row, so the
    // WHERE clause matches the id the model holds now.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getPictureName());
    statement.bindLong(3, model.getPestsForCultureId());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PictureForPests model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key, and no column references another table.
    return "CREATE TABLE IF NOT EXISTS `PictureForPests`(`id` INTEGER, `pictureName` TEXT, `pestsForCultureId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PictureForPests model) {
    // Missing or NULL columns fall back to the cursor defaults instead of throwing.
    model.setId( cursor.getIntOrDefault("id"));
    model.setPictureName( cursor.getStringOrDefault("pictureName"));
    model.setPestsForCultureId( cursor.getIntOrDefault("pestsForCultureId"));
  }

  @Override
  public final boolean exists(PictureForPests model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(PictureForPests.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PictureForPests model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds only an id equality, so two objects with the same id count as the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PictureForPests`(`id`,`pictureName`,`pestsForCultureId`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PictureForPests` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PictureForPests`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PictureForPests` SET `id`=?,`pictureName`=?,`pestsForCultureId`=? WHERE `id`=?";
  }
}
