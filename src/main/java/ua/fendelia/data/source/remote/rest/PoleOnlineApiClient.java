/*
 * Builds the Retrofit PoleOnlineService. JSON is parsed by a default Gson, and every request goes
 * through a Chuck interceptor that records the traffic. Each new instance creates its own OkHttp
 * client and Retrofit.
 */
package ua.fendelia.data.source.remote.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.fendelia.data.source.remote.rest.service.PoleOnlineService;

public class PoleOnlineApiClient {
    /**
     * The service paths are absolute ("/api/v1/..."), so only the scheme and host of this base count.
     */
    public static final String BASE_URL = "http://portal.example/";

    private final PoleOnlineService poleOnlineService;

    public PoleOnlineApiClient(Context context) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ChuckInterceptor(context)).build();
        // Retrofit requires the base URL to end in "/", as BASE_URL does. Otherwise build() throws
        // IllegalArgumentException.
        poleOnlineService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(PoleOnlineService.class);
    }

    public PoleOnlineService getPoleOnlineService() {
        return poleOnlineService;
    }
}
