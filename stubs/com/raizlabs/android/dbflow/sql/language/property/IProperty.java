// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.IProperty): anything that
// can stand as a result column, group or order term.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The SQL of the term, such as `name` or `Product`.`name`.
     */
    String getQuery();
}
