/*
 * Maps VerminForProduct to the `VerminForProduct` table, where each of the three nested objects is
 * stored only as its id in a foreign key column: verminGroupId, productId or verminForCultureId.
 * On writes, the bind methods take getId() from each nested object and write SQL NULL when the
 * object is absent. On reads, loadFromCursor turns each non-null key back into a full object by
 * running a separate single-row select on VerminGroup, Product or VerminForCulture. Placeholder
 * positions follow the column order of the insert and update SQL, and id alone keys exists, update
 * and delete.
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

public final class VerminForProduct_Table extends ModelAdapter<VerminForProduct> {
  public static final Property<Integer> id = new Property<Integer>(VerminForProduct.class, "id");

  /**
   * This column holds the id of the linked VerminGroup, not the object; productId and
   * verminForCultureId follow the same rule.
   */
  public static final Property<Integer> verminGroupId = new Property<Integer>(VerminForProduct.class, "verminGroupId");

  public static final Property<Integer> productId = new Property<Integer>(VerminForProduct.class, "productId");

  public static final Property<Integer> verminForCultureId = new Property<Integer>(VerminForProduct.class, "verminForCultureId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,verminGroupId,productId,verminForCultureId};

  public VerminForProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VerminForProduct> getModelClass() {
    return VerminForProduct.class;
  }

  @Override
  public final VerminForProduct newInstance() {
    return new VerminForProduct();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts bare or backticked names; anything outside these four columns throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`verminGroupId`": {
        return verminGroupId;
      }
      case "`productId`": {
        return productId;
      }
      case "`verminForCultureId`": {
        return verminForCultureId;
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
  public final void bindToInsertValues(ContentValues values, VerminForProduct model) {
    values.put("`id`", model.getId());
    // A missing group becomes an explicit NULL rather than an omitted key. The product and culture
    // branches below follow the same rule.
    if (model.getVerminGroup() != null) {
      values.put("`verminGroupId`", model.getVerminGroup().getId());
    } else {
      values.putNull("`verminGroupId`");
    }
    if (model.getProduct() != null) {
      values.put("`productId`", model.getProduct().getId());
    } else {
      values.putNull("`productId`");
    }
    if (model.getVerminForCulture() != null) {
      values.put("`verminForCultureId`", model.getVerminForCulture().getId());
    } else {
      values.putNull("`verminForCultureId`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VerminForProduct model,
      int start) {
    // With start 0 the four values land at indices 1 to 4, in the order of
    // getCompiledStatementQuery; a non-zero start shifts all of them by that amount.
    statement.bindLong(1 + start, model.getId());
    if (model.getVerminGroup() != null) {
      statement.bindLong(2 + start, model.getVerminGroup().getId());
    } else {
      // Binding NULL here avoids calling getId on an absent object.
      statement.bindNull(2 + start);
    }
    if (model.getProduct() != null) {
      statement.bindLong(3 + start, model.getProduct().getId());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getVerminForCulture() != null) {
      statement.bindLong(4 + start, model.getVerminForCulture().getId());
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VerminForProduct model) {
    // Indices 1 to 4 fill the SET list of getUpdateStatementQuery, with each nested object reduced
    // to its id as in the insert path.
    statement.bindLong(1, model.getId());
    if (model.getVerminGroup() != null) {
      statement.bindLong(2, model.getVerminGroup().getId());
    } else {
      statement.bindNull(2);
    }
    if (model.getProduct() != null) {
      statement.bindLong(3, model.getProduct().getId());
    } else {
      statement.bindNull(3);
    }
    if (model.getVerminForCulture() != null) {
      statement.bindLong(4, model.getVerminForCulture().getId());
    } else {
      statement.bindNull(4);
    }
    // Index 5 is the WHERE id. For a model with id 12, both index 1 and index 5 get 12, so the row
    // keyed 12 is rewritten.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VerminForProduct model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VerminForProduct model) {
    model.setId(cursor.getIntOrDefault("id"));
    // getColumnIndex returns -1 when the cursor lacks the column, so narrower projections skip the
    // lookup instead of failing.
    int index_verminGroupId = cursor.getColumnIndex("verminGroupId");
    if (index_verminGroupId != -1 && !cursor.isNull(index_verminGroupId)) {
      // Each non-null key triggers its own select, so loading one row can issue up to three more
      // queries. querySingle yields null when no row has that id, which leaves the field null for
      // a dangling key.
      model.setVerminGroup(SQLite.select()
          .from(VerminGroup.class).where().and(VerminGroup_Table.id.eq(cursor.getInt(index_verminGroupId)))
          .querySingle());
    } else {
      // An absent or NULL key clears the field, so a reused model keeps no object from an earlier
      // row.
      model.setVerminGroup(null);
    }
    int index_productId = cursor.getColumnIndex("productId");
    if (index_productId != -1 && !cursor.isNull(index_productId)) {
      model.setProduct(SQLite.select()
          .from(Product.class).where().and(Product_Table.id.eq(cursor.getInt(index_productId)))
          .querySingle());
    } else {
      model.setProduct(null);
    }
    int index_verminForCultureId = cursor.getColumnIndex("verminForCultureId");
    if (index_verminForCultureId != -1 && !cursor.isNull(index_verminForCultureId)) {
      model.setVerminForCulture(SQLite.select()
          .from(VerminForCulture.class).where().and(VerminForCulture_Table.id.eq(cursor.getInt(index_verminForCultureId)))
          .querySingle());
    } else {
      model.setVerminForCulture(null);
    }
  }

  @Override
  public final boolean exists(VerminForProduct model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id; the nested objects play no part in the check.
    return SQLite.selectCountOf()
    .from(VerminForProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VerminForProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VerminForProduct`(`id`,`verminGroupId`,`productId`,`verminForCultureId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Referenced table names are looked up through FlowManager when the query is built. NO ACTION
    // on update and delete means changes to the referenced rows are not carried into this table.
    return "CREATE TABLE IF NOT EXISTS `VerminForProduct`(`id` INTEGER, `verminGroupId` INTEGER, `productId` INTEGER, `verminForCultureId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`verminGroupId`) REFERENCES "
     + FlowManager.getTableName(VerminGroup.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`productId`) REFERENCES " + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`verminForCultureId`) REFERENCES " + FlowManager.getTableName(VerminForCulture.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `VerminForProduct` SET `id`=?,`verminGroupId`=?,`productId`=?,`verminForCultureId`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `VerminForProduct` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`VerminForProduct`";
    }
}
