/*
 * A DBFlow lookup table of perform methods, one row per method, holding an int id and a display
 * name and nothing else.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class PerformMethods {
    /**
     * An int key, unlike the long keys of Packaging and PreparativeForm.
     */
    @PrimaryKey
    private int id;
    @Column
    private String name;

    public PerformMethods() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
