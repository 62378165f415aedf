/*
 * A DBFlow table row that names one picture for a vermin entry, linked through the plain int
 * column verminForCultureId. No foreign key is declared, so the database does not check that the
 * number matches an existing row.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class PictureForVermins {
    @PrimaryKey
    private int id;
    /**
     * A name only; the image itself is not stored in this table.
     */
    @Column
    private String pictureName;
    @Column
    private int verminForCultureId;

    public PictureForVermins() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public int getVerminForCultureId() {
        return verminForCultureId;
    }

    public void setVerminForCultureId(int verminForCultureId) {
        this.verminForCultureId = verminForCultureId;
    }
}
