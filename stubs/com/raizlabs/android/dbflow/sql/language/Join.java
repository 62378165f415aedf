// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Join): a LEFT OUTER JOIN of a query,
// waiting for its ON conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/**
 * Only on conditions are taken here; DBFlow's Join also offers an alias (as) and using.
 */
public class Join<T> {

    private final From<T> from;
    private final Class<?> table;
    private final OperatorGroup on = OperatorGroup.clause();

    Join(From<T> from, Class<?> table) {
        this.from = from;
        this.table = table;
    }

    public From<T> on(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            on.and(condition);
        }
        return from;
    }

    void appendJoinToQuery(StringBuilder query, List<Object> args) {
        query.append(" LEFT OUTER JOIN ").append(FlowManager.getTableName(table)).append(" ON ");
        on.appendConditionToQuery(query, args);
    }
}
