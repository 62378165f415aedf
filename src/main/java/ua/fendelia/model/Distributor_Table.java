/*
 * Maps the Distributor model onto the SQLite table `Dealer` for DBFlow. It supplies the column
 * properties and the SQL text for create, insert, update and delete. It also binds a model's
 * getters to those statements' placeholders and reads cursor rows back through the model's
 * setters. Every binding method and every SQL string lists the thirteen columns in one fixed
 * order: id, name, address, phone, email, regionId, site, latitude, longitude, type, sortOrder,
 * hide, dealer_type. Placeholder positions stay correct only while all of them keep that order.
 * The row key is the model's own id, and nothing here generates it.
 */
package ua.fendelia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Distributor_Table extends ModelAdapter<Distributor> {
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    public static final Property<String> address;
    public static final Property<String> name;
    public static final Property<String> site;
    public static final Property<Double> latitude = new Property<>(Distributor.class, "latitude");
    public static final Property<Double> longitude = new Property<>(Distributor.class, "longitude");
    public static final Property<Integer> type = new Property<>(Distributor.class, "type");
    public static final Property<Integer> sortOrder = new Property<>(Distributor.class, "sortOrder");
    public static final Property<Integer> hide = new Property<>(Distributor.class, "hide");
    public static final Property<Long> id = new Property<>(Distributor.class, "id");
    public static final Property<Integer> dealer_type = new Property<>(Distributor.class, "dealer_type");
    public static final Property<String> phone = new Property<>(Distributor.class, "phone");
    public static final Property<Long> regionId = new Property<>(Distributor.class, "regionId");
    public static final Property<String> email = new Property<>(Distributor.class, "email");

    static {
        name = new Property<>(Distributor.class, "name");
        address = new Property<>(Distributor.class, "address");
        site = new Property<>(Distributor.class, "site");
        // Static initialisers run in textual order, so the field initialisers above and the three
        // assignments just before have already run when this array is built. The array's order
        // matches the INSERT column list. getAllColumnProperties returns this same array object,
        // so a caller that writes into it changes it for every later caller.
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, address, phone, email, regionId, site, latitude, longitude, type, sortOrder, hide, dealer_type};
    }

    public Distributor_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Distributor> getModelClass() {
        return Distributor.class;
    }

    @Override
    public final String getTableName() {
        // The table is named `Dealer`, not after the model class, and the name comes back already
        // wrapped in backticks to match the SQL strings below.
        return "`Dealer`";
    }

    @Override
    public final Distributor newInstance() {
        return new Distributor();
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so "phone" and "`phone`" both return the
        // phone property. Any other name falls to the exception, including a different letter case
        // such as "Phone", because the string switch is case-sensitive.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`address`":
                return address;
            case "`phone`":
                return phone;
            case "`email`":
                return email;
            case "`regionId`":
                return regionId;
            case "`site`":
                return site;
            case "`latitude`":
                return latitude;
            case "`longitude`":
                return longitude;
            case "`type`":
                return type;
            case "`sortOrder`":
                return sortOrder;
            case "`hide`":
                return hide;
            case "`dealer_type`":
                return dealer_type;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Distributor distributor) {
        // Keys carry backticks like the SQL column names, and primitive getters are boxed because
        // ContentValues.put takes wrapper objects. id is included, so the stored key is always the
        // model's.
        contentValues.put("`id`", Long.valueOf(distributor.getId()));
        contentValues.put("`name`", distributor.getName());
        contentValues.put("`address`", distributor.getAddress());
        contentValues.put("`phone`", distributor.getPhone());
        contentValues.put("`email`", distributor.getEmail());
        contentValues.put("`regionId`", Long.valueOf(distributor.getRegionId()));
        contentValues.put("`site`", distributor.getSite());
        contentValues.put("`latitude`", Double.valueOf(distributor.getLatitude()));
        contentValues.put("`longitude`", Double.valueOf(distributor.getLongitude()));
        contentValues.put("`type`", Integer.valueOf(distributor.getType()));
        contentValues.put("`sortOrder`", Integer.valueOf(distributor.getSortOrder()));
        contentValues.put("`hide`", Integer.valueOf(distributor.getHide()));
        contentValues.put("`dealer_type`", Integer.valueOf(distributor.getDealerType()));
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Distributor distributor, int i) {
        // Positions are shifted by i so the same binding can follow earlier placeholders. With i =
        // 0 the thirteen values land on placeholders 1 to 13 of getCompiledStatementQuery in its
        // column order. The int-valued type, sortOrder, hide and dealer type are bound with
        // bindLong, which widens them without loss.
        databaseStatement.bindLong(i + 1, distributor.getId());
        // bindStringOrNull binds SQL NULL for a null string, so a distributor lacking a name,
        // address, phone, email or site can still be written.
        databaseStatement.bindStringOrNull(i + 2, distributor.getName());
        databaseStatement.bindStringOrNull(i + 3, distributor.getAddress());
        databaseStatement.bindStringOrNull(i + 4, distributor.getPhone());
        databaseStatement.bindStringOrNull(i + 5, distributor.getEmail());
        databaseStatement.bindLong(i + 6, distributor.getRegionId());
        databaseStatement.bindStringOrNull(i + 7, distributor.getSite());
        databaseStatement.bindDouble(i + 8, distributor.getLatitude());
        databaseStatement.bindDouble(i + 9, distributor.getLongitude());
        databaseStatement.bindLong(i + 10, distributor.getType());
        databaseStatement.bindLong(i + 11, distributor.getSortOrder());
        databaseStatement.bindLong(i + 12, distributor.getHide());
        databaseStatement.bindLong(i + 13, distributor.getDealerType());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Distributor distributor) {
        // Placeholders 1 to 13 fill the SET list of getUpdateStatementQuery, and placeholder 14
        // fills its WHERE clause.
        databaseStatement.bindLong(1, distributor.getId());
        databaseStatement.bindStringOrNull(2, distributor.getName());
        databaseStatement.bindStringOrNull(3, distributor.getAddress());
        databaseStatement.bindStringOrNull(4, distributor.getPhone());
        databaseStatement.bindStringOrNull(5, distributor.getEmail());
        databaseStatement.bindLong(6, distributor.getRegionId());
        databaseStatement.bindStringOrNull(7, distributor.getSite());
        databaseStatement.bindDouble(8, distributor.getLatitude());
        databaseStatement.bindDouble(9, distributor.getLongitude());
        databaseStatement.bindLong(10, distributor.getType());
        databaseStatement.bindLong(11, distributor.getSortOrder());
        databaseStatement.bindLong(12, distributor.getHide());
        databaseStatement.bindLong(13, distributor.getDealerType());
        // The WHERE id comes from the same getter as the SET id, so the two are always equal. For
        // id 7 the statement becomes SET `id`=7, ... WHERE `id`=7. An update therefore only
        // rewrites the row already carrying that id and never moves a row to a new key.
        databaseStatement.bindLong(14, distributor.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Distributor distributor) {
        databaseStatement.bindLong(1, distributor.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Distributor distributor) {
        // Values are read by column name, so the cursor's column order does not matter. A column
        // that is absent or NULL yields 0, 0.0 or null: a NULL latitude loads as 0.0 and a NULL
        // phone as null.
        distributor.setId(flowCursor.getLongOrDefault("id"));
        distributor.setName(flowCursor.getStringOrDefault("name"));
        distributor.setAddress(flowCursor.getStringOrDefault("address"));
        distributor.setPhone(flowCursor.getStringOrDefault("phone"));
        distributor.setEmail(flowCursor.getStringOrDefault("email"));
        distributor.setRegionId(flowCursor.getLongOrDefault("regionId"));
        distributor.setSite(flowCursor.getStringOrDefault("site"));
        distributor.setLatitude(flowCursor.getDoubleOrDefault("latitude"));
        distributor.setLongitude(flowCursor.getDoubleOrDefault("longitude"));
        distributor.setType(flowCursor.getIntOrDefault("type"));
        distributor.setSortOrder(flowCursor.getIntOrDefault("sortOrder"));
        distributor.setHide(flowCursor.getIntOrDefault("hide"));
        distributor.setDealerType(flowCursor.getIntOrDefault("dealer_type"));
    }

    @Override
    public final boolean exists(Distributor distributor, DatabaseWrapper databaseWrapper) {
        // True when at least one row has this distributor's id. There is no check on the id value,
        // so id 0 is looked up like any other.
        return SQLite.selectCountOf().from(Distributor.class).where(getPrimaryConditionClause(distributor)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Distributor distributor) {
        // The clause holds one condition, id equal to the model's id, and exists builds its WHERE
        // from it.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(distributor.getId())));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Dealer` SET `id`=?,`name`=?,`address`=?,`phone`=?,`email`=?,`regionId`=?,`site`=?,`latitude`=?,`longitude`=?,`type`=?,`sortOrder`=?,`hide`=?,`dealer_type`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Dealer`(`id`,`name`,`address`,`phone`,`email`,`regionId`,`site`,`latitude`,`longitude`,`type`,`sortOrder`,`hide`,`dealer_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is the primary key without AUTOINCREMENT, so the model must supply it. IF NOT EXISTS
        // turns the statement into a no-op when the table is already present, leaving existing
        // columns unchanged.
        return "CREATE TABLE IF NOT EXISTS `Dealer`(`id` INTEGER, `name` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `regionId` INTEGER, `site` TEXT, `latitude` REAL, `longitude` REAL, `type` INTEGER, `sortOrder` INTEGER, `hide` INTEGER, `dealer_type` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Dealer` WHERE `id`=?";
    }
}
