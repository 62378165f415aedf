// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.Database): marks the database class.
// Only a marker here: the app passes the database name to FlowManager.init.
package com.raizlabs.android.dbflow.annotation;

public @interface Database {

    String name();

    int version();
}
