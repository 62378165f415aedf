/*
 * Table row pairing a culture with a crop-processing record. cultureId is a foreign key to
 * Culture.id, while cropProcessingId is a plain int column with no object behind it.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class CultureForCropProcessing {
    @PrimaryKey
    private int id;
    @Column
    private int cropProcessingId;
    /**
     * The field holds the Culture object, but the row itself stores only its id, under cultureId.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "cultureId", foreignKeyColumnName = "id"))
    private Culture culture;

    public CultureForCropProcessing() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCropProcessingId() {
        return cropProcessingId;
    }

    public void setCropProcessingId(int cropProcessingId) {
        this.cropProcessingId = cropProcessingId;
    }

    public Culture getCulture() {
        return culture;
    }

    public void setCulture(Culture culture) {
        this.culture = culture;
    }
}
