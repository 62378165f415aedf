/*
 * Holds one process-wide WeatherService, created on first use through getInstance. Callers either
 * use the service directly or use getCurrentForStation. That method stamps the current time, signs
 * the station query with HMAC-SHA256 and returns the Retrofit call without running it. The caller
 * still has to execute or enqueue that call.
 */
package ua.fendelia.data.source.remote.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.fendelia.data.source.remote.rest.model.Weather2ApiHostoryResponse;
import ua.fendelia.data.source.remote.rest.service.WeatherService;

/**
 * One client for both weather APIs: "v1/..." and "v2/..." resolve against the same base.
 */
public class WeatherApiClient {
    public static final String BASE_URL = "http://weather-api.example/";

    /**
     * Created lazily and never reset, so the first caller's context decides which application
     * context the client keeps.
     */
    private static WeatherApiClient instance;

    private final WeatherService weatherService;

    private WeatherApiClient(Context context) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ChuckInterceptor(context)).build();
        weatherService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(WeatherService.class);
    }

    /**
     * Called from loader threads, hence synchronized; keeps only the application context.
     */
    public static synchronized WeatherApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherApiClient(context.getApplicationContext());
        }
        return instance;
    }

    public WeatherService getWeatherService() {
        return weatherService;
    }

    /**
     * Signs the v2 request: api-signature is the lower-case hex HMAC-SHA256, keyed with the
     * private key, of the parameter names and values sorted by name (api-signature excluded).
     */
    public Call<Weather2ApiHostoryResponse> getCurrentForStation(int stationId, String publicKey, String privateKey) {
        // Unix time in seconds, and the same value is both signed and sent, so the two always
        // match.
        long t = System.currentTimeMillis() / 1000;
        // Names sort as api-key < station-id < t. For example, station 42, public key "pk" and t =
        // 100 give the message "api-keypkstation-id42t100". privateKey must not be null.
        String signature = hmacSha256Hex(privateKey, "api-key" + publicKey + "station-id" + stationId + "t" + t);
        // String.valueOf gives the same digits that the concatenation above signed.
        return weatherService.getStationCurrent(String.valueOf(stationId), publicKey, signature, t);
    }

    private static String hmacSha256Hex(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                // Setting bit 0x100 always yields three hex digits, and dropping the first keeps a
                // zero-padded pair. For example, byte 0x0a gives "10a", which becomes "0a", and
                // byte -1 gives "1ff", which becomes "ff".
                hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // Java platforms must provide HmacSHA256, so this is rethrown unchecked rather than
            // passed on to callers.
            throw new IllegalStateException(e);
        }
    }
}
