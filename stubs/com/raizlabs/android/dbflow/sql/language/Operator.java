// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Operator): one condition on a
// column, such as `id`=? with its value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

public class Operator implements SQLOperator {

    private final String condition;
    private final Object[] values;

    /**
     * condition has one ? for each value.
     */
    public Operator(String condition, Object... values) {
        this.condition = condition;
        this.values = values;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(condition);
        Collections.addAll(args, values);
    }
}
