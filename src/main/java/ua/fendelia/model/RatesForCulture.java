/*
 * A DBFlow row giving the range of application rates for one product on one culture. It is stored
 * in application_rates_for_cultures, and the two id columns use snake_case names.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class, name = "application_rates_for_cultures")
public class RatesForCulture {
    @PrimaryKey
    private int id;
    @Column(name = "product_id")
    private int productId;
    @Column(name = "culture_id")
    private int cultureId;
    /**
     * The setters accept any pair of values, so normMin not exceeding normMax holds only if the
     * data provides it; for example, 0.5 and 1.5 describe a range from 0.5 up to 1.5.
     */
    @Column
    private double normMax;
    @Column
    private double normMin;

    public RatesForCulture() {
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

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    public double getNormMax() {
        return normMax;
    }

    public void setNormMax(double normMax) {
        this.normMax = normMax;
    }

    public double getNormMin() {
        return normMin;
    }

    public void setNormMin(double normMin) {
        this.normMin = normMin;
    }
}
