/*
 * Builds the Retrofit AuthenticationService. Bodies are parsed by a default Gson, and every
 * request goes through a Chuck interceptor. When a token is given, an Authorization header is
 * added as well. Each instance creates its own OkHttp client, so a client made without a token
 * can't send one later.
 */
package ua.fendelia.data.source.remote.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.fendelia.data.source.remote.rest.service.AuthenticationService;

public class AuthApiClient {
    public static final String BASE_URL = "http://api.example/";

    private final AuthenticationService authenticationService;

    public AuthApiClient(Context context) {
        this(context, null);
    }

    /**
     * A non-null token is sent on every request as "Authorization: Bearer <token>"; with null no
     * header is added.
     */
    public AuthApiClient(Context context, String authToken) {
        Gson gson = new GsonBuilder().create();
        // Chuck is added first, so it records each request as it was before the token interceptor
        // adds the Authorization header.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new ChuckInterceptor(context));
        if (authToken != null) {
            // OkHttp's header() replaces any Authorization header already on the request rather
            // than adding a second one.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + authToken)
                    .build()));
        }
        authenticationService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AuthenticationService.class);
    }

    public AuthenticationService getAuthenticationService() {
        return authenticationService;
    }
}
