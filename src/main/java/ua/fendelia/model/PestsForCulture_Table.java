/*
 * Maps PestsForCulture objects to the `PestsForCulture` table for DBFlow. It provides column
 * handles for queries, positional bindings for insert, update and delete, cursor loading and the
 * table's SQL. Besides the integer primary key, it stores name and longName as text and
 * pestsForCultureId as a plain integer column with no foreign key. The SQL strings and the bind
 * methods keep the same column order: id, name, longName, pestsForCultureId.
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
public final class PestsForCulture_Table extends ModelAdapter<PestsForCulture> {
    public static final Property<Integer> id = new Property(PestsForCulture.class, "id");

    public static final Property<String> name = new Property(PestsForCulture.class, "name");

    public static final Property<String> longName = new Property(PestsForCulture.class, "longName");

    /**
     * Held as an integer property; unlike packagingId in PackagingForProduct, this value is not
     * resolved into an object when a row is loaded.
     */
    public static final Property<Integer> pestsForCultureId = new Property(PestsForCulture.class, "pestsForCultureId");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, longName, pestsForCultureId};

    @Override
    public final Class<PestsForCulture> getModelClass() {
        return PestsForCulture.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Quoting makes pestsForCultureId and `pestsForCultureId` equivalent; names from other
        // tables fall through to the exception.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
            switch (columnName) {
                case "`id`":
                    return id;
                case "`name`":
                    return name;
                case "`longName`":
                    return longName;
                case "`pestsForCultureId`":
                    return pestsForCultureId;
                default:
                    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public PestsForCulture_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PestsForCulture model) {
        values.put("`id`", model.getId());
        values.put("`name`", model.getName());
        values.put("`longName`", model.getLongName());
        // Only name and longName can come out as NULL here; the two integer fields are written as
        // numbers.
        values.put("`pestsForCultureId`", model.getPestsForCultureId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PestsForCulture model, int start) {
        statement.bindLong(1 + start, model.getId());
        statement.bindStringOrNull(2 + start, model.getName());
        statement.bindStringOrNull(3 + start, model.getLongName());
        // Both integer columns go through bindLong in slots 1 and 4, text goes through
        // bindStringOrNull, and start shifts all four slots together.
        statement.bindLong(4 + start, model.getPestsForCultureId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PestsForCulture model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getLongName());
        statement.bindLong(4, model.getPestsForCultureId());
        // Slot 5 is the WHERE `id`=? parameter and carries the same id as slot 1.
        statement.bindLong(5, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PestsForCulture model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PestsForCulture model) {
        // Each field is read by column name, so column order in the cursor does not matter; absent
        // or null columns yield the cursor's defaults.
        model.setId(cursor.getIntOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setLongName(cursor.getStringOrDefault("longName"));
        model.setPestsForCultureId(cursor.getIntOrDefault("pestsForCultureId"));
    }

    @Override
    public final boolean exists(PestsForCulture model, DatabaseWrapper wrapper) {
        // Counts rows whose id matches the model; the other three columns do not affect the
        // result.
        return SQLite.selectCountOf()
            .from(PestsForCulture.class)
            .where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PestsForCulture model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PestsForCulture`(`id`,`name`,`longName`,`pestsForCultureId`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // pestsForCultureId has no REFERENCES clause, so the database enforces no link for that
        // value.
        return "CREATE TABLE IF NOT EXISTS `PestsForCulture`(`id` INTEGER, `name` TEXT, `longName` TEXT, `pestsForCultureId` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PestsForCulture` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`PestsForCulture`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET order matches bindToUpdateStatement slots 1 to 4, and the trailing ? is slot 5.
        return "UPDATE `PestsForCulture` SET `id`=?,`name`=?,`longName`=?,`pestsForCultureId`=? WHERE `id`=?";
    }

    @Override
    public final PestsForCulture newInstance() {
        return new PestsForCulture();
    }
}
