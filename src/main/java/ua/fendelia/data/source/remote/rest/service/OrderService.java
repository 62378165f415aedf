/*
 * Declares the Retrofit calls for orders: creating one from form fields, listing orders, and
 * fetching one user's orders by an id placed in the path.
 */
package ua.fendelia.data.source.remote.rest.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ua.fendelia.data.source.remote.rest.model.OrderRequest;
import ua.fendelia.data.source.remote.rest.model.UsersOrderResponse;

public interface OrderService {

    /**
     * items is a single String form field, so the caller must serialize the order lines into it
     * before calling.
     */
    @FormUrlEncoded
    @POST("orders/create")
    Call<ResponseBody> createOrder(@Field("user_id") int userId, @Field("region_id") int regionId,
                                   @Field("comments") String comment, @Field("distributor_id") int distributorId,
                                   @Field("email") String email, @Field("company") String company,
                                   @Field("items") String items);

    @GET("orders")
    Call<OrderRequest> getOrders();

    /**
     * userId fills the {userId} segment, so 42 gives orders/ordersByUser/42.
     */
    @GET("orders/ordersByUser/{userId}")
    Call<UsersOrderResponse> getUserOrders(@Path("userId") int userId);

}
