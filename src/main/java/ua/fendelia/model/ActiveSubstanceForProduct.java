/*
 * Table row linking one active substance to a product, with an amount and two unit names. The
 * substance is a foreign key on activeSubstanceId, while the product is held only as the plain int
 * productId, so no product object is loaded with the row.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class ActiveSubstanceForProduct {
    @PrimaryKey
    private long id;
    /**
     * Stored as the column activeSubstanceId, matched against ActiveSubstance.id. The field holds
     * the referenced object, not the number.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "activeSubstanceId", foreignKeyColumnName = "id"))
    private ActiveSubstance activeSubstance;
    /**
     * The quantity is text, so it must be parsed before any arithmetic. unitName and basisUnitName
     * are stored beside it as separate strings.
     */
    @Column
    private String quantity;
    @Column
    private String unitName;
    @Column
    private String basisUnitName;
    @Column
    private int productId;

    public ActiveSubstanceForProduct() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ActiveSubstance getActiveSubstance() {
        return activeSubstance;
    }

    public void setActiveSubstance(ActiveSubstance activeSubstance) {
        this.activeSubstance = activeSubstance;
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

    public String getBasisUnitName() {
        return basisUnitName;
    }

    public void setBasisUnitName(String basisUnitName) {
        this.basisUnitName = basisUnitName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
