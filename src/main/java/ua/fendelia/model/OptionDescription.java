/*
 * Table row of one description text for a product option. optionId is a foreign key to
 * ProductOption.id, productId is a plain int, and order is an int column.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class OptionDescription {
    @PrimaryKey
    private long id;
    /**
     * The link is carried by the column optionId, not productOptionId, and the field holds the
     * ProductOption object.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "optionId", foreignKeyColumnName = "id"))
    private ProductOption productOption;
    @Column
    private String description;
    @Column
    private int productId;
    /**
     * The column is named order, which is a reserved word in SQL, so hand-written queries must
     * quote it.
     */
    @Column
    private int order;

    public OptionDescription() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ProductOption getProductOption() {
        return productOption;
    }

    public void setProductOption(ProductOption productOption) {
        this.productOption = productOption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
