/*
 * Maps PerformMethods objects to the two-column `PerformMethods` table for DBFlow. It supplies the
 * table's SQL strings, positional statement bindings and cursor loading. The integer id is the
 * primary key for update, delete and existence checks, and name is nullable text. The query
 * strings and the bind methods share one slot order, so changing a column means changing both.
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
public final class PerformMethods_Table extends ModelAdapter<PerformMethods> {
    public static final Property<Integer> id = new Property(PerformMethods.class, "id");

    public static final Property<String> name = new Property(PerformMethods.class, "name");

    /**
     * Lists the id and name handles in the same order the insert and creation SQL use.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name};

    @Override
    public final Class<PerformMethods> getModelClass() {
        return PerformMethods.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Both id and `id` resolve after quoting; any name other than the two columns throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
            switch (columnName) {
                case "`id`":
                    return id;
                case "`name`":
                    return name;
                default:
                    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public PerformMethods_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PerformMethods model) {
        // A null name is put as a NULL value, while id is always written.
        values.put("`id`", model.getId());
        values.put("`name`", model.getName());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PerformMethods model, int start) {
        // With start 0, id and name fill the two ? of the insert query; a larger start shifts both
        // slots by the same amount.
        statement.bindLong(1 + start, model.getId());
        statement.bindStringOrNull(2 + start, model.getName());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PerformMethods model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        // Slot 3 is the WHERE key and repeats the id from slot 1, so the SET clause never changes
        // which id the row has.
        statement.bindLong(3, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PerformMethods model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PerformMethods model) {
        // getIntOrDefault and getStringOrDefault fall back to defaults when a column is missing or
        // null, rather than throwing.
        model.setId(cursor.getIntOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
    }

    @Override
    public final boolean exists(PerformMethods model, DatabaseWrapper wrapper) {
        // True when any row with the model's id exists; name plays no part in the check.
        return SQLite.selectCountOf()
            .from(PerformMethods.class)
            .where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PerformMethods model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PerformMethods`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // This is the only constraint on the table: `id` as primary key, with no foreign keys.
        return "CREATE TABLE IF NOT EXISTS `PerformMethods`(`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PerformMethods` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`PerformMethods`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Three placeholders in all, two for SET and one for WHERE, matching
        // bindToUpdateStatement.
        return "UPDATE `PerformMethods` SET `id`=?,`name`=? WHERE `id`=?";
    }

    @Override
    public final PerformMethods newInstance() {
        return new PerformMethods();
    }
}
