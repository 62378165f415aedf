/*
 * Table dealer_to_orders, mapping a dealer id to an email address, with its own primary key id.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class, name = "dealer_to_orders")
public class DealerToOrders {
    @PrimaryKey
    private int id;
    /**
     * The Java name dealerId maps to the snake_case column dealer_id. The value is a plain int,
     * not a foreign key to the Dealer table.
     */
    @Column(name = "dealer_id")
    private int dealerId;
    @Column
    private String email;

    public DealerToOrders() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
