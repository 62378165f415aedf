/*
 * Maps the RegionForContact model to the SQLite table `RegionForContact` through DBFlow's
 * ModelAdapter, linking a region id to a Contact row. The model holds the Contact object, while
 * the table stores only that contact's id in contactId, which the creation query declares as a
 * foreign key to the Contact table's id. Writing copies the contact's id into the statement, or
 * NULL when there is no contact; reading runs a separate query on the Contact table to rebuild the
 * object. Rows are keyed by their own integer id, used by exists, update and delete.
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

public final class RegionForContact_Table extends ModelAdapter<RegionForContact> {

  public static final Property<Integer> id = new Property<Integer>(RegionForContact.class, "id");

  public static final Property<Integer> regionId = new Property<Integer>(RegionForContact.class, "regionId");

  /**
   * Holds the id of the related Contact, not the Contact object.
   */
  public static final Property<Integer> contactId = new Property<Integer>(RegionForContact.class, "contactId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, regionId, contactId};

  public RegionForContact_Table(DatabaseDefinition databaseDefinition){
    super(databaseDefinition);
  }

  @Override
  public final Class<RegionForContact> getModelClass() {
    return RegionForContact.class;
  }

  @Override
  public final RegionForContact newInstance(){
    return new RegionForContact();
  }

  @Override
  public final Property getProperty(String name) {
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`regionId`": {
        return regionId;
      }
      case "`contactId`": {
        return contactId;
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
  public final void bindToInsertValues(ContentValues values, RegionForContact model) {
    values.put("`id`", model.getId());
    // regionId is boxed as a Long before being stored in the ContentValues.
    values.put("`regionId`", Long.valueOf(model.getRegionId()));
    // Only the contact's id is written; the Contact row itself is not saved by this adapter, so it
    // must already exist for the foreign key to point anywhere.
    Contact modelContact = model.getContact();
    if (modelContact != null) {
      values.put("`contactId`", modelContact.getId());
    } else {
      values.putNull("`contactId`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RegionForContact model,
      int start) {
    // With start 0, the three slots are id, regionId and contactId, in the order of the INSERT
    // column list.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getRegionId());
    Contact modelContact = model.getContact();
    if (modelContact != null) {
      statement.bindLong(3 + start, model.getContact().getId());
    } else {
      // Without a contact the slot is still bound, as NULL, so the placeholder count stays at
      // three.
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RegionForContact model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getRegionId());
    Contact modelContact = model.getContact();
    if (modelContact != null) {
      statement.bindLong(3, model.getContact().getId());
    } else {
      statement.bindNull(3);
    }
    // Slot 4 is the WHERE id, repeated from slot 1, so the row is matched by the model's current
    // id.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RegionForContact model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up from Contact at runtime; NO ACTION on both update and
    // delete means changes to a Contact do not cascade into these rows.
    return "CREATE TABLE IF NOT EXISTS `RegionForContact`(`id` INTEGER, `regionId` INTEGER, `contactId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`contactId`) REFERENCES " + FlowManager.getTableName(Contact.class) +"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RegionForContact model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setRegionId(cursor.getIntOrDefault("regionId"));
    // getColumnIndex returns -1 when the projection lacks contactId; that case and a NULL value
    // both leave the contact null.
    int index_contactId = cursor.getColumnIndex("contactId");
    if (index_contactId != -1 && !cursor.isNull(index_contactId)) {
      // Each loaded row with a contactId triggers one extra select on the Contact table; if no
      // Contact has that id, querySingle yields null and the contact stays null.
      model.setContact(((Contact)SQLite.select().from(Contact.class).where().and(Contact_Table.id.eq(cursor.getInt(index_contactId))).querySingle()));
    } else {
      model.setContact(null);
    }
  }

  @Override
  public final boolean exists(RegionForContact model, DatabaseWrapper wrapper) {
    // True when a row with this model's id is present; the contact does not take part in the
    // check.
    return SQLite.selectCountOf()
    .from(RegionForContact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RegionForContact model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RegionForContact`(`id`,`regionId`,`contactId`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RegionForContact` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`RegionForContact`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RegionForContact` SET `id`=?,`regionId`=?,`contactId`=? WHERE `id`=?";
  }
}
