package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A favourite product, stored by the product's id only; the id is generated on insert.
 */
@Table(database = MyDatabase.class)
public class FavoriteProduct extends BaseModel {
    /**
     * The id is 0 until the row is inserted, and then the database assigns it.
     */
    @PrimaryKey(autoincrement = true)
    private int id;
    @Column
    private int productId;

    public FavoriteProduct() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Loads the product by productId on every call; null when no product has that id.
     */
    public Product getProduct() {
        return SQLite.select().from(Product.class).where(Product_Table.id.eq(productId)).querySingle();
    }

    /**
     * Only the product's id is kept, so a null product throws here. Later getProduct calls reload
     * the product from the database.
     */
    public void setProduct(Product product) {
        this.productId = product.getId();
    }

    @Override
    public String toString() {
        return "FavoriteProduct{" +
                "id=" + id +
                ", productId=" + productId +
                '}';
    }
}
