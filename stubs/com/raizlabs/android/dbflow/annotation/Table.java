// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.Table): marks a model class. Only a
// marker here: the checked-in <Model>_Table adapter holds the table's name and columns.
package com.raizlabs.android.dbflow.annotation;

public @interface Table {

    Class<?> database();

    String name() default "";
}
