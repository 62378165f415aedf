/*
 * Builds the Retrofit OrderService against BASE_URL. JSON is parsed by a default Gson, and every
 * request goes through a Chuck interceptor that records the traffic. Each instance has its own
 * OkHttp client.
 */
package ua.fendelia.data.source.remote.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.fendelia.data.source.remote.rest.service.OrderService;

public class OrderApiClient {
    public static final String BASE_URL = "http://api.example/";

    /**
     * Created once in the constructor and returned to every caller of getOrderService.
     */
    private final OrderService orderService;

    public OrderApiClient(Context context) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ChuckInterceptor(context)).build();
        orderService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(OrderService.class);
    }

    public OrderService getOrderService() {
        return orderService;
    }
}
