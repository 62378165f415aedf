package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * One cart line as sent in the "items" JSON of an order; price is the product's price for one
 * litre or kilogram.
 */
public class OrderItem {

    /**
     * There are no getters. The class is only serialised, and Gson writes each field under its
     * annotated name.
     */
    @SerializedName("product_id")
    private int productId;

    @SerializedName("packaging_id")
    private int packagingId;

    @SerializedName("count")
    private int count;

    @SerializedName("price")
    private double price;

    public OrderItem(int productId, int packagingId, int count, double price) {
        this.productId = productId;
        this.packagingId = packagingId;
        this.count = count;
        this.price = price;
    }
}
