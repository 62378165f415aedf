/*
 * Maps Packaging objects to the `Packaging` table for DBFlow. The adapter declares the four
 * columns, binds object fields by position into insert, update and delete statements, and fills
 * objects back from cursors. Every value is flat: id is an integer primary key, while pack,
 * quantity and unitName are stored as text. Rows here are the targets of the packaging foreign key
 * in PackagingForProduct, whose loader looks them up by this id.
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

/**
 * This is generated code. Please do not modify
 */
public final class Packaging_Table extends ModelAdapter<Packaging> {
    /**
     * Column handles for building queries; Packaging_Table.id is the handle
     * PackagingForProduct_Table uses when it fetches a packaging by key.
     */
    public static final Property<Long> id = new Property(Packaging.class, "id");

    public static final Property<String> pack = new Property(Packaging.class, "pack");

    public static final Property<String> quantity = new Property(Packaging.class, "quantity");

    public static final Property<String> unitName = new Property(Packaging.class, "unitName");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, pack, quantity, unitName};

    @Override
    public final Class<Packaging> getModelClass() {
        return Packaging.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Normalising the name lets either id or `id` match; an unknown column throws instead of
        // returning null.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
            switch (columnName) {
                case "`id`":
                    return id;
                case "`pack`":
                    return pack;
                case "`quantity`":
                    return quantity;
                case "`unitName`":
                    return unitName;
                default:
                    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public Packaging_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Packaging model) {
        // The text fields go in unchanged, so a null string becomes a NULL column rather than an
        // empty value.
        values.put("`id`", model.getId());
        values.put("`pack`", model.getPack());
        values.put("`quantity`", model.getQuantity());
        values.put("`unitName`", model.getUnitName());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Packaging model, int start) {
        // bindStringOrNull binds NULL for a null string. The start offset shifts all four slots
        // together, so with start 0 they line up with the four ? of the insert query.
        statement.bindLong(1 + start, model.getId());
        statement.bindStringOrNull(2 + start, model.getPack());
        statement.bindStringOrNull(3 + start, model.getQuantity());
        statement.bindStringOrNull(4 + start, model.getUnitName());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Packaging model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getPack());
        statement.bindStringOrNull(3, model.getQuantity());
        statement.bindStringOrNull(4, model.getUnitName());
        // Slot 5 fills WHERE `id`=?, and slot 1 rebinds the same id in SET, so an update leaves
        // the key unchanged.
        statement.bindLong(5, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Packaging model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Packaging model) {
        // Each *OrDefault read falls back to the cursor's default when its column is absent or
        // null, so a partial projection still yields an object.
        model.setId(cursor.getLongOrDefault("id"));
        model.setPack(cursor.getStringOrDefault("pack"));
        model.setQuantity(cursor.getStringOrDefault("quantity"));
        model.setUnitName(cursor.getStringOrDefault("unitName"));
    }

    @Override
    public final boolean exists(Packaging model, DatabaseWrapper wrapper) {
        // Existence depends only on the id: the count query reports data when any row carries it.
        return SQLite.selectCountOf()
            .from(Packaging.class)
            .where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Packaging model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Packaging`(`id`,`pack`,`quantity`,`unitName`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this statement run against a database that already has the table;
        // unlike PackagingForProduct, no foreign keys are declared.
        return "CREATE TABLE IF NOT EXISTS `Packaging`(`id` INTEGER, `pack` TEXT, `quantity` TEXT, `unitName` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Packaging` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Packaging`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // This must stay in step with bindToUpdateStatement: four SET slots in column order, then
        // the key in slot 5.
        return "UPDATE `Packaging` SET `id`=?,`pack`=?,`quantity`=?,`unitName`=? WHERE `id`=?";
    }

    @Override
    public final Packaging newInstance() {
        return new Packaging();
    }
}
