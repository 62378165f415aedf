/*
 * Fetches current weather for the Loader framework in one of two ways, chosen by weatherMethod.
 * When the method is 2, it looks up a stored meteo account by id and queries the given station
 * with that account's public and private key, then maps the history response to Weather. Any other
 * method asks for weather with username, password and the fixed token. Every start forces a new
 * request, and an IOException, a missing account or a missing body leaves the result null.
 */
package ua.fendelia.loader;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.loader.content.AsyncTaskLoader;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import ua.fendelia.data.source.local.WeatherAccountLocalDataSource;
import ua.fendelia.data.source.local.WeatherAccountLocalDataSourceImpl;
import ua.fendelia.data.source.remote.rest.WeatherApiClient;
import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.data.source.remote.rest.model.Weather2ApiHostoryResponse;
import ua.fendelia.model.MeteoAccount;

public class WeatherStationLoader extends AsyncTaskLoader<Weather> {
  private static final String TAG = "WeatherStationLoader";
  /**
   * Sent with every login-based request; the key-pair branch does not use it.
   */
  private static final String TOKEN = "YOUR_WEATHER_API_TOKEN";

  /**
   * Consulted only in the method 2 branch to find the account by accountId.
   */
  private WeatherAccountLocalDataSource weatherAccountLocalDataSource = new WeatherAccountLocalDataSourceImpl();
  private int weatherMethod;

  /**
   * stationId and accountId are used only by method 2, and username and password only by the other
   * methods.
   */
  private int stationId;
  private String username;
  private String password;
  private long accountId;

  public WeatherStationLoader(@NonNull Context context,
                              int weatherMethod,
                              int stationId,
                              String username,
                              String password,
                              long accountId) {
    super(context);
    this.weatherMethod = weatherMethod;
    this.stationId = stationId;
    this.username = username;
    this.password = password;
    this.accountId = accountId;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    forceLoad();
  }

  @Override
  public Weather loadInBackground() {
    Weather weather = null;

    try {
      // Method 2 reads the station with the stored account's key pair; any other method uses login and password
      if (weatherMethod != 2) {
        weather = WeatherApiClient.getInstance(getContext())
                .getWeatherService()
                .getWeather(username, password, TOKEN)
                .execute()
                .body();
      } else {
        // If no account has this id, no request is made and the loader delivers null.
        MeteoAccount account = weatherAccountLocalDataSource.getAccountById(accountId);
        if (account != null) {
          Weather2ApiHostoryResponse response = WeatherApiClient.getInstance(getContext())
                  .getCurrentForStation(stationId, account.getPublicKey(), account.getPrivateKey())
                  .execute()
                  .body();
          if (response != null) {
            // The conversion runs here on the background thread, so callers receive Weather from
            // either branch.
            weather = response.mapToWeather();
          }
        }
      }
    } catch (IOException e) {
      // Whichever branch failed, weather keeps its null start value and is returned as such.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception ", e);
    }

    return weather;
  }
}
