// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.SQLiteType): the SQLite storage types, as a
// CAST names them.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    /**
     * Only REAL here; DBFlow also has INTEGER, TEXT and BLOB.
     */
    REAL
}
