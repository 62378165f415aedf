/*
 * A DBFlow table row for one packaging option: a pack label, a quantity kept as text and a unit
 * name. PackagingForProduct rows refer to a Packaging through its id, which lets one packaging
 * serve many products.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class Packaging {
    /**
     * The key that the packagingId column of PackagingForProduct refers to.
     */
    @PrimaryKey
    private long id;
    @Column
    private String pack;
    /**
     * Stored as text, so any string is accepted when saving; getQuantityValue parses it when it is
     * read, e.g. "5.5" gives 5.5 while "5,5" throws.
     */
    @Column
    private String quantity;
    @Column
    private String unitName;

    public Packaging() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * The quantity text as a number; throws NumberFormatException when it is not one.
     */
    public double getQuantityValue() {
        return Double.parseDouble(quantity);
    }
}
