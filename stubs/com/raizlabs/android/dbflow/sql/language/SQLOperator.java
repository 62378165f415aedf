// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLOperator): a condition that
// writes its SQL to a query and its values, in order, to the query's ? arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
