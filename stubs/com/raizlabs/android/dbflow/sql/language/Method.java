// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Method): SQL functions as result
// columns; count only.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {

    private final String query;

    private Method(String query) {
        this.query = query;
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT(" + Select.join(properties) + ")");
    }

    @Override
    public String getQuery() {
        return query;
    }
}
