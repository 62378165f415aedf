// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLite): where SELECT queries start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {

    private SQLite() {
    }

    /**
     * No properties selects every column (*).
     */
    public static Select select(IProperty... properties) {
        return new Select(properties.length == 0 ? "*" : Select.join(properties));
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
