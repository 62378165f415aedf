/*
 * Declares one Retrofit POST that registers a push token, sending token, locale and os as query
 * parameters rather than in a body.
 */
package ua.fendelia.data.source.remote.rest.service;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ua.fendelia.data.source.remote.rest.model.TokenSuccess;

public interface TokenService {
    String OS = "android";

    @POST("newpushtoken/")
    Call<TokenSuccess> push(
            @Query("token") String token,
            @Query("locale") String locale,
            @Query("os") String os
    );
}
