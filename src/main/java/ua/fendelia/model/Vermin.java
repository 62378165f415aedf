/*
 * A DBFlow table row for a vermin, holding an int id, a name and a photo kept as a String. This
 * class declares no links to other tables, and each row stands on its own.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class Vermin {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    @Column
    private String photo;

    public Vermin() {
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
