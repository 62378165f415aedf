// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.ForeignKeyReference): names the column
// of a foreign key and the column it refers to. Only a marker here.
package com.raizlabs.android.dbflow.annotation;

public @interface ForeignKeyReference {

    String columnName();

    String foreignKeyColumnName();
}
