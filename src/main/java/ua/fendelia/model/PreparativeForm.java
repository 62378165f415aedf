/*
 * A DBFlow lookup table of preparative forms, each with a long id and a name.
 * PreparativeFormForProduct refers to these rows by their id.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class PreparativeForm {
    /**
     * Long, which is the type of id that the join row's foreign key points at.
     */
    @PrimaryKey
    private long id;
    @Column
    private String name;

    public PreparativeForm() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
