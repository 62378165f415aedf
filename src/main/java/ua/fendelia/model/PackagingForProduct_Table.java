/*
 * Maps PackagingForProduct objects to rows of the `PackagingForProduct` table for DBFlow. DBFlow
 * calls these methods to create the table, bind an object into insert, update and delete
 * statements, and rebuild objects from cursors. Each row keeps the product as a plain integer and
 * keeps the packaging only as its id. Writing flattens the linked Packaging object to that id, and
 * reading runs a second query on the Packaging table to restore the object. The primary key `id`
 * drives update, delete and existence checks.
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
public final class PackagingForProduct_Table extends ModelAdapter<PackagingForProduct> {
    /**
     * Typed column handles used to build queries against this table; ALL_COLUMN_PROPERTIES lists
     * them in the same order as the columns in the insert and creation SQL.
     */
    public static final Property<Long> id = new Property(PackagingForProduct.class, "id");

    public static final Property<Integer> productId = new Property(PackagingForProduct.class, "productId");

    public static final Property<Long> packagingId = new Property(PackagingForProduct.class, "packagingId");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, productId, packagingId};

    @Override
    public final Class<PackagingForProduct> getModelClass() {
        return PackagingForProduct.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either id or `id`, since both end up matching the
        // backtick-quoted cases below, and any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
            switch (columnName) {
                case "`id`":
                    return id;
                case "`productId`":
                    return productId;
                case "`packagingId`":
                    return packagingId;
                default:
                    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public PackagingForProduct_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PackagingForProduct model) {
        values.put("`id`", model.getId());
        values.put("`productId`", model.getProductId());
        // A missing Packaging is stored as SQL NULL rather than as a key, so loadFromCursor later
        // sees a null column and sets the packaging back to null.
        if (model.getPackaging() != null) {
            values.put("`packagingId`", model.getPackaging().getId());
        } else {
            values.putNull("`packagingId`");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PackagingForProduct model, int start) {
        // Every slot is offset by start so this binding can follow earlier parameters; with start
        // 0, the id, product and packaging id fill the three ? of the insert query in column
        // order.
        statement.bindLong(1 + start, model.getId());
        statement.bindLong(2 + start, model.getProductId());
        if (model.getPackaging() != null) {
            statement.bindLong(3 + start, model.getPackaging().getId());
        } else {
            statement.bindNull(3 + start);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PackagingForProduct model) {
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getProductId());
        if (model.getPackaging() != null) {
            statement.bindLong(3, model.getPackaging().getId());
        } else {
            statement.bindNull(3);
        }
        // Slot 4 is the WHERE `id`=? parameter and slots 1 to 3 follow the SET list; because slot
        // 1 gets the same id, an update never moves a row to a new key.
        statement.bindLong(4, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PackagingForProduct model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key names the Packaging table through FlowManager, so it follows whatever
        // name that table is registered under; with NO ACTION, a delete or key change on a
        // Packaging row is not cascaded to rows here.
        return "CREATE TABLE IF NOT EXISTS `PackagingForProduct`(`id` INTEGER, `productId` INTEGER, `packagingId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`packagingId`) REFERENCES " + FlowManager.getTableName(Packaging.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PackagingForProduct model) {
        model.setId(cursor.getLongOrDefault("id"));
        model.setProductId(cursor.getIntOrDefault("productId"));
        // The index check covers cursors whose projection omits packagingId. That case and a NULL
        // value both leave the packaging null; otherwise one extra select per row fetches the
        // Packaging whose id matches.
        int index_packagingId = cursor.getColumnIndex("packagingId");
        if(index_packagingId != -1 && !cursor.isNull(index_packagingId)) {
            model.setPackaging(SQLite.select()
                .from(Packaging.class)
                .where()
                .and(Packaging_Table.id.eq(cursor.getLong(index_packagingId)))
                .querySingle());
        } else {
            model.setPackaging(null);
        }
    }

    @Override
    public final boolean exists(PackagingForProduct model, DatabaseWrapper wrapper) {
        // Counts the rows that share the model's id, and hasData is true when that count query
        // finds any, so only the primary key matters here.
        return SQLite.selectCountOf()
            .from(PackagingForProduct.class)
            .where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PackagingForProduct model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only `id` is in the primary key, so this single condition is enough to identify one row.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The parameter order here must match bindToInsertStatement: id, productId, packagingId.
        return "INSERT INTO `PackagingForProduct`(`id`,`productId`,`packagingId`) VALUES (?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PackagingForProduct` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`PackagingForProduct`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PackagingForProduct` SET `id`=?,`productId`=?,`packagingId`=? WHERE `id`=?";
    }

    @Override
    public final PackagingForProduct newInstance() {
        return new PackagingForProduct();
    }
}
