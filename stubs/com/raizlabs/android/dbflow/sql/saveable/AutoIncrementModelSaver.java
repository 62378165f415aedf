// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver): the saver
// of a table with an auto-increment key. A model whose key is still 0 is inserted without it, so
// SQLite picks the key, which the adapter then writes back into the model; a model that already has
// a key is inserted with it.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = getModelAdapter();
        // A null key throws here, unlike DBFlow, which treats null like 0.
        boolean hasKey = adapter.getAutoIncrementingId(model).longValue() > 0;
        DatabaseStatement statement = wrapper.compileStatement(
                hasKey ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery());
        if (hasKey) {
            adapter.bindToStatement(statement, model);
        } else {
            adapter.bindToInsertStatement(statement, model, 0);
        }
        return insert(model, statement);
    }
}
