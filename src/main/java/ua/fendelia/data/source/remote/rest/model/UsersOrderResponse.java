/*
 * Gson model for the reply of OrderService.getUserOrders: a status string plus the user's orders
 * under "order".
 */
package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersOrderResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("order")
    @Expose
    private List<UsersOrder> order = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<UsersOrder> getOrder() {
        return order;
    }

    public void setOrder(List<UsersOrder> order) {
        this.order = order;
    }
}
