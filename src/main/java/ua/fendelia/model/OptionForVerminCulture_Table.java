/*
 * Converts OptionForVerminCulture objects to rows of the `OptionForVerminCulture` table and back,
 * as DBFlow's adapter for that model. Column Property constants support typed queries and name
 * lookup. The binders and loadFromCursor keep one fixed column order shared with the hard-coded
 * INSERT, UPDATE and DELETE strings. Identity rests entirely on the model's id, which is bound as
 * given rather than generated by SQLite, so exists and the WHERE clauses of update and delete all
 * test that field alone.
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

public final class OptionForVerminCulture_Table extends ModelAdapter<OptionForVerminCulture> {

  public static final Property<Integer> id = new Property<Integer>(OptionForVerminCulture.class, "id");

  public static final Property<Integer> verminForCultureId = new Property<Integer>(OptionForVerminCulture.class, "verminForCultureId");

  public static final Property<String> option = new Property<String>(OptionForVerminCulture.class, "option");

  public static final Property<String> text = new Property<String>(OptionForVerminCulture.class, "text");

  public static final Property<Integer> sortOrder = new Property<Integer>(OptionForVerminCulture.class, "sortOrder");

  /**
   * Kept in table column order, which the positional bindings and the SQL strings below also
   * follow.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, verminForCultureId, option, text, sortOrder};

  public OptionForVerminCulture_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OptionForVerminCulture> getModelClass() {
    return OptionForVerminCulture.class;
  }

  @Override
  public final OptionForVerminCulture newInstance() {
    return new OptionForVerminCulture();
  }

  @Override
  public final Property getProperty(String name) {
    // A bare name gains backticks before matching, so "text" and "`text`" both resolve to the text
    // property; anything else, including a column of another table, throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
          case "`id`": {
            return id;
          }
          case "`verminForCultureId`": {
            return verminForCultureId;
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
  public final void bindToInsertValues(ContentValues values, OptionForVerminCulture model) {
    // The primary key is put with the other values because this table does not generate ids.
    values.put("`id`", model.getId());
    values.put("`verminForCultureId`", model.getVerminForCultureId());
    values.put("`option`", model.getOption());
    values.put("`text`", model.getText());
    values.put("`sortOrder`", model.getSortOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OptionForVerminCulture model,
      int start) {
    // start moves every placeholder by the same amount; with start 0 the values land in slots 1 to
    // 5 of the compiled INSERT string.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getVerminForCultureId());
    // Null option or text is bound as SQL NULL rather than raising an error.
    statement.bindStringOrNull(3 + start, model.getOption());
    statement.bindStringOrNull(4 + start, model.getText());
    statement.bindLong(5 + start, model.getSortOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      OptionForVerminCulture model) {
    // The first five slots feed the SET list of getUpdateStatementQuery in column order, the id
    // included.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getVerminForCultureId());
    statement.bindStringOrNull(3, model.getOption());
    statement.bindStringOrNull(4, model.getText());
    statement.bindLong(5, model.getSortOrder());
    // The sixth slot is the WHERE `id`=? parameter, so the row matched is the one with the model's
    // present id.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OptionForVerminCulture model) {
    // DELETE matches only on id, so any other field values on the model do not affect which row is
    // removed.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OptionForVerminCulture model) {
    // Missing or NULL columns yield the cursor's default values instead of an exception.
    model.setId(cursor.getIntOrDefault("id"));
    model.setVerminForCultureId(cursor.getIntOrDefault("verminForCultureId"));
    model.setOption(cursor.getStringOrDefault("option"));
    model.setText(cursor.getStringOrDefault("text"));
    model.setSortOrder(cursor.getIntOrDefault("sortOrder"));
  }

  @Override
  public final boolean exists(OptionForVerminCulture model, DatabaseWrapper wrapper) {
    // Issues a COUNT query limited by the primary-key clause and tells whether a row with this id
    // is present, which DBFlow uses to pick insert or update.
    return SQLite.selectCountOf()
    .from(OptionForVerminCulture.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OptionForVerminCulture model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds just the id comparison because id is the only primary-key column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OptionForVerminCulture`(`id`,`verminForCultureId`,`option`,`text`,`sortOrder`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless; no AUTOINCREMENT is declared, so ids are
    // stored as bound.
    return "CREATE TABLE IF NOT EXISTS `OptionForVerminCulture`(`id` INTEGER, `verminForCultureId` INTEGER, `option` TEXT, `text` TEXT, `sortOrder` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OptionForVerminCulture` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`OptionForVerminCulture`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OptionForVerminCulture` SET `id`=?,`verminForCultureId`=?,`option`=?,`text`=?,`sortOrder`=? WHERE `id`=?";
  }
}
