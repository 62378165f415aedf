/*
 * Maps ProductInGrowStage objects to their table with the DBFlow ModelAdapter. The column order is
 * id, growStageId, productId, verminId, doze, commentForVermin, and it is the same in the property
 * array, the insert and update bindings and the SQL strings. Product and Vermin references turn
 * into their ids when written. When read, those ids become full objects through one extra select
 * per reference. A missing or NULL id gives a null reference. exists, update and delete match on
 * id alone.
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

/**
 * This is generated code. Please do not modify
 */
public final class ProductInGrowStage_Table extends ModelAdapter<ProductInGrowStage> {
  /**
   * Primary Key
  */
  public static final Property<Integer> id = new Property<Integer>(ProductInGrowStage.class, "id");

  public static final Property<Integer> growStageId = new Property<Integer>(ProductInGrowStage.class, "growStageId");

  /**
   * Holds the linked product's id; the model has no productId field of its own.
   */
  public static final Property<Integer> productId = new Property<Integer>(ProductInGrowStage.class, "productId");

  /**
   * Holds the linked vermin's id, taken from getVermin when saving.
   */
  public static final Property<Integer> verminId = new Property<Integer>(ProductInGrowStage.class, "verminId");

  public static final Property<String> doze = new Property<String>(ProductInGrowStage.class, "doze");

  public static final Property<String> commentForVermin = new Property<String>(ProductInGrowStage.class, "commentForVermin");

  /**
   * Order must match the column lists in the INSERT and UPDATE strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,growStageId,productId,verminId,doze,commentForVermin};

  public ProductInGrowStage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProductInGrowStage> getModelClass() {
    return ProductInGrowStage.class;
  }

  @Override
  public final ProductInGrowStage newInstance() {
    return new ProductInGrowStage();
  }

  @Override
  public final Property getProperty(String name) {
    // Backticks are added to bare names before the match. Unknown names throw
    // IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`growStageId`": {
        return growStageId;
      }
      case "`productId`": {
        return productId;
      }
      case "`verminId`": {
        return verminId;
      }
      case "`doze`": {
        return doze;
      }
      case "`commentForVermin`": {
        return commentForVermin;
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
  public final void bindToInsertValues(ContentValues contentValues, ProductInGrowStage model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`growStageId`", model.getGrowStageId());
    // A null product is stored as NULL; otherwise only its id is written, and the product object
    // is not saved.
    if (model.getProduct() != null) {
      contentValues.put("`productId`", model.getProduct().getId());
    } else {
      contentValues.putNull("`productId`");
    }

    if (model.getVermin() != null) {
      contentValues.put("`verminId`", model.getVermin().getId());
    } else {
      contentValues.putNull("`verminId`");
    }

    contentValues.put("`doze`", model.getDoze() != null ? model.getDoze() : null);
    contentValues.put("`commentForVermin`", model.getCommentForVermin() != null ? model.getCommentForVermin() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductInGrowStage model,
      int start) {
    // With start 0, the parameters go to 1–6 in the same order as getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getGrowStageId());
    if (model.getProduct() != null) {
      statement.bindLong(3 + start, model.getProduct().getId());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getVermin() != null) {
      statement.bindLong(4 + start, model.getVermin().getId());
    } else {
      statement.bindNull(4 + start);
    }

    statement.bindStringOrNull(5 + start, model.getDoze() != null ? model.getDoze() : null);
    statement.bindStringOrNull(6 + start, model.getCommentForVermin() != null ? model.getCommentForVermin() : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProductInGrowStage model) {
    // Positions 1–6 fill the SET list; position 7 fills the WHERE. Both id bindings use the
    // model's current id.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getGrowStageId());
    if (model.getProduct() != null) {
      statement.bindLong(3, model.getProduct().getId());
    } else {
      statement.bindNull(3);
    }

    if (model.getVermin() != null) {
      statement.bindLong(4, model.getVermin().getId());
    } else {
      statement.bindNull(4);
    }

    statement.bindStringOrNull(5, model.getDoze() != null ? model.getDoze() : null);
    statement.bindStringOrNull(6, model.getCommentForVermin() != null ? model.getCommentForVermin() : null);
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProductInGrowStage model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Foreign keys point at the id column of the table names FlowManager gives for Product and
    // Vermin. NO ACTION means an update or delete of a referenced row does not cascade to these
    // rows.
    return "CREATE TABLE IF NOT EXISTS `ProductInGrowStage`(`id` INTEGER, `growStageId` INTEGER, `productId` INTEGER, `verminId` INTEGER, `doze` TEXT, `commentForVermin` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES "
            + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`verminId`) REFERENCES "
            + FlowManager.getTableName(Vermin.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductInGrowStage model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setGrowStageId(cursor.getIntOrDefault("growStageId"));
    // getColumnIndex gives -1 when the result has no productId column. That case, and a NULL
    // value, both leave the product null.
    int index_product = cursor.getColumnIndex("productId");
    if (index_product != -1 && !cursor.isNull(index_product)) {
      // Runs a separate select for each loaded row. If no Product has that id, querySingle returns
      // null, so the product ends up null. Loading n rows can take up to 2n extra queries once
      // vermin is counted.
      model.setProduct(((Product)SQLite.select().from(Product.class).where().and(Product_Table.id.eq(cursor.getInt(index_product))).querySingle()));
    } else {
      model.setProduct(null);
    }
    // Same handling as the product: a missing column or a NULL value gives a null vermin.
    int index_vermin = cursor.getColumnIndex("verminId");
    if (index_vermin != -1 && !cursor.isNull(index_vermin)) {
      model.setVermin(((Vermin)SQLite.select().from(Vermin.class).where().and(Vermin_Table.id.eq(cursor.getInt(index_vermin))).querySingle()));
    } else {
      model.setVermin(null);
    }
    model.setDoze(cursor.getStringOrDefault("doze"));
    model.setCommentForVermin(cursor.getStringOrDefault("commentForVermin"));
  }

  @Override
  public final boolean exists(ProductInGrowStage model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(ProductInGrowStage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductInGrowStage model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is in the clause; a row with the same id but other values still counts as existing.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductInGrowStage`(`id`,`growStageId`,`productId`,`verminId`,`doze`,`commentForVermin`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductInGrowStage` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ProductInGrowStage`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Binds seven parameters; the last one is the WHERE id.
    return "UPDATE `ProductInGrowStage` SET `id`=?,`growStageId`=?,`productId`=?,`verminId`=?,`doze`=?,`commentForVermin`=? WHERE `id`=?";
  }
}
