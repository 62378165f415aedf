/*
 * A DBFlow row in the table seeding_rates that gives one seeding norm for a culture id. Nothing
 * makes culture_id unique, so a culture can have more than one row.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class, name = "seeding_rates")
public class SeedingRates {
    @PrimaryKey
    private int id;
    @Column(name = "culture_id")
    private int cultureId;
    /**
     * A single value, unlike the minimum and maximum pair in RatesForCulture.
     */
    @Column
    private double norm;

    public SeedingRates() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    public double getNorm() {
        return norm;
    }

    public void setNorm(double norm) {
        this.norm = norm;
    }
}
