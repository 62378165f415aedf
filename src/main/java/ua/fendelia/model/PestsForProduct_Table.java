/*
 * Maps PestsForProduct objects to and from the `PestsForProduct` SQLite table through DBFlow's
 * ModelAdapter contract. The static Property fields name the four columns for typed queries, and
 * getProperty resolves a column name back to one of them. Writing flattens the two related
 * objects, PestsForCulture and Product, into their id columns, while loadFromCursor rebuilds them
 * with one extra select per non-null foreign key. The insert, update and delete binders fill
 * placeholders in the column order of the SQL strings at the end of the class, so a column change
 * must touch both sides together.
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
 * Adapter whose `id` column is the sole primary key, so exists, delete and update all identify a
 * row by getId alone.
 */
public final class PestsForProduct_Table extends ModelAdapter<PestsForProduct> {

  public static final Property<Integer> id = new Property<>(PestsForProduct.class, "id");

  public static final Property<Integer> pestsForCultureId = new Property<>(PestsForProduct.class,
      "pestsForCultureId");

  public static final Property<Integer> productId = new Property<>(PestsForProduct.class, "productId");

  public static final Property<Integer> cultureId = new Property<>(PestsForProduct.class, "cultureId");

  /**
   * The order matches the column order of the INSERT and CREATE strings, and
   * getAllColumnProperties hands out this same shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,pestsForCultureId,productId,cultureId};

  public PestsForProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PestsForProduct> getModelClass() {
    return PestsForProduct.class;
  }

  @Override
  public final PestsForProduct newInstance() {
    return new PestsForProduct();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either `id` or id; any name outside the four columns throws
    // instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`pestsForCultureId`": {
        return pestsForCultureId;
      }
      case "`productId`": {
        return productId;
      }
      case "`cultureId`": {
        return cultureId;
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
  public final void bindToInsertValues(ContentValues values, PestsForProduct model) {
    values.put("`id`", model.getId());
    // A null PestsForCulture is stored as SQL NULL; otherwise only its id is stored, not the
    // object's other fields.
    if (model.getPestsForCulture() != null) {
      values.put("`pestsForCultureId`", model.getPestsForCulture().getId());
    } else {
      values.putNull("`pestsForCultureId`");
    }
    if (model.getProduct() != null) {
      values.put("`productId`", model.getProduct().getId());
    } else {
      values.putNull("`productId`");
    }
    values.put("`cultureId`", model.getCultureId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PestsForProduct model, int start) {
    // Indexes are offset by start so this row can be bound after other values in a larger
    // statement; with start 0 the id lands at placeholder 1.
    statement.bindLong( 1 + start, model.getId());
    if (model.getPestsForCulture() != null) {
      statement.bindLong( 2 + start, model.getPestsForCulture().getId());
    } else {
      statement.bindNull( 2 + start);
    }
    if (model.getProduct() != null) {
      statement.bindLong( 3 + start, model.getProduct().getId());
    } else {
      statement.bindNull( 3 + start);
    }
    statement.bindLong( 4 + start, model.getCultureId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PestsForProduct model) {
    // Placeholders 1 to 4 fill the SET list and 5 fills the WHERE clause, so both take the same
    // getId value and the row updated is the one whose id the model currently holds.
    statement.bindLong(1, model.getId());
    if (model.getPestsForCulture() != null) {
      statement.bindLong(2, model.getPestsForCulture().getId());
    } else {
      statement.bindNull(2);
    }
    if (model.getProduct() != null) {
      statement.bindLong(3, model.getProduct().getId());
    } else {
      statement.bindNull(3);
    }
    statement.bindLong(4, model.getCultureId());
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PestsForProduct model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Only id is the primary key; pestsForCultureId and productId reference the id column of the
    // tables FlowManager names for PestsForCulture and Product, while cultureId has no constraint.
    return "CREATE TABLE IF NOT EXISTS `PestsForProduct`(`id` INTEGER, `pestsForCultureId` INTEGER, `productId` INTEGER, `cultureId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`pestsForCultureId`) REFERENCES " + FlowManager.getTableName(PestsForCulture.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`productId`) REFERENCES " + FlowManager.getTableName(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PestsForProduct model) {
    model.setId( cursor.getIntOrDefault("id"));
    // A missing column (index -1) and a NULL value both leave the relation null; otherwise a
    // separate select fetches the PestsForCulture with that id, and querySingle's result, null
    // when no row matches, is stored as is.
    int index_pestsForCultureId = cursor.getColumnIndex("pestsForCultureId");
    if(index_pestsForCultureId != -1 && !cursor.isNull(index_pestsForCultureId)) {
      model.setPestsForCulture(SQLite.select()
      .from(PestsForCulture.class)
      .where(PestsForCulture_Table.id.eq(cursor.getInt(index_pestsForCultureId)))
      .querySingle());
    } else  {
      model.setPestsForCulture(null);
    }
    // Same lookup for Product, so loading one row can run up to two extra queries.
    int index_productId = cursor.getColumnIndex("productId");
    if(index_productId != -1 && !cursor.isNull(index_productId)) {
      model.setProduct(SQLite.select()
      .from(Product.class)
      .where(Product_Table.id.eq(cursor.getInt(index_productId)))
      .querySingle());
    } else  {
      model.setProduct(null);
    }
    model.setCultureId( cursor.getIntOrDefault("cultureId"));
  }

  @Override
  public final boolean exists(PestsForProduct model, DatabaseWrapper wrapper) {
    // Counts rows matching the id-only clause below, so the result is true when a row with this
    // model's id is present.
    return SQLite.selectCountOf()
    .from(PestsForProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PestsForProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PestsForProduct`(`id`,`pestsForCultureId`,`productId`,`cultureId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PestsForProduct` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PestsForProduct`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PestsForProduct` SET `id`=?,`pestsForCultureId`=?,`productId`=?,`cultureId`=? WHERE `id`=?";
  }
}
