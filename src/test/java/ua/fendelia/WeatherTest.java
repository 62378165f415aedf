/*
 * Robolectric tests of the weather screens, which reach a station's readings from the map by the
 * device's location. Each test saves stations and accounts with TestEnv.save, writes the server's
 * answers with giveWeatherServer, opens the map with openMap and taps the nearest-station button
 * from a chosen place with nearestFrom. Method type 1 stations carry a user and password and get
 * V1_READING, given in Fahrenheit, inches and miles per hour. Type 2 stations carry an account
 * whose key pair decides whether station 4401's sensor data comes back. The assertions check the
 * converted values on the detail screen, its panels and dialogs, and the toasts for a missing
 * location or a refused station.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.fragment.weather.WeatherDetailFragment;
import ua.fendelia.fragment.weather.WeatherInfoFragment;
import ua.fendelia.fragment.weather.WeatherMapFragment;
import ua.fendelia.model.MeteoAccount;
import ua.fendelia.model.WeatherStation;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /**
     * The detail screen converts these units. 50 °F gives (50 − 32) × 5 / 9 = 10.0°, 0.5 in gives
     * 12.7 mm and 10 mph about 4.5 m/s, shown as 4. rain_storm_in is not a number and shows as " -
     * ".
     */
    private static final String V1_READING = "{\"temp_c\":\"21.5\",\"dewpoint_c\":\"10.2\",\"relative_humidity\":\"55\","
            + "\"wind_dir\":\"East\",\"observation_time_rfc822\":\"Mon, 13 Nov 2023 10:15:00 +0200\","
            + "\"davis_current_observation\":{\"temp_day_low_f\":\"50\",\"temp_day_high_f\":\"77\",\"temp_month_high_f\":\"95\","
            + "\"wind_day_high_mph\":\"10\",\"wind_ten_min_gust_mph\":\"20\",\"rain_day_in\":\"0.5\",\"rain_month_in\":\"2\","
            + "\"rain_storm_in\":\"n/a\",\"temp_soil_1\":\"59\",\"temp_soil_2\":\"41\",\"temp_soil_1_day_high\":\"68\","
            + "\"soil_moisture_1\":\"12\",\"soil_moisture_2\":\"13\",\"soil_moisture_1_day_high\":\"33\",\"leaf_wetness_1\":\"3\","
            + "\"leaf_wetness_1_day_high\":\"7\",\"dewpoint_day_high_f\":\"59\",\"relative_humidity_in_day_high\":\"80\","
            + "\"relative_humidity_in_day_low\":\"40\"}}";

    private static void give(String name, String json) throws IOException {
        File file = new File(TestEnv.data(), name);
        // Names such as weather/v1.json hold a subfolder, which is created here if absent.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** Server side: v1 login wx1/pw1 and the v2 account pub7/priv7 open to station 4401. */
    private static void giveWeatherServer() throws IOException {
        // Four files: the token list, the v1 logins each with its reading, the v2 accounts with
        // the station ids they may read, and the v2 readings keyed by station id.
        give("weather/tokens.json", "[\"YOUR_WEATHER_API_TOKEN\"]");
        give("weather/v1.json", "[{\"user\":\"wx1\",\"pass\":\"pw1\",\"reading\":" + V1_READING + "}]");
        give("weather/accounts.json", "[{\"public_key\":\"pub7\",\"private_key\":\"priv7\",\"station_ids\":[4401]}]");
        // The two sensors' fields are shown together. 68 °F gives 20.0 °C, dew point 50 °F gives
        // 10.0 °C and wind_dir_last 180 gives Пд. There is no wind speed or second soil
        // temperature.
        give("weather/v2.json", "{\"4401\":{\"station_id\":4401,\"sensors\":["
                + "{\"data\":[{\"ts\":1699956000,\"temp\":68.0,\"hum\":44,\"dew_point\":50,\"wind_dir_last\":180,\"rainfall_daily_mm\":1.4}]},"
                + "{\"data\":[{\"ts\":1699956000,\"temp_soil_1\":59}]}]}}");
    }

    private static WeatherStation station(int id, String name, double latitude, double longitude, int method) {
        WeatherStation station = new WeatherStation();
        station.setId(id);
        station.setName(name);
        station.setArea("Area " + id);
        station.setRegion("Region " + id);
        station.setLatitude(latitude);
        station.setLongitude(longitude);
        // The method decides how the station is read: v1 sets 1 and v2 sets 2.
        station.setMethodType(method);
        return station;
    }

    private static WeatherStation v1(int id, double latitude, double longitude, String password) {
        // Only the password pw1 matches the server's login for wx1; any other gets the station
        // refused.
        WeatherStation station = station(id, "Station " + id, latitude, longitude, 1);
        station.setUsername("wx1");
        station.setPassword(password);
        return station;
    }

    private static WeatherStation v2(int id, double latitude, double longitude, long accountId) {
        WeatherStation station = station(id, "Station " + id, latitude, longitude, 2);
        // Every type 2 station points at server station 4401, so whether it gets readings depends
        // on its account's keys.
        station.setStationId(4401);
        station.setAccountId(accountId);
        return station;
    }

    private static MeteoAccount account(long id, String privateKey) {
        MeteoAccount account = new MeteoAccount();
        account.setId(id);
        // Every account shares public key pub7, and only private key priv7 matches the server's
        // account.
        account.setPublicKey("pub7");
        account.setPrivateKey(privateKey);
        return account;
    }

    /** Information and services → "weather". */
    private static ContainerActivity openMap(MainActivity main) {
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_info_and_services);
        ((RecyclerView) container.findViewById(R.id.rvServices)).getChildAt(0).performClick();
        TestEnv.waitFor(() -> true);
        return container;
    }

    /** Puts the device at the given place and taps "nearest station"; waits for the readings when a detail opens. */
    private static void nearestFrom(ContainerActivity container, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationManager locationManager = (LocationManager) container.getSystemService(Context.LOCATION_SERVICE);
        // The location is given as the GPS provider's last known fix, and the fine-location
        // permission is granted before the tap.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(container.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        container.findViewById(R.id.btn_find_near).performClick();
        // If no detail is shown there is nothing to wait for. Otherwise the wait ends when the
        // detail's progress view is gone.
        TestEnv.waitFor(() -> !(shown(container) instanceof WeatherDetailFragment)
                || container.findViewById(R.id.progressView).getVisibility() == View.GONE);
    }

    private static Object shown(ContainerActivity container) {
        return container.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(ContainerActivity container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    /** Taps a detail item and lets its panel open; returns the panel's texts. */
    private static String panel(ContainerActivity container, int item, int panel) {
        container.findViewById(item).performClick();
        TestEnv.waitFor(() -> true);
        // Advances the main looper's clock by 400 ms so that work posted with a delay up to then
        // runs before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return TestEnv.texts(container.findViewById(panel));
    }

    private static void back(ContainerActivity container) {
        container.onBackPressed();
        TestEnv.waitFor(() -> true);
    }

    @Test
    public void nearestStationShowsItsReadingsPanelsAndInfo() throws IOException {
        MainActivity main = TestEnv.startMain();
        TestEnv.save(v1(1, 50.0, 30.0, "pw1"), v1(2, 48.0, 35.0, "other"));
        giveWeatherServer();
        ContainerActivity container = openMap(main);
        assertTrue(shown(container) instanceof WeatherMapFragment);

        // From (50.1, 30.2), station 1 at (50, 30) is about 0.2° away and station 2 at (48, 35)
        // about 5°. So station 1, which has the right password, opens.
        nearestFrom(container, 50.1, 30.2);
        assertEquals("Station 1, Area 1, Region 1", text(container, R.id.stationNameTextView));
        // The update text ends with the observation's date as day.month.two-digit year.
        assertTrue(text(container, R.id.stationUpdateTextView).endsWith("13.11.23"));
        assertEquals("21.5 °C", text(container, R.id.stationTempTextView));
        assertEquals("10.0°", text(container, R.id.stationMinTempTextView));
        assertEquals("25.0°", text(container, R.id.stationMaxTempTextView));
        assertEquals("Вологість: 55 %", text(container, R.id.stationWetTextView));
        // East becomes Сх, and 10 mph, about 4.5 m/s, shows as 4.
        assertEquals("Вітер: Сх, 4 м/с", text(container, R.id.stationWindTextView));
        assertEquals("12.7", text(container, R.id.stationPrecipitationTextView));
        assertEquals("Температура ґрунту: 15.0° / 5.0°", text(container, R.id.stationTempSoilTextView));
        assertEquals("Вологість ґрунту: 12 % / 13 %", text(container, R.id.stationWetSoilTextView));
        assertEquals("3", text(container, R.id.stationWetLeafTextView));
        assertEquals("10.2 °C", text(container, R.id.stationDewpointTextView));

        // The wind panel starts with the ten-minute gust: 20 mph is about 8.9 m/s, shown as 9.
        assertTrue(panel(container, R.id.windItem, R.id.windContainer).startsWith("9\n"));
        // 2 in → 50.8 mm; a value that is not a number shows " - "
        assertTrue(panel(container, R.id.precipitationItem, R.id.precipitationContainer).startsWith(" - \n12.7\n50.8\n"));
        // Day highs: soil 68 °F gives 20.0 °C, soil moisture 33 %, leaf wetness 7, and dew point
        // 59 °F gives 15.0 °C.
        assertTrue(panel(container, R.id.soilTemperatureItem, R.id.soilTempContainer).contains("20.0 °C"));
        assertTrue(panel(container, R.id.soilHumidityItem, R.id.soilHumidityContainer).contains("33 %"));
        assertTrue(panel(container, R.id.leafHumidityItem, R.id.leafContainer).contains("7"));
        assertTrue(panel(container, R.id.dewPointItem, R.id.dewPointContainer).contains("15.0 °C"));
        // The temperature and humidity items open dialogs rather than panels. The month high of 95
        // °F gives 35.0 °C and the humidity day high is 80. Each dialog is dismissed before the
        // next tap.
        container.findViewById(R.id.tempItem).performClick();
        TestEnv.waitFor(() -> true);
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("35.0 °C"));
        ShadowDialog.getLatestDialog().dismiss();
        container.findViewById(R.id.humidityItem).performClick();
        TestEnv.waitFor(() -> true);
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("80"));
        ShadowDialog.getLatestDialog().dismiss();

        container.findViewById(R.id.img_btn_toolbar_star).performClick();
        TestEnv.waitFor(() -> true);
        assertTrue(shown(container) instanceof WeatherInfoFragment);
    }

    @Test
    public void secondKindOfStationIsReadWithTheAccountKeys() throws IOException {
        MainActivity main = TestEnv.startMain();
        // same whole degree of longitude: each detail must still show its own station
        TestEnv.save(v1(1, 50.0, 30.2, "pw1"), v2(2, 46.0, 30.8, 7), account(7, "priv7"));
        giveWeatherServer();
        ContainerActivity container = openMap(main);
        // Station 1 is opened from its own place. Going back then returns to the map, so the
        // second search starts from there.
        nearestFrom(container, 50.0, 30.2);
        assertEquals("21.5 °C", text(container, R.id.stationTempTextView));
        back(container);

        nearestFrom(container, 46.0, 30.8);
        assertEquals("Station 2, Area 2, Region 2", text(container, R.id.stationNameTextView));
        assertTrue(text(container, R.id.stationUpdateTextView).endsWith("14.11.23"));
        assertEquals("20.0 °C", text(container, R.id.stationTempTextView));
        assertEquals("Вологість: 44 %", text(container, R.id.stationWetTextView));
        assertEquals("10.0 °C", text(container, R.id.stationDewpointTextView));
        assertEquals("Вітер: Пд,  -  м/с", text(container, R.id.stationWindTextView));
        assertEquals("1.4", text(container, R.id.stationPrecipitationTextView));
        // The v2 data has no second soil depth, so it shows " - ".
        assertEquals("Температура ґрунту: 15.0° /  - °", text(container, R.id.stationTempSoilTextView));
    }

    @Test
    public void noLocationAndRefusedStationsShowTheAppsErrors() throws IOException {
        MainActivity main = TestEnv.startMain();
        TestEnv.save(v1(1, 50.0, 30.0, "wrong"), v2(2, 46.0, 33.0, 8), account(8, "not-priv7"));
        giveWeatherServer();
        ContainerActivity container = openMap(main);
        // No location has been given yet in this test and the permission is not granted. So the
        // tap shows the location toast and the map stays.
        container.findViewById(R.id.btn_find_near).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals(main.getString(R.string.location_is_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(container) instanceof WeatherMapFragment);

        String cannotLoad = main.getString(R.string.can_not_load_data_check_connetion);
        // Station 1 has the wrong password: the detail opens but stays empty, with the
        // load-failure toast.
        nearestFrom(container, 50.0, 30.0);
        assertEquals(cannotLoad, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(container, R.id.stationTempTextView));
        back(container);
        // Clears the toasts so the next assertion cannot pass on the toast just shown.
        ShadowToast.reset();
        // Station 2's account 8 has the shared public key but not priv7, so it is refused the same
        // way.
        nearestFrom(container, 46.0, 33.0);
        assertEquals(cannotLoad, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(container, R.id.stationTempTextView));
    }
}
