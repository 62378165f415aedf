/*
 * Maps FavoriteProduct onto the `FavoriteProduct` table, where SQLite assigns the integer id
 * through AUTOINCREMENT and the model supplies productId. Two insert forms exist.
 * getInsertStatementQuery names only productId and is filled by bindToInsertStatement.
 * getCompiledStatementQuery also names id and is filled by bindToStatement, which binds id first
 * and then reuses bindToInsertStatement shifted one place. updateAutoIncrement is the hook through
 * which a generated key is written back into the model, and exists treats an id of zero or below
 * as unsaved.
 */
package ua.fendelia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FavoriteProduct_Table extends ModelAdapter<FavoriteProduct> {
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    public static final Property<Integer> id;
    public static final Property<Integer> productId;

    static {
        Property<Integer> property = new Property<>(FavoriteProduct.class, "id");
        id = property;
        Property<Integer> property2 = new Property<>(FavoriteProduct.class, "productId");
        productId = property2;
        ALL_COLUMN_PROPERTIES = new IProperty[]{property, property2};
    }

    public FavoriteProduct_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<FavoriteProduct> getModelClass() {
        return FavoriteProduct.class;
    }

    @Override
    public final String getTableName() {
        return "`FavoriteProduct`";
    }

    @Override
    public final FavoriteProduct newInstance() {
        return new FavoriteProduct();
    }

    @Override
    public final Property getProperty(String str) {
        char c;
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        // The string's hashCode selects a case, and equals then confirms the exact text, so a
        // different string with the same hash still falls through. c ends as 0 for id, 1 for
        // productId and 65535 when nothing matched; the checks below turn 65535 into the
        // exception.
        switch (quoteIfNeeded.hashCode()) {
            case 1044348822:
                if (quoteIfNeeded.equals("`productId`")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 2964037:
                if (quoteIfNeeded.equals("`id`")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            return id;
        }
        if (c == 1) {
            return productId;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final void updateAutoIncrement(FavoriteProduct favoriteProduct, Number number) {
        // The model's id is an int, so intValue keeps only the low 32 bits of the generated key.
        favoriteProduct.setId(number.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(FavoriteProduct favoriteProduct) {
        return Integer.valueOf(favoriteProduct.getId());
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Must name the same column that getCreationQuery declares AUTOINCREMENT.
        return "id";
    }

    @Override
    public final ModelSaver<FavoriteProduct> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, FavoriteProduct favoriteProduct) {
        // id is left out, so these values alone let SQLite choose the key. bindToContentValues
        // below adds id when the full row is wanted.
        contentValues.put("`productId`", Integer.valueOf(favoriteProduct.getProductId()));
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, FavoriteProduct favoriteProduct) {
        contentValues.put("`id`", Integer.valueOf(favoriteProduct.getId()));
        bindToInsertValues(contentValues, favoriteProduct);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, FavoriteProduct favoriteProduct, int i) {
        // With i = 0 this fills the lone placeholder of getInsertStatementQuery. bindToStatement
        // calls it with i = 1, so productId lands on placeholder 2 of getCompiledStatementQuery,
        // after id on placeholder 1.
        databaseStatement.bindLong(i + 1, favoriteProduct.getProductId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, FavoriteProduct favoriteProduct) {
        databaseStatement.bindLong(1, favoriteProduct.getId());
        bindToInsertStatement(databaseStatement, favoriteProduct, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, FavoriteProduct favoriteProduct) {
        // The order is id for SET, then productId, then id again for WHERE. For id 4 and productId
        // 19 the statement runs SET `id`=4,`productId`=19 WHERE `id`=4.
        databaseStatement.bindLong(1, favoriteProduct.getId());
        databaseStatement.bindLong(2, favoriteProduct.getProductId());
        databaseStatement.bindLong(3, favoriteProduct.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, FavoriteProduct favoriteProduct) {
        databaseStatement.bindLong(1, favoriteProduct.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, FavoriteProduct favoriteProduct) {
        // An absent or NULL column reads as 0.
        favoriteProduct.setId(flowCursor.getIntOrDefault("id"));
        favoriteProduct.setProductId(flowCursor.getIntOrDefault("productId"));
    }

    @Override
    public final boolean exists(FavoriteProduct favoriteProduct, DatabaseWrapper databaseWrapper) {
        // The id check short-circuits before any query, so a model whose id is 0 or negative is
        // reported as missing without touching the database.
        return favoriteProduct.getId() > 0 && SQLite.selectCountOf().from(FavoriteProduct.class).where(getPrimaryConditionClause(favoriteProduct)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FavoriteProduct favoriteProduct) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(favoriteProduct.getId())));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `FavoriteProduct` SET `id`=?,`productId`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `FavoriteProduct`(`productId`) VALUES (?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FavoriteProduct`(`id`,`productId`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // With AUTOINCREMENT, SQLite issues ids above any used before, so a deleted favorite's id
        // is not reused.
        return "CREATE TABLE IF NOT EXISTS `FavoriteProduct`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FavoriteProduct` WHERE `id`=?";
    }
}
