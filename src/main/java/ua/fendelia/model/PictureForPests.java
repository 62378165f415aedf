/*
 * A DBFlow table row that names one picture for a pest. The link to the pest is only the int in
 * pestsForCultureId, the same column name that PestsForCulture has, and no foreign key is declared
 * for it.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class PictureForPests {
    @PrimaryKey
    private int id;
    /**
     * Only the picture's name is stored here, not its image data.
     */
    @Column
    private String pictureName;
    @Column
    private int pestsForCultureId;

    public PictureForPests() {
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

    public int getPestsForCultureId() {
        return pestsForCultureId;
    }

    public void setPestsForCultureId(int pestsForCultureId) {
        this.pestsForCultureId = pestsForCultureId;
    }
}
