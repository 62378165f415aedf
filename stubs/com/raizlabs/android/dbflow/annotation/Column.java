// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.Column): marks a column field. Only a
// marker here: the checked-in <Model>_Table adapter maps fields to columns.
package com.raizlabs.android.dbflow.annotation;

/**
 * DBFlow's Column also has typeConverter, defaultValue and more.
 */
public @interface Column {

    String name() default "";
}
