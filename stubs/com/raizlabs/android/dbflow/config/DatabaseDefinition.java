// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.DatabaseDefinition): one SQLite database,
// the file <name>.db in the app's databases folder, opened on first use. Every table whose adapter
// has been looked up is created (CREATE TABLE IF NOT EXISTS) when the file is opened, or at once
// when the adapter is first looked up while the file is open. After close() the next use opens the
// file again, so a file swapped in meanwhile is the one read.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatabaseDefinition {

    private final Context context;
    private final String databaseName;
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();
    private SQLiteDatabase database;

    public DatabaseDefinition(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    /**
     * The adapter is the class named after the model with "_Table" appended, built with this
     * definition.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) modelAdapters.get(table);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<T>) Class.forName(table.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                // For a model it cannot find, DBFlow's lookup gives null; this stub throws
                // instead.
                throw new IllegalArgumentException("No model adapter for " + table.getName(), e);
            }
            modelAdapters.put(table, adapter);
            if (database != null) {
                database.execSQL(adapter.getCreationQuery());
            }
        }
        return adapter;
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase(databaseName + ".db", Context.MODE_PRIVATE, null);
            // A creation query may look up another adapter (the table a foreign key names), which
            // then creates its own table, so the loop runs over a copy.
            for (ModelAdapter<?> adapter : new ArrayList<>(modelAdapters.values())) {
                database.execSQL(adapter.getCreationQuery());
            }
        }
        return new DatabaseWrapper(database);
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
