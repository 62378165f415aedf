// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.FlowManager): holds the app context and
// the app's one database, and finds the model adapter of a model class, which is its <Model>_Table.
// Real DBFlow learns its databases from generated code; here the app names its database in init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static Context context;
    private static DatabaseDefinition database;

    private FlowManager() {
    }

    /**
     * Called again (a new Application, as in each Robolectric test), it closes the database the
     * previous call opened and starts over with the new context.
     */
    public static void init(Context context, String databaseName) {
        if (database != null) {
            database.close();
        }
        FlowManager.context = context;
        database = new DatabaseDefinition(context, databaseName);
    }

    public static Context getContext() {
        // Before init this gives null, unlike DBFlow, which throws IllegalStateException.
        return context;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        if (!database.getDatabaseName().equals(databaseName)) {
            throw new IllegalArgumentException("Unknown database " + databaseName);
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return database.getModelAdapterForTable(table);
    }

    /**
     * The quoted name, such as `Product`, as the adapter gives it.
     */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
