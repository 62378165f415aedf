// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Select): the result columns of a
// SELECT, waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Select {

    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(columns, table);
    }

    static String join(IProperty... properties) {
        return Arrays.stream(properties).map(IProperty::getQuery).collect(Collectors.joining(","));
    }
}
