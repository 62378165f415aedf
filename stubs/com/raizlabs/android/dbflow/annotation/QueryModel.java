// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.QueryModel): marks a class that holds
// the columns of a query result. Only a marker here: its <Model>_QueryTable adapter loads it.
package com.raizlabs.android.dbflow.annotation;

public @interface QueryModel {

    Class<?> database();
}
