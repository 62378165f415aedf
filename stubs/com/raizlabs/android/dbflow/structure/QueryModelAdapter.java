// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.QueryModelAdapter): the adapter of a
// model that holds a query's result columns and has no table (<Model>_QueryTable).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class QueryModelAdapter<T> extends RetrievalAdapter<T> {

    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
