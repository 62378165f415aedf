// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.PrimaryKey): marks the key field. Only
// a marker here: the <Model>_Table adapter's creation query and model saver carry the key.
package com.raizlabs.android.dbflow.annotation;

public @interface PrimaryKey {

    boolean autoincrement() default false;
}
