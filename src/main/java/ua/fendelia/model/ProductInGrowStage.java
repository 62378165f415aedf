/*
 * Links a product and a vermin to a grow stage, with a dose and a comment, as one DBFlow table
 * row. The grow stage is a plain integer. The product and vermin are whole objects in memory, but
 * the generated adapter stores only their ids in productId and verminId and reloads each with its
 * own query.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class ProductInGrowStage {
    @PrimaryKey
    private int id;
    @Column
    private int growStageId;
    /**
     * Saved as the product's id only; saving this row does not save the product.
     */
    @ForeignKey
    private Product product;
    @ForeignKey
    private Vermin vermin;
    /**
     * Free text, stored as given.
     */
    @Column
    private String doze;
    @Column
    private String commentForVermin;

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

    public Vermin getVermin() {
        return vermin;
    }

    public void setVermin(Vermin vermin) {
        this.vermin = vermin;
    }

    public int getGrowStageId() {
        return growStageId;
    }

    public void setGrowStageId(int growStageId) {
        this.growStageId = growStageId;
    }

    public String getDoze() {
        return doze;
    }

    public void setDoze(String doze) {
        this.doze = doze;
    }

    public String getCommentForVermin() {
        return commentForVermin;
    }

    public void setCommentForVermin(String commentForVermin) {
        this.commentForVermin = commentForVermin;
    }

    /**
     * Includes the product's and vermin's own toString output.
     */
    @Override
    public String toString() {
        return "ProductInGrowStage{" +
                "id=" + id +
                ", growStageId=" + growStageId +
                ", product=" + product +
                ", vermin=" + vermin +
                ", doze='" + doze + '\'' +
                ", commentForVermin='" + commentForVermin + '\'' +
                '}';
    }
}
