/*
 * Maps CultureForProduct objects, which pair a product with a culture, to rows of a SQLite table
 * and back through the DBFlow ModelAdapter callbacks. Both links are stored only as the referenced
 * object's id. Writing a model therefore takes getId from the product and the culture, with NULL
 * when either is absent. Reading a row runs up to two further selects, one against Product and one
 * against Culture, to rebuild those objects. The bind methods follow the column order of the SQL
 * strings returned below. Rows are identified by id alone for exists, update and delete.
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

public final class CultureForProduct_Table extends ModelAdapter<CultureForProduct> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id =
      new Property<Integer>(CultureForProduct.class, "id");

  public static final Property<Integer> productId =
      new Property<Integer>(CultureForProduct.class, "productId");

  public static final Property<Integer> cultureId =
      new Property<Integer>(CultureForProduct.class, "cultureId");

  /**
   * Column order here matches the insert and update SQL below: id, productId, cultureId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,productId,cultureId};

  public CultureForProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CultureForProduct> getModelClass() {
    return CultureForProduct.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Both quoted and unquoted names resolve, because quoteIfNeeded adds backticks to a bare name;
    // an unknown name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`productId`": {
        return productId;
      }
      case "`cultureId`": {
        return cultureId;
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
  public final void bindToInsertValues(ContentValues values,
      CultureForProduct model) {
    values.put("`id`", model.getId());
    // Each link is written independently, so a model with only a culture still inserts, with NULL
    // in productId.
    if (model.getProduct() != null) {
      values.put("`productId`", model.getProduct().getId());
    } else {
      values.putNull("`productId`");
    }
    if (model.getCulture() != null) {
      values.put("`cultureId`", model.getCulture().getId());
    } else {
      values.putNull("`cultureId`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CultureForProduct model, int start) {
    // With start 0 the values fill slots 1 to 3; a larger start shifts them past parameters
    // already bound by the caller.
    statement.bindLong(start + 1, model.getId());
    if (model.getProduct() != null) {
      statement.bindLong(start + 2, model.getProduct().getId());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getCulture() != null) {
      statement.bindLong(start + 3, model.getCulture().getId());
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      CultureForProduct model) {
    // Slots 1 to 3 fill the SET list; the null checks mirror the insert path so both writes store
    // the same values.
    statement.bindLong(1, model.getId());
    if (model.getProduct() != null) {
      statement.bindLong(2, model.getProduct().getId());
    } else {
      statement.bindNull(2);
    }
    if (model.getCulture() != null) {
      statement.bindLong(3, model.getCulture().getId());
    } else {
      statement.bindNull(3);
    }
    // The fourth parameter is the WHERE id, matched against the same id written in slot 1.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      CultureForProduct model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      CultureForProduct model) {
    // getIntOrDefault returns the cursor default when id is missing or null, not an error.
    model.setId(cursor.getIntOrDefault("id"));
    // A column index of -1 means the projection lacks productId; together with the NULL check this
    // leaves product null without querying.
    int index_ProductId = cursor.getColumnIndex("productId");
    if(index_ProductId != -1 && !cursor.isNull(index_ProductId)) {
      // One select per row; querySingle gives null when no Product has that id.
      model.setProduct(SQLite.select()
          .from(Product.class).where()
          .and(Product_Table.id.eq(cursor.getInt(index_ProductId))).querySingle());
    } else {
      model.setProduct(null);
    }
    // Handled the same way as productId, as a separate lookup, so a row can resolve one link and
    // not the other.
    int index_CultureId = cursor.getColumnIndex("cultureId");
    if(index_CultureId != -1 && !cursor.isNull(index_CultureId)) {
      model.setCulture(SQLite.select()
          .from(Culture.class).where()
          .and(Culture_Table.id.eq(cursor.getInt(index_CultureId))).querySingle());
    } else {
      model.setCulture(null);
    }
  }

  @Override
  public final boolean exists(CultureForProduct model, DatabaseWrapper wrapper) {
    // True when the count of rows with this id is above zero.
    return SQLite.selectCountOf().from(CultureForProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CultureForProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Two independent foreign keys; NO ACTION means removing a product or culture leaves these
    // rows untouched.
    return "CREATE TABLE IF NOT EXISTS `CultureForProduct`(`id` INTEGER, `productId` INTEGER, `cultureId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES " + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`cultureId`) REFERENCES " + FlowManager.getTableName(Culture.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CultureForProduct`(`id`,`productId`,`cultureId`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`CultureForProduct`";
  }

  @Override
  public final CultureForProduct newInstance() {
    return new CultureForProduct();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id is both set and used as the match key, giving four placeholders.
    return "UPDATE `CultureForProduct` SET `id`=?,`productId`=?,`cultureId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CultureForProduct` WHERE `id`=?";
  }
}
