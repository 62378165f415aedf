/*
 * Maps Features rows, each a long id and a name, onto the `Features` table for DBFlow. The id is a
 * plain primary key supplied by the model, so inserts bind it alongside the name. Updates, deletes
 * and the exists check all locate the row through that id. The property array and every statement
 * and binding share the column order id, then name.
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

public final class Features_Table extends ModelAdapter<Features> {
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    public static final Property<String> name;
    public static final Property<Long> id;

    static {
        Property<Long> property = new Property<>(Features.class, "id");
        id = property;
        Property<String> property2 = new Property<>(Features.class, "name");
        name = property2;
        ALL_COLUMN_PROPERTIES = new IProperty[]{property, property2};
    }

    public Features_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Features> getModelClass() {
        return Features.class;
    }

    @Override
    public final String getTableName() {
        return "`Features`";
    }

    @Override
    public final Features newInstance() {
        return new Features();
    }

    @Override
    public final Property getProperty(String str) {
        char c;
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        int hashCode = quoteIfNeeded.hashCode();
        // The hash is tested first and equals second, so only the exact quoted text matches. c
        // becomes 0 for `id`, 1 for `name`, and 65535 otherwise. The branches below then return
        // id, return name, or throw. For example, "name" is quoted to "`name`" and yields the name
        // property.
        if (hashCode != -1441983787) {
            if (hashCode == 2964037 && quoteIfNeeded.equals("`id`")) {
                c = 0;
            } else {
                c = 65535;
            }
        } else if (quoteIfNeeded.equals("`name`")) {
            c = 1;
        } else {
            c = 65535;
        }
        if (c != 0) {
            if (c != 1) {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
            return name;
        }
        return id;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Features features) {
        // Both columns are written, including id, so the stored key is exactly the model's id.
        contentValues.put("`id`", Long.valueOf(features.getId()));
        contentValues.put("`name`", features.getName());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Features features, int i) {
        databaseStatement.bindLong(i + 1, features.getId());
        // A null name is bound as SQL NULL instead of failing.
        databaseStatement.bindStringOrNull(i + 2, features.getName());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Features features) {
        databaseStatement.bindLong(1, features.getId());
        databaseStatement.bindStringOrNull(2, features.getName());
        // The third placeholder is the WHERE id, which equals the SET id, so an update for id 12
        // touches only row 12.
        databaseStatement.bindLong(3, features.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Features features) {
        databaseStatement.bindLong(1, features.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Features features) {
        // An absent or NULL column reads as 0 for id and null for name.
        features.setId(flowCursor.getLongOrDefault("id"));
        features.setName(flowCursor.getStringOrDefault("name"));
    }

    @Override
    public final boolean exists(Features features, DatabaseWrapper databaseWrapper) {
        // There is no id guard here, so even id 0 runs a count query against the table.
        return SQLite.selectCountOf().from(Features.class).where(getPrimaryConditionClause(features)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Features features) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(features.getId())));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Features` SET `id`=?,`name`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Features`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Features`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Features` WHERE `id`=?";
    }
}
