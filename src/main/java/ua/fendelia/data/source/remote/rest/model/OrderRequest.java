package ua.fendelia.data.source.remote.rest.model;

/**
 * Result type of OrderService.getOrders, which nothing calls, so no field of it is read.
 */
public class OrderRequest {
}
