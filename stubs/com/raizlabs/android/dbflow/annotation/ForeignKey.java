// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.ForeignKey): marks a field holding a
// referenced model. Only a marker here: the <Model>_Table adapter stores and loads the reference.
package com.raizlabs.android.dbflow.annotation;

/**
 * DBFlow's ForeignKey also has tableClass, onDelete and onUpdate.
 */
public @interface ForeignKey {

    ForeignKeyReference[] references() default {};
}
