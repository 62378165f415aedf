/*
 * Table row joining a product to a culture. Both sides are foreign keys, productId to Product.id
 * and cultureId to Culture.id, so a product with several cultures takes several rows.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class CultureForProduct {
    @PrimaryKey
    private int id;
    /**
     * Each of the two fields holds the referenced object, and only its id is written in this row.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "productId", foreignKeyColumnName = "id"))
    private Product product;
    @ForeignKey(references = @ForeignKeyReference(columnName = "cultureId", foreignKeyColumnName = "id"))
    private Culture culture;

    public CultureForProduct() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Culture getCulture() {
        return culture;
    }

    public void setCulture(Culture culture) {
        this.culture = culture;
    }
}
