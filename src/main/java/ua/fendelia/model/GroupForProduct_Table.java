/*
 * Maps GroupForProduct objects to the GroupForProduct SQLite table for DBFlow's ModelAdapter, with
 * one typed Property per column and the SQL strings for create, insert, update and delete. On
 * write, the linked Product is reduced to its id in productId. On read, productId is turned back
 * into a Product by a second select for each row. Every statement and clause finds rows by id
 * alone, so the bind methods must fill placeholders in the column order id, productId,
 * productGroupId that the SQL strings list.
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

public final class GroupForProduct_Table extends ModelAdapter<GroupForProduct> {
  public static final Property<Integer> id = new Property<Integer>(GroupForProduct.class, "id");

  public static final Property<Integer> productId = new Property<Integer>(GroupForProduct.class, "productId");

  public static final Property<Integer> productGroupId = new Property<Integer>(GroupForProduct.class, "productGroupId");

  /**
   * This order matches the column order in the INSERT and UPDATE strings and in the bind methods
   * below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,productId,productGroupId};

  public GroupForProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GroupForProduct> getModelClass() {
    return GroupForProduct.class;
  }

  @Override
  public final GroupForProduct newInstance() {
    return new GroupForProduct();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either a bare or a backtick-quoted name. For example,
    // "productId" and "`productId`" both reach the second case and return productId, while any
    // other name throws instead of returning null.
    String nameRelativeToTable = QueryBuilder.quoteIfNeeded(name);
    switch(nameRelativeToTable) {
      case "`id`": {
        return id;
      }
      case "`productId`": {
        return productId;
      }
      case "`productGroupId`": {
        return productGroupId;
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
  public final void bindToInsertValues(ContentValues values, GroupForProduct model) {
    values.put("`id`", model.getId());
    // A missing Product is written as SQL NULL, which loadFromCursor later turns back into a null
    // Product.
    if (model.getProduct() != null) {
      values.put("`productId`", model.getProduct().getId());
    } else {
      values.putNull("`productId`");
    }

    values.put("`productGroupId`", model.getProductGroupId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GroupForProduct model,
      int start) {
    // start shifts every placeholder index. With start 0, the three values land on positions 1, 2
    // and 3 of the INSERT string.
    statement.bindLong(1 + start, model.getId());
    if (model.getProduct() != null) {
      statement.bindLong(2 + start, model.getProduct().getId());
    } else {
      statement.bindNull(2 + start);
    }

    statement.bindLong(3 + start, model.getProductGroupId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, GroupForProduct model) {
    // Positions 1 to 3 fill the SET list and position 4 fills the WHERE. An object with id 7 runs
    // SET `id`=7 ... WHERE `id`=7, so the key is rewritten to its own value.
    statement.bindLong(1, model.getId());
    if (model.getProduct() != null) {
      statement.bindLong(2, model.getProduct().getId());
    } else {
      statement.bindNull(2);
    }

    statement.bindLong(3, model.getProductGroupId());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, GroupForProduct model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced Product table name is looked up through FlowManager each time this string is
    // built rather than written into it.
    return "CREATE TABLE IF NOT EXISTS `GroupForProduct`(`id` INTEGER, `productId` INTEGER, `productGroupId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES "
     + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, GroupForProduct model) {
    model.setId(cursor.getIntOrDefault("id"));
    // An index of -1 means the cursor has no productId column at all, for example a projection
    // that left it out.
    int index_productId = cursor.getColumnIndex("productId");
    // When a key is present, one extra single-row select on Product runs for every loaded row, so
    // loading n rows costs n further lookups.
    if (index_productId != -1 && !cursor.isNull(index_productId)) {
      // Use the embedded associated key table
      model.setProduct(SQLite.select()
      .from(Product.class)
      .where()
      .and(Product_Table.id.eq(cursor.getInt(index_productId)))
      .querySingle());
    } else {
      model.setProduct(null);
    }
    // The OrDefault getters fall back to a default when the column is absent or NULL, so a partial
    // projection still loads.
    model.setProductGroupId(cursor.getIntOrDefault("productGroupId"));
  }

  @Override
  public final boolean exists(GroupForProduct model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the object's id; hasData is true for any count above zero.
    return SQLite.selectCountOf()
    .from(GroupForProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(GroupForProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The three ? slots are filled by bindToInsertStatement in exactly this column order.
    return "INSERT INTO `GroupForProduct`(`id`,`productId`,`productGroupId`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `GroupForProduct` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`GroupForProduct`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `GroupForProduct` SET `id`=?,`productId`=?,`productGroupId`=? WHERE `id`=?";
  }
}
