/*
 * Declares Retrofit calls for two weather APIs. The v2 calls fetch current readings or a time
 * range of history for one station, and the v1 call fetches a single Weather report. Each v2
 * request carries an api key, a signature and a timestamp t, all computed by the caller; this
 * interface only places them in the path and query.
 */
package ua.fendelia.data.source.remote.rest.service;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.data.source.remote.rest.model.Weather2ApiHostoryResponse;

/**
 * Retrofit service for Weather.
 */
public interface WeatherService {

    // 2 api
    @GET("v2/current/{station-id}")
    Call<Weather2ApiHostoryResponse> getStationCurrent(@Path("station-id") @NonNull String stationUuid,
                                                       @Query("api-key") @NonNull String apiKey,
                                                       @Query("api-signature") @NonNull String apiSignature,
                                                       @Query("t") long timestamp);
    @GET("v2/historic/{station_id}")
    Call<Weather2ApiHostoryResponse> getStationHistory(@Path("station_id") @NonNull String stationUuid,
                                                       @Query("api-key") @NonNull String apiKey,
                                                       @Query("api-signature") @NonNull String apiSignature,
                                                       @Query("t") long timestamp,
                                                       @Query("start-timestamp") long startTimestamp,
                                                       @Query("end-timestamp") long endTimestamp);

    //1 Api
    @GET("v1/NoaaExt.json")
    Call<Weather> getWeather(@Query("user") String user, @Query("pass") String pass,
                             @Query("apiToken") String apiToken);
}
