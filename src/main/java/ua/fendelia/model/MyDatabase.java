package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The app's one DBFlow database, the file data_updated.db that DbUpdater replaces.
 */
@Database(name = MyDatabase.NAME, version = MyDatabase.VERSION)
public class MyDatabase {

    /**
     * Renaming this makes DBFlow open a different database file.
     */
    public static final String NAME = "data_updated";

    public static final int VERSION = 1;
}
