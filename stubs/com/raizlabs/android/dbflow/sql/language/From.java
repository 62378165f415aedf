// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.From and Where): a SELECT on a model's
// table with its joins, WHERE conditions, GROUP BY and ORDER BY, and the calls that run it. Values
// go in as ? arguments. Rows become models through the model's adapter (loadFromCursor).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class From<T> {

    private final String columns;
    private final Class<T> table;
    private final List<Join<T>> joins = new ArrayList<>();
    private final OperatorGroup where = OperatorGroup.clause();
    private final List<String> groupBy = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    public Join<T> leftOuterJoin(Class<?> table) {
        Join<T> join = new Join<>(this, table);
        joins.add(join);
        return join;
    }

    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return this;
    }

    public From<T> and(SQLOperator condition) {
        where.and(condition);
        return this;
    }

    public From<T> or(SQLOperator condition) {
        where.or(condition);
        return this;
    }

    public From<T> groupBy(IProperty... properties) {
        groupBy.add(Select.join(properties));
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        return orderBy(new OrderBy(property, ascending));
    }

    public From<T> orderBy(OrderBy orderBy) {
        this.orderBy.add(orderBy.getQuery());
        return this;
    }

    public List<T> queryList() {
        return query("");
    }

    /**
     * The first row, or null when there is none.
     */
    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * A SELECT of every column counts its rows; one that names its columns (selectCountOf,
     * Method.count) gives the number in its first column.
     */
    public long count() {
        return count(getDatabase());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    private List<T> query(String limit) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(columns, args) + limit;
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = getDatabase().rawQuery(query, toStrings(args))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(columns.equals("*") ? "COUNT(*)" : columns, args);
        try (FlowCursor cursor = wrapper.rawQuery(query, toStrings(args))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private String buildQuery(String columns, List<Object> args) {
        StringBuilder query = new StringBuilder("SELECT ").append(columns)
                .append(" FROM ").append(FlowManager.getTableName(table));
        for (Join<T> join : joins) {
            join.appendJoinToQuery(query, args);
        }
        // These conditions come out inside one pair of parentheses, as OperatorGroup.clause()
        // writes them, while DBFlow's own WHERE clause leaves the parentheses off.
        if (!where.isEmpty()) {
            query.append(" WHERE ");
            where.appendConditionToQuery(query, args);
        }
        if (!groupBy.isEmpty()) {
            query.append(" GROUP BY ").append(String.join(",", groupBy));
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        return query.toString();
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getModelAdapter(table).getDatabaseDefinition().getWritableDatabase();
    }

    /**
     * Every argument is bound as text through String.valueOf, whereas DBFlow writes each value
     * into the SQL text itself instead of passing ? arguments.
     */
    private static String[] toStrings(List<Object> args) {
        return args.stream().map(String::valueOf).toArray(String[]::new);
    }
}
