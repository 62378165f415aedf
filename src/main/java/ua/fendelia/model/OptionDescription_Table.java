/*
 * Maps OptionDescription objects to the OptionDescription table, whose rows carry a text
 * description, a product id and a position, and link to a ProductOption through optionId. On
 * write, the linked ProductOption is reduced to its id, while productId is stored as a plain int
 * with no link. On read, optionId is turned back into a full ProductOption by a second select for
 * each row. Every statement finds rows by id, and the bind methods fill placeholders in the column
 * order id, optionId, description, productId, order.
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

public final class OptionDescription_Table extends ModelAdapter<OptionDescription> {
  public static final Property<Long> id = new Property<Long>(OptionDescription.class, "id");

  public static final Property<Long> optionId = new Property<Long>(OptionDescription.class, "optionId");

  public static final Property<String> description = new Property<String>(OptionDescription.class, "description");

  public static final Property<Integer> productId = new Property<Integer>(OptionDescription.class, "productId");

  /**
   * order is an SQL keyword, which is one reason every column name in this class's SQL is wrapped
   * in backticks. Without the quotes, the CREATE, INSERT and UPDATE strings would not parse.
   */
  public static final Property<Integer> order = new Property<Integer>(OptionDescription.class, "order");

  /**
   * This order must match the column lists in the INSERT and UPDATE strings and the positions used
   * by the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,optionId,description,productId,order};

  public OptionDescription_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OptionDescription> getModelClass() {
    return OptionDescription.class;
  }

  @Override
  public final OptionDescription newInstance() {
    return new OptionDescription();
  }

  @Override
  public final Property getProperty(String name) {
    // For example, "order" becomes "`order`" and returns the order property. Names from other
    // tables fall through to the exception.
    String nameRelativeToTable = QueryBuilder.quoteIfNeeded(name);
    switch(nameRelativeToTable) {
      case "`id`": {
        return id;
      }
      case "`optionId`": {
        return optionId;
      }
      case "`description`": {
        return description;
      }
      case "`productId`": {
        return productId;
      }
      case "`order`": {
        return order;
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
  public final void bindToInsertValues(ContentValues values, OptionDescription model) {
    values.put("`id`", model.getId());
    // A null ProductOption is written as NULL, so loadFromCursor later restores it as null rather
    // than querying.
    if (model.getProductOption() != null) {
      values.put("`optionId`", model.getProductOption().getId());
    } else {
      values.putNull("`optionId`");
    }

    values.put("`description`", model.getDescription());
    values.put("`productId`", model.getProductId());
    values.put("`order`", model.getOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OptionDescription model,
      int start) {
    // start offsets all five positions. With start 0 they are 1 to 5, matching the five ? in the
    // INSERT string.
    statement.bindLong(1 + start, model.getId());
    if (model.getProductOption() != null) {
      statement.bindLong(2 + start, model.getProductOption().getId());
    } else {
      statement.bindNull(2 + start);
    }

    statement.bindStringOrNull(3 + start, model.getDescription());
    // productId is bound as a bare number and no Product object is consulted.
    statement.bindLong(4 + start, model.getProductId());
    statement.bindLong(5 + start, model.getOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OptionDescription model) {
    // Slots 1 to 5 fill the SET list and slot 6 the WHERE. With id 12, the row is matched by WHERE
    // `id`=12 and its id is set to 12 again.
    statement.bindLong(1, model.getId());
    if (model.getProductOption() != null) {
      statement.bindLong(2, model.getProductOption().getId());
    } else {
      statement.bindNull(2);
    }

    statement.bindStringOrNull(3, model.getDescription());
    statement.bindLong(4, model.getProductId());
    statement.bindLong(5, model.getOrder());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OptionDescription model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key points at ProductOption's id. Its NO ACTION clauses mean that changing or
    // deleting a ProductOption does not cascade to these rows.
    return "CREATE TABLE IF NOT EXISTS `OptionDescription`(`id` INTEGER, `optionId` INTEGER, `description` TEXT, `productId` INTEGER, `order` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`optionId`) REFERENCES "
     + FlowManager.getTableName(ProductOption.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OptionDescription model) {
    model.setId(cursor.getLongOrDefault("id"));
    // optionId is read with getLong to match the long id that ProductOption_Table.id compares
    // against.
    int index_optionId = cursor.getColumnIndex("optionId");
    // An absent column (index -1) or a NULL value leaves the option null without running the extra
    // select.
    if (index_optionId != -1 && !cursor.isNull(index_optionId)) {
      // Use the embedded associated key table
      model.setProductOption(SQLite.select()
      .from(ProductOption.class)
      .where()
      .and(ProductOption_Table.id.eq(cursor.getLong(index_optionId)))
      .querySingle());
    } else {
      model.setProductOption(null);
    }
    model.setDescription(cursor.getStringOrDefault("description"));
    // productId stays a plain int here; no Product is loaded for it.
    model.setProductId(cursor.getIntOrDefault("productId"));
    model.setOrder(cursor.getIntOrDefault("order"));
  }

  @Override
  public final boolean exists(OptionDescription model, DatabaseWrapper wrapper) {
    // Counts rows with the object's id; hasData reports whether that count is above zero.
    return SQLite.selectCountOf()
    .from(OptionDescription.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OptionDescription model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Filled by bindToInsertStatement in this column order, with optionId taken from the linked
    // ProductOption.
    return "INSERT INTO `OptionDescription`(`id`,`optionId`,`description`,`productId`,`order`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OptionDescription` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`OptionDescription`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OptionDescription` SET `id`=?,`optionId`=?,`description`=?,`productId`=?,`order`=? WHERE `id`=?";
  }
}
