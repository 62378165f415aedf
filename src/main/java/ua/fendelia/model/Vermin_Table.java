/*
 * Maps Vermin objects to rows of the `Vermin` SQLite table, which has three columns (id, name and
 * photo), through the DBFlow ModelAdapter hooks. The static Property fields name each column for
 * queries. The bind methods copy a model's getters into ContentValues or into the positional
 * placeholders of the SQL strings at the end of the class, and loadFromCursor copies a row back
 * through the setters. Each bind method must follow the column order of its matching SQL string,
 * and id is the primary key used by the update, delete and exists paths.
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

public final class Vermin_Table extends ModelAdapter<Vermin> {

    public static final Property<Integer> id = new Property<>(Vermin.class, "id");

    public static final Property<String> name = new Property<>(Vermin.class, "name");

    public static final Property<String> photo = new Property<>(Vermin.class, "photo");

    /**
     * Holds the columns in the same order as the CREATE, INSERT and UPDATE strings below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, photo};

    public Vermin_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Vermin> getModelClass() {
        return Vermin.class;
    }

    @Override
    public final Vermin newInstance() {
        return new Vermin();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "photo" and "`photo`" reach the
        // first case; any other name, such as a column of another table, falls through to the
        // exception.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`photo`": {
                return photo;
            }
            case "`name`": {
                return name;
            }
            case "`id`": {
                return id;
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
    public final void bindToInsertValues(ContentValues values, Vermin model) {
        // Keys carry backticks, matching the quoted names in the SQL strings.
        values.put("`id`", model.getId());
        values.put("`name`", model.getName());
        values.put("`photo`", model.getPhoto());
    }


    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Vermin model, int start) {
        // start offsets every position so the caller can place these values after others; with
        // start 0, id goes to placeholder 1, name to 2 and photo to 3, matching the INSERT column
        // list.
        statement.bindLong(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getName());
        statement.bindStringOrNull(start + 3, model.getPhoto());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Vermin model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getPhoto());
        // The fourth placeholder is the WHERE id, so the row is found by the model's current id,
        // which is also written back as the first SET value.
        statement.bindLong(4, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Vermin model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Vermin model) {
        // Reads by unquoted column name; the OrDefault getters fall back to a default value when
        // the column is absent or null.
        model.setId(cursor.getIntOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setPhoto(cursor.getStringOrDefault("photo"));
    }

    @Override
    public final boolean exists(Vermin model, DatabaseWrapper wrapper) {
        // The result is true only when a row with the model's id is found, using the same clause
        // getPrimaryConditionClause builds.
        return SQLite.selectCountOf()
                .from(Vermin.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Vermin model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Vermin`(`id`,`name`,`photo`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Vermin`(`id` INTEGER, `name` TEXT, `photo` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Vermin` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Vermin`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Vermin` SET `id`=?,`name`=?,`photo`=? WHERE `id`=?";
    }
}
