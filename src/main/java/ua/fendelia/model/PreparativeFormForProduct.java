/*
 * A DBFlow join row that attaches one PreparativeForm to a product id. It is built the same way as
 * PackagingForProduct: the product is a plain int and the form is a foreign key object.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class PreparativeFormForProduct {
    @PrimaryKey
    private long id;
    /**
     * An int, while both this table's id and PreparativeForm's id are long.
     */
    @Column
    private int productId;
    /**
     * Saved as the column preparativeFormId, which holds the id of the referenced PreparativeForm.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "preparativeFormId", foreignKeyColumnName = "id"))
    private PreparativeForm preparativeForm;

    public PreparativeFormForProduct() {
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

    public PreparativeForm getPreparativeForm() {
        return preparativeForm;
    }

    public void setPreparativeForm(PreparativeForm preparativeForm) {
        this.preparativeForm = preparativeForm;
    }
}
