// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.ColumnIgnore): marks a field that is
// not a column. Only a marker here.
package com.raizlabs.android.dbflow.annotation;

public @interface ColumnIgnore {
}
