// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Method): SQL functions as result
// columns or order terms; count and cast only.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {

    private final String query;

    private Method(String query) {
        this.query = query;
    }

    /**
     * With no properties this writes COUNT(), unlike DBFlow, which writes COUNT(*).
     */
    public static Method count(IProperty... properties) {
        return new Method("COUNT(" + Select.join(properties) + ")");
    }

    public static Cast cast(IProperty property) {
        return new Cast(property);
    }

    @Override
    public String getQuery() {
        return query;
    }

    /**
     * CAST(property AS type), such as a number kept as text read as a number.
     */
    public static class Cast {

        private final IProperty property;

        private Cast(IProperty property) {
            this.property = property;
        }

        public IProperty as(SQLiteType type) {
            return new Method("CAST(" + property.getQuery() + " AS " + type.name() + ")");
        }
    }
}
