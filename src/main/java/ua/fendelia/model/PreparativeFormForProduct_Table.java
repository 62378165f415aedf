/*
 * Maps PreparativeFormForProduct objects to the `PreparativeFormForProduct` table, whose
 * preparativeFormId column is a foreign key to the PreparativeForm table. On write, the linked
 * PreparativeForm object is reduced to its id, or to SQL NULL when the model has no form. On read,
 * loadFromCursor takes that id and runs a further query through PreparativeForm_Table to load the
 * full PreparativeForm, so each loaded row can cost one extra query. The SQL strings and the bind
 * methods share one placeholder order, which must stay in step.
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

public final class PreparativeFormForProduct_Table extends ModelAdapter<PreparativeFormForProduct> {
  /**
   * Column property for the primary key id column
   */
  public static final Property<Long> id = new Property<Long>(PreparativeFormForProduct.class, "id");

  /**
   * Column property for the productId column
   */
  public static final Property<Integer> productId = new Property<Integer>(PreparativeFormForProduct.class, "productId");

  /**
   * Column property for the foreign key referencing the id column of {@link PreparativeForm}.
   */
  public static final Property<Long> preparativeFormId = new Property<Long>(PreparativeFormForProduct.class, "preparativeFormId");

  /**
   * Same column order as the creation and insert SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,productId,preparativeFormId};

  public PreparativeFormForProduct_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PreparativeFormForProduct> getModelClass() {
    return PreparativeFormForProduct.class;
  }

  @Override
  public final PreparativeFormForProduct newInstance() {
    return new PreparativeFormForProduct();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both plain and backtick-quoted names match the cases. Any other name
    // throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`productId`": {
        return productId;
      }
      case "`preparativeFormId`": {
        return preparativeFormId;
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
  public final void bindToInsertValues(ContentValues values, PreparativeFormForProduct model) {
    values.put("`id`", model.getId());
    values.put("`productId`", model.getProductId());
    // The model holds a PreparativeForm object, not an id, so the foreign key is taken from that
    // object here. A model without a form gets a NULL column instead of a null-pointer failure.
    if (model.getPreparativeForm() != null) {
      values.put("`preparativeFormId`", model.getPreparativeForm().getId());
    } else {
      values.putNull("`preparativeFormId`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PreparativeFormForProduct model,
      int start) {
    // With start 2, the id, productId and form id bind to 3, 4 and 5. The null branch keeps the
    // third slot filled so later parameters are not shifted.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getProductId());
    if (model.getPreparativeForm() != null) {
      statement.bindLong(3 + start, model.getPreparativeForm().getId());
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      PreparativeFormForProduct model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getProductId());
    if (model.getPreparativeForm() != null) {
      statement.bindLong(3, model.getPreparativeForm().getId());
    } else {
      statement.bindNull(3);
    }
    // Binds the WHERE `id`=? placeholder of the update query with the model's own id.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      PreparativeFormForProduct model) {
    // Matches the single placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name comes from FlowManager at run time, not from a literal. NO ACTION
    // on update and delete means changes to PreparativeForm rows are not cascaded into this table.
    return "CREATE TABLE IF NOT EXISTS `PreparativeFormForProduct`(`id` INTEGER, `productId` INTEGER, `preparativeFormId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`preparativeFormId`) REFERENCES " + FlowManager.getTableName(PreparativeForm.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PreparativeFormForProduct model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setProductId(cursor.getIntOrDefault("productId"));
    // The column index is checked because the cursor may not include preparativeFormId, in which
    // case the index is -1. A missing column and a NULL value both leave the form null.
    int index_preparativeFormId = cursor.getColumnIndex("preparativeFormId");
    if (index_preparativeFormId != -1 && !cursor.isNull(index_preparativeFormId)) {
       // Loads the full PreparativeForm in a separate single-row query keyed on the stored id.
       // querySingle gives null when no form has that id, so a dangling key also ends with a null
       // form.
       model.setPreparativeForm((PreparativeForm) SQLite.select()
       				.from(PreparativeForm.class)
       				.where()
     		   		.and(PreparativeForm_Table.id.eq(cursor.getLong(index_preparativeFormId)))
     		   		.querySingle());
    } else {
      model.setPreparativeForm(null);
    }
  }

  @Override
  public final boolean exists(PreparativeFormForProduct model, DatabaseWrapper wrapper) {
    // Existence is decided by the id in getPrimaryConditionClause alone.
    return SQLite.selectCountOf()
    .from(PreparativeFormForProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PreparativeFormForProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PreparativeFormForProduct`(`id`,`productId`,`preparativeFormId`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PreparativeFormForProduct` SET `id`=?,`productId`=?,`preparativeFormId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PreparativeFormForProduct` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PreparativeFormForProduct`";
  }
}
