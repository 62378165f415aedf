/*
 * Maps OptionForPests objects to and from the `OptionForPests` SQLite table for DBFlow. The static
 * Property fields name the five columns for typed queries. The bind methods copy model getters
 * into ContentValues or statement slots in the same column order as the SQL strings below, and
 * loadFromCursor copies a row back through the setters. Rows are keyed only by id, which comes
 * from the model rather than being generated, so exists, update and delete all match on that one
 * value.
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

public final class OptionForPests_Table extends ModelAdapter<OptionForPests> {

  public static final Property<Integer> id = new Property<Integer>(OptionForPests.class, "id");

  public static final Property<Integer> pestsForCultureId = new Property<Integer>(OptionForPests.class, "pestsForCultureId");

  public static final Property<String> option = new Property<String>(OptionForPests.class, "option");

  public static final Property<String> text = new Property<String>(OptionForPests.class, "text");

  public static final Property<Integer> sortOrder = new Property<Integer>(OptionForPests.class, "sortOrder");

  /**
   * Order must stay id, pestsForCultureId, option, text, sortOrder, the same order the INSERT and
   * UPDATE strings and the bind methods use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, pestsForCultureId, option, text, sortOrder};

  public OptionForPests_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OptionForPests> getModelClass() {
    return OptionForPests.class;
  }

  @Override
  public final OptionForPests newInstance() {
    return new OptionForPests();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the first case;
    // any name not in this table, such as a column of another table, falls to the exception.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
          case "`id`": {
            return id;
          }
          case "`pestsForCultureId`": {
            return pestsForCultureId;
          }
          case "`option`": {
            return option;
          }
          case "`text`": {
            return text;
          }
          case "`sortOrder`": {
            return sortOrder;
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
  public final void bindToInsertValues(ContentValues values, OptionForPests model) {
    // Unlike the auto-increment adapter for OrderItem, id is written here too, because the caller
    // supplies the key.
    values.put("`id`", model.getId());
    values.put("`pestsForCultureId`", model.getPestsForCultureId());
    values.put("`option`", model.getOption());
    values.put("`text`", model.getText());
    values.put("`sortOrder`", model.getSortOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OptionForPests model,
      int start) {
    // Adding start shifts all five slots together, so with start 0 they fill placeholders 1 to 5
    // of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getPestsForCultureId());
    // bindStringOrNull stores SQL NULL when option or text is null, instead of failing on the
    // bind.
    statement.bindStringOrNull(3 + start, model.getOption());
    statement.bindStringOrNull(4 + start, model.getText());
    statement.bindLong(5 + start, model.getSortOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OptionForPests model) {
    // Slots 1 to 5 are the SET values of getUpdateStatementQuery, so a changed id is rewritten
    // along with the rest.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getPestsForCultureId());
    statement.bindStringOrNull(3, model.getOption());
    statement.bindStringOrNull(4, model.getText());
    statement.bindLong(5, model.getSortOrder());
    // Slot 6 fills WHERE `id`=?, so the row updated is the one whose key equals the model's
    // current id.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OptionForPests model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OptionForPests model) {
    // Each getter falls back to the cursor's default when the column is missing or NULL, so a
    // partial projection still loads without throwing.
    model.setId(cursor.getIntOrDefault("id"));
    model.setPestsForCultureId(cursor.getIntOrDefault("pestsForCultureId"));
    model.setOption(cursor.getStringOrDefault("option"));
    model.setText(cursor.getStringOrDefault("text"));
    model.setSortOrder(cursor.getIntOrDefault("sortOrder"));
  }

  @Override
  public final boolean exists(OptionForPests model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT with the primary-key clause and reports whether any row with this id is
    // present; DBFlow uses this to pick update or insert on save.
    return SQLite.selectCountOf()
    .from(OptionForPests.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OptionForPests model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id goes into the clause because it is the table's single primary-key column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OptionForPests`(`id`,`pestsForCultureId`,`option`,`text`,`sortOrder`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets creation run on every open without error, and there is no AUTOINCREMENT,
    // so the stored id is the one bound from the model.
    return "CREATE TABLE IF NOT EXISTS `OptionForPests`(`id` INTEGER, `pestsForCultureId` INTEGER, `option` TEXT, `text` TEXT, `sortOrder` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OptionForPests` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`OptionForPests`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OptionForPests` SET `id`=?,`pestsForCultureId`=?,`option`=?,`text`=?,`sortOrder`=? WHERE `id`=?";
  }
}
