/*
 * Maps DiseasesForProduct objects to the `DiseasesForProduct` table, where each linked
 * DiseasesForCulture, Product and Culture is stored only as its integer id in a foreign key
 * column. On writes the bind methods replace each linked object with its getId value, or SQL NULL
 * when the object is null. On reads, loadFromCursor turns each non-null id back into a full object
 * with a separate single-row query on the referenced table, using that table's own id property.
 * Rows are identified by `id` alone for update, delete and exists.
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

public final class DiseasesForProduct_Table extends ModelAdapter<DiseasesForProduct> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(DiseasesForProduct.class, "id");

  /**
   * Holds only the id of the linked DiseasesForCulture, not its fields; the same holds for
   * productId and cultureId.
   */
  public static final Property<Integer> diseasesForCultureId = new Property<Integer>(DiseasesForProduct.class, "diseasesForCultureId");

  public static final Property<Integer> productId = new Property<Integer>(DiseasesForProduct.class, "productId");

  public static final Property<Integer> cultureId = new Property<Integer>(DiseasesForProduct.class, "cultureId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,diseasesForCultureId,productId,cultureId};

  public DiseasesForProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DiseasesForProduct> getModelClass() {
    return DiseasesForProduct.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass a column with or without backticks. Linked objects are
    // reachable only through their id columns, so a name such as product throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`diseasesForCultureId`": {
        return diseasesForCultureId;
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
  public final void bindToInsertValues(ContentValues values, DiseasesForProduct model) {
    values.put("`id`", model.getId());
    // A null link is stored as NULL rather than left out, so every insert sets all four columns.
    if (model.getDiseasesForCulture() != null) {
      values.put("`diseasesForCultureId`", model.getDiseasesForCulture().getId());
    } else {
      values.putNull("`diseasesForCultureId`");
    }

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
  public final void bindToInsertStatement(DatabaseStatement statement, DiseasesForProduct model,
      int start) {
    // For a model with id 5, a linked Product whose id is 7, no disease and no culture, and start
    // 0, this binds 5, NULL, 7 and NULL into slots 1 to 4.
    statement.bindLong(1 + start, model.getId());
    if (model.getDiseasesForCulture() != null) {
      statement.bindLong(2 + start, model.getDiseasesForCulture().getId());
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getProduct() != null) {
      statement.bindLong(3 + start, model.getProduct().getId());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getCulture() != null) {
      statement.bindLong(4 + start, model.getCulture().getId());
    } else {
      statement.bindNull(4 + start);
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DiseasesForProduct model) {
    // Slots 1 to 4 fill the SET list and slot 5 repeats the model id for the WHERE clause. The row
    // is found by the id the model already carries, and that id is written back unchanged.
    statement.bindLong(1, model.getId());
    if (model.getDiseasesForCulture() != null) {
      statement.bindLong(2, model.getDiseasesForCulture().getId());
    } else {
      statement.bindNull(2);
    }

    if (model.getProduct() != null) {
      statement.bindLong(3, model.getProduct().getId());
    } else {
      statement.bindNull(3);
    }

    if (model.getCulture() != null) {
      statement.bindLong(4, model.getCulture().getId());
    } else {
      statement.bindNull(4);
    }

    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DiseasesForProduct model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Referenced table names come from FlowManager each time this runs. NO ACTION on update and
    // delete means changes to referenced rows are not carried over into this table.
    return "CREATE TABLE IF NOT EXISTS `DiseasesForProduct`(`id` INTEGER, `diseasesForCultureId` INTEGER, `productId` INTEGER, `cultureId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`diseasesForCultureId`) REFERENCES "
            + FlowManager.getTableName(DiseasesForCulture.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`productId`) REFERENCES "
            + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`cultureId`) REFERENCES "
            + FlowManager.getTableName(Culture.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DiseasesForProduct model) {
    model.setId(cursor.getIntOrDefault("id"));
    // getColumnIndex returns -1 when the cursor lacks the column, so a query that did not select
    // it leaves the link null instead of failing.
    int index_diseasesForCultureId = cursor.getColumnIndex("diseasesForCultureId");
    if (index_diseasesForCultureId != -1 && !cursor.isNull(index_diseasesForCultureId)) {
      // Runs one extra SELECT for each non-null link, up to three per row loaded. querySingle
      // gives null if no DiseasesForCulture row has that id, so a dangling id also yields a null
      // link.
      model.setDiseasesForCulture((DiseasesForCulture) SQLite.select()
      .from(DiseasesForCulture.class).where().and(DiseasesForCulture_Table.id.eq(cursor.getInt(index_diseasesForCultureId))).querySingle());
     } else {
      model.setDiseasesForCulture(null);
    }

    int index_productId = cursor.getColumnIndex("productId");
    if (index_productId != -1 && !cursor.isNull(index_productId)) {
      model.setProduct((Product) SQLite.select()
      .from(Product.class).where().and(Product_Table.id.eq(cursor.getInt(index_productId))).querySingle());
     } else {
      model.setProduct(null);
    }

    int index_cultureId = cursor.getColumnIndex("cultureId");
    if (index_cultureId != -1 && !cursor.isNull(index_cultureId)) {
      model.setCulture((Culture) SQLite.select()
      .from(Culture.class).where().and(Culture_Table.id.eq(cursor.getInt(index_cultureId))).querySingle());
     } else {
      model.setCulture(null);
    }

  }

  @Override
  public final boolean exists(DiseasesForProduct model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id; the linked objects play no part in the match.
    return SQLite.selectCountOf()
    .from(DiseasesForProduct.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DiseasesForProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Column order here matches slots 1 to 4 in bindToInsertStatement.
    return "INSERT INTO `DiseasesForProduct`(`id`,`diseasesForCultureId`,`productId`,`cultureId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DiseasesForProduct` SET `id`=?,`diseasesForCultureId`=?,`productId`=?,`cultureId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DiseasesForProduct` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DiseasesForProduct`";
  }

  @Override
  public final DiseasesForProduct newInstance() {
    return new DiseasesForProduct();
  }
}
