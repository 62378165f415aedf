/*
 * Maps Contact objects to the nine-column `Contact` SQLite table for DBFlow. It supplies the SQL
 * text, column handles and bind steps that DBFlow uses to create the table and to insert, update,
 * delete, check for or load rows. Every write path binds in the same order: id, name, email,
 * phone, specialization, address, photo, regionTypeId, sortOrder. A contact's RegionType is stored
 * only as its id and is rebuilt on load with a second query against the RegionType table. The
 * integer `id` is the only key for the delete, update and exists paths.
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

public final class Contact_Table extends ModelAdapter<Contact> {

  public static final Property<Integer> id = new Property<Integer>(Contact.class, "id");

  public static final Property<String> name = new Property<String>(Contact.class, "name");

  public static final Property<String> email = new Property<String>(Contact.class, "email");

  public static final Property<String> phone = new Property<String>(Contact.class, "phone");

  public static final Property<String> specialization = new Property<String>(Contact.class, "specialization");

  public static final Property<String> address = new Property<String>(Contact.class, "address");

  public static final Property<String> photo = new Property<String>(Contact.class, "photo");

  public static final Property<Long> regionTypeId = new Property<Long>(Contact.class, "regionTypeId");

  public static final Property<Integer> sortOrder = new Property<Integer>(Contact.class, "sortOrder");

  /**
   * This order sets the placeholder positions used by the insert and update bindings. A new column
   * must be added here, in getProperty, in every bind method and in each SQL string.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,email,phone,specialization,address,photo,regionTypeId,sortOrder};

  public Contact_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Contact> getModelClass() {
    return Contact.class;
  }

  @Override
  public final Contact newInstance() {
    return new Contact();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps bare names in backticks, so "phone" and "`phone`" match the same case;
    // unknown names throw.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified with the class name because the parameter called name hides the static field.
        return Contact_Table.name;
      }
      case "`email`": {
        return email;
      }
      case "`phone`": {
        return phone;
      }
      case "`specialization`": {
        return specialization;
      }
      case "`address`": {
        return address;
      }
      case "`photo`": {
        return photo;
      }
      case "`regionTypeId`": {
        return regionTypeId;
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
  public final void bindToInsertValues(ContentValues values, Contact model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`email`", model.getEmail());
    values.put("`phone`", model.getPhone());
    values.put("`specialization`", model.getSpecialization());
    values.put("`address`", model.getAddress());
    values.put("`photo`", model.getPhoto());
    // A contact with no region gets NULL in regionTypeId instead of dereferencing a missing
    // object.
    if (model.getRegionType() != null) {
      values.put("`regionTypeId`", model.getRegionType().getId());
    } else {
      values.putNull("`regionTypeId`");
    }
    values.put("`sortOrder`", model.getSortOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Contact model, int start) {
    // Positions run from 1 + start. With start 0, id fills ?1, the region id fills ?8 and
    // sortOrder fills ?9 of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getEmail());
    statement.bindStringOrNull(4 + start, model.getPhone());
    statement.bindStringOrNull(5 + start, model.getSpecialization());
    statement.bindStringOrNull(6 + start, model.getAddress());
    statement.bindStringOrNull(7 + start, model.getPhoto());
    if (model.getRegionType() != null) {
      statement.bindLong(8 + start, model.getRegionType().getId());
    } else {
      statement.bindNull(8 + start);
    }
    statement.bindLong(9 + start, model.getSortOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Contact model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getEmail());
    statement.bindStringOrNull(4, model.getPhone());
    statement.bindStringOrNull(5, model.getSpecialization());
    statement.bindStringOrNull(6, model.getAddress());
    statement.bindStringOrNull(7, model.getPhoto());
    if (model.getRegionType() != null) {
      statement.bindLong(8, model.getRegionType().getId());
    } else {
      statement.bindNull(8);
    }
    statement.bindLong(9, model.getSortOrder());
    // The tenth placeholder belongs to WHERE `id`=?. The row is therefore found by the model's id,
    // and its id column is rewritten to the same value.
    statement.bindLong(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Contact model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name comes from RegionType's registration at run time. NO ACTION means
    // no cascading change reaches contacts when a region is updated or deleted.
    return "CREATE TABLE IF NOT EXISTS `Contact`(`id` INTEGER, `name` TEXT, `email` TEXT, `phone` TEXT, `specialization` TEXT, `address` TEXT, `photo` TEXT, `regionTypeId` INTEGER, `sortOrder` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`regionTypeId`) REFERENCES " + FlowManager.getTableName(RegionType.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Contact model) {
    // id is read as an int here while regionTypeId is a long. Missing or NULL columns fall back to
    // the cursor default, zero for numbers and null for strings.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setSpecialization(cursor.getStringOrDefault("specialization"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setPhoto(cursor.getStringOrDefault("photo"));
    // Each loaded contact with a region id costs one more query. A stored regionTypeId of 3
    // selects the RegionType whose id is 3, and querySingle yields null when none exists.
    int index_regionTypeId = cursor.getColumnIndex("regionTypeId");
    if(index_regionTypeId != -1 && !cursor.isNull(index_regionTypeId)) {
      model.setRegionType(SQLite.select()
      .from(RegionType.class).where(RegionType_Table.id.eq(cursor.getLong(index_regionTypeId))).querySingle());
    } else {
      // An absent column and a NULL value both leave the contact without a region.
      model.setRegionType(null);
    }
    model.setSortOrder(cursor.getIntOrDefault("sortOrder"));
  }

  @Override
  public final boolean exists(Contact model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id through the given wrapper; a nonzero count means the contact
    // is already stored.
    return SQLite.selectCountOf()
    .from(Contact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Contact model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Equality on `id` alone, so contacts that share an id map to one row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Contact`(`id`,`name`,`email`,`phone`,`specialization`,`address`,`photo`,`regionTypeId`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Contact` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Contact`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Contact` SET `id`=?,`name`=?,`email`=?,`phone`=?,`specialization`=?,`address`=?,`photo`=?,`regionTypeId`=?,`sortOrder`=? WHERE `id`=?";
  }
}
