// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.OrderBy): one ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy {

    private final IProperty property;
    private boolean ascending;
    private Collate collation;

    OrderBy(IProperty property, boolean ascending) {
        this.property = property;
        this.ascending = ascending;
    }

    /**
     * Ascending unless told otherwise.
     */
    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property, true);
    }

    /**
     * Unlike DBFlow's OrderBy, this stub has no descending(), so a term can only be switched to
     * ascending.
     */
    public OrderBy ascending() {
        ascending = true;
        return this;
    }

    public OrderBy collate(Collate collation) {
        this.collation = collation;
        return this;
    }

    String getQuery() {
        return property.getQuery() + (collation != null ? " COLLATE " + collation.name() : "")
                + (ascending ? " ASC" : " DESC");
    }
}
