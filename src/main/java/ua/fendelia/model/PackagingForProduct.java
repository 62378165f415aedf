/*
 * A DBFlow join row that ties a product id to one Packaging. Several rows may share a productId,
 * so a product can be listed with more than one packaging.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class PackagingForProduct {
    @PrimaryKey
    private long id;
    /**
     * A plain int column, unlike packaging, so no key links it to another table.
     */
    @Column
    private int productId;
    /**
     * Stored in the column packagingId, which holds the id of the referenced Packaging row.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "packagingId", foreignKeyColumnName = "id"))
    private Packaging packaging;

    public PackagingForProduct() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public Packaging getPackaging() {
        return packaging;
    }

    public void setPackaging(Packaging packaging) {
        this.packaging = packaging;
    }
}
