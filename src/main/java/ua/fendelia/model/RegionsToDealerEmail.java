/*
 * A DBFlow join row in the table regions_to_dealer_email that pairs a dealer order id with a
 * region id. Both are plain int columns with no keys declared, so one dealer order id can map to
 * several regions.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class, name = "regions_to_dealer_email")
public class RegionsToDealerEmail {
    @PrimaryKey
    private int id;
    /**
     * Written to the table as dealer_order_id; Java code uses the camelCase name.
     */
    @Column(name = "dealer_order_id")
    private int dealerOrderId;
    @Column(name = "region_id")
    private int regionId;

    public RegionsToDealerEmail() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDealerOrderId() {
        return dealerOrderId;
    }

    public void setDealerOrderId(int dealerOrderId) {
        this.dealerOrderId = dealerOrderId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
