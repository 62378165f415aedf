// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.Property): a column of a
// model's table, and the conditions and order terms on it. Values go in as ? arguments.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.Collection;
import java.util.Collections;

/**
 * Just eq, greaterThan, in, isNotNull and asc build conditions or order terms here, each with ?
 * placeholders; DBFlow's Property also has notEq, lessThan, like, desc and more, and writes values
 * into the SQL.
 */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;
    private final boolean withTable;

    public Property(Class<?> table, String columnName) {
        this(table, columnName, false);
    }

    private Property(Class<?> table, String columnName, boolean withTable) {
        this.table = table;
        this.columnName = columnName;
        this.withTable = withTable;
    }

    /**
     * The same column named with its table, as joins need.
     */
    public Property<T> withTable() {
        return new Property<>(table, columnName, true);
    }

    @Override
    public String getQuery() {
        String column = QueryBuilder.quoteIfNeeded(columnName);
        return withTable ? FlowManager.getTableName(table) + "." + column : column;
    }

    public Operator eq(T value) {
        return new Operator(getQuery() + "=?", value);
    }

    public Operator eq(IProperty property) {
        return new Operator(getQuery() + "=" + property.getQuery());
    }

    public Operator greaterThan(T value) {
        return new Operator(getQuery() + ">?", value);
    }

    public Operator in(Collection<T> values) {
        return new Operator(getQuery() + " IN (" + String.join(",", Collections.nCopies(values.size(), "?")) + ")",
                values.toArray());
    }

    public Operator isNotNull() {
        return new Operator(getQuery() + " IS NOT NULL");
    }

    public OrderBy asc() {
        return OrderBy.fromProperty(this);
    }
}
