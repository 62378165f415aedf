/*
 * Table row putting a product into a product group. productId is a foreign key to Product.id,
 * while productGroupId is a plain int with no group object loaded.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class GroupForProduct {
    @PrimaryKey
    private int id;
    /**
     * Holds the Product object, but the row stores only its id, under productId.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "productId", foreignKeyColumnName = "id"))
    private Product product;
    @Column
    private int productGroupId;

    public GroupForProduct() {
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

    public int getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(int productGroupId) {
        this.productGroupId = productGroupId;
    }
}
