/*
 * Builds the Retrofit TokenService for the push host in BASE_URL. JSON is parsed by a default
 * Gson, and every request goes through a Chuck interceptor that records the traffic.
 */
package ua.fendelia.data.source.remote.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.fendelia.data.source.remote.rest.service.TokenService;

public class TokenApiClient {
    public static final String BASE_URL = "http://push.example/";

    /**
     * Created once in the constructor and returned to every caller of getTokenService.
     */
    private final TokenService tokenService;

    public TokenApiClient(Context context) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ChuckInterceptor(context)).build();
        tokenService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(TokenService.class);
    }

    public TokenService getTokenService() {
        return tokenService;
    }
}
