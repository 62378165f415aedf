/*
 * Maps OptionForDiseases objects to the OptionForDiseases table, rows of option and text strings
 * tied to a diseaseForCultureId and carrying a sortOrder number. Unlike the tables that link to
 * other models, diseaseForCultureId is stored and read as a bare int. As a result, the table
 * declares no foreign key and loading a row runs no further query. Statements find rows by id, and
 * the insert and update binders fill placeholders in the column order id, diseaseForCultureId,
 * option, text, sortOrder.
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

public final class OptionForDiseases_Table extends ModelAdapter<OptionForDiseases> {
  public static final Property<Integer> id = new Property<Integer>(OptionForDiseases.class, "id");

  public static final Property<Integer> diseaseForCultureId = new Property<Integer>(OptionForDiseases.class, "diseaseForCultureId");

  public static final Property<String> option = new Property<String>(OptionForDiseases.class, "option");

  public static final Property<String> text = new Property<String>(OptionForDiseases.class, "text");

  public static final Property<Integer> sortOrder = new Property<Integer>(OptionForDiseases.class, "sortOrder");

  /**
   * This order matches the column lists in the INSERT and UPDATE strings and the slot numbers in
   * the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,diseaseForCultureId,option,text,sortOrder};

  public OptionForDiseases_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OptionForDiseases> getModelClass() {
    return OptionForDiseases.class;
  }

  @Override
  public final OptionForDiseases newInstance() {
    return new OptionForDiseases();
  }

  @Override
  public final Property getProperty(String name) {
    // For example, "sortOrder" becomes "`sortOrder`" and returns sortOrder. Anything not listed
    // throws IllegalArgumentException.
    String nameRelativeToTable = QueryBuilder.quoteIfNeeded(name);
    switch(nameRelativeToTable) {
      case "`id`": {
        return id;
      }
      case "`diseaseForCultureId`": {
        return diseaseForCultureId;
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
  public final void bindToInsertValues(ContentValues values, OptionForDiseases model) {
    // Keys keep the same backtick quoting as the column names in the SQL strings.
    values.put("`id`", model.getId());
    values.put("`diseaseForCultureId`", model.getDiseaseForCultureId());
    values.put("`option`", model.getOption());
    values.put("`text`", model.getText());
    values.put("`sortOrder`", model.getSortOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OptionForDiseases model,
      int start) {
    // With start 0, the five values take positions 1 to 5. A nonzero start moves them all by the
    // same amount.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getDiseaseForCultureId());
    // option and text may be null and are then bound as SQL NULL.
    statement.bindStringOrNull(3 + start, model.getOption());
    statement.bindStringOrNull(4 + start, model.getText());
    statement.bindLong(5 + start, model.getSortOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OptionForDiseases model) {
    // Slots 1 to 5 fill the SET list in column order.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getDiseaseForCultureId());
    statement.bindStringOrNull(3, model.getOption());
    statement.bindStringOrNull(4, model.getText());
    statement.bindLong(5, model.getSortOrder());
    // Slot 6 is the WHERE key. With id 4 the statement runs SET `id`=4 ... WHERE `id`=4, so the
    // key is left unchanged.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OptionForDiseases model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Only id is constrained, and diseaseForCultureId is an ordinary integer with no foreign key.
    return "CREATE TABLE IF NOT EXISTS `OptionForDiseases`(`id` INTEGER, `diseaseForCultureId` INTEGER, `option` TEXT, `text` TEXT, `sortOrder` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OptionForDiseases model) {
    // Each OrDefault getter falls back to a default when its column is missing from the cursor or
    // NULL, so a partial projection still fills the object.
    model.setId(cursor.getIntOrDefault("id"));
    model.setDiseaseForCultureId(cursor.getIntOrDefault("diseaseForCultureId"));
    model.setOption(cursor.getStringOrDefault("option"));
    model.setText(cursor.getStringOrDefault("text"));
    model.setSortOrder(cursor.getIntOrDefault("sortOrder"));
  }

  @Override
  public final boolean exists(OptionForDiseases model, DatabaseWrapper wrapper) {
    // Counts rows with the object's id; any count above zero means the row already exists.
    return SQLite.selectCountOf()
    .from(OptionForDiseases.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OptionForDiseases model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The five ? slots are filled by bindToInsertStatement in this same order.
    return "INSERT INTO `OptionForDiseases`(`id`,`diseaseForCultureId`,`option`,`text`,`sortOrder`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OptionForDiseases` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`OptionForDiseases`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OptionForDiseases` SET `id`=?,`diseaseForCultureId`=?,`option`=?,`text`=?,`sortOrder`=? WHERE `id`=?";
  }
}
