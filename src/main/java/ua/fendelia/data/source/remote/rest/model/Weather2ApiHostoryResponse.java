package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.fendelia.utils.MetricUtilsKt;

/**
 * Weather API v2 answer: a list of sensors, each with a list of flat records (reading name to
 * value, numbers read as text). Temperatures are in °F, wind in mph, rain in mm, ts in Unix
 * seconds.
 */
public class Weather2ApiHostoryResponse {

    /**
     * The sixteen compass points in the English names Weather understands, clockwise from north.
     */
    private static final String[] WIND_DIRECTIONS = {"North", "North-northeast", "Northeast",
            "East-northeast", "East", "East-southeast", "Southeast", "South-southeast", "South",
            "South-southwest", "Southwest", "West-southwest", "West", "West-northwest", "Northwest",
            "North-northwest"};

    @SerializedName("sensors")
    private List<Sensor> sensors;

    public static class Sensor {
        @SerializedName("data")
        private List<Map<String, String>> data;
    }

    /**
     * Merges the latest record of every sensor and fills the v1 model from it. Values v2 does not
     * report (day, month and year highs and lows) stay empty. Data temperatures stay in °F and wind
     * in mph because its getters convert; rain stays in mm and the time is epoch seconds, which
     * useRecalculating = false tells Weather.
     */
    public Weather mapToWeather() {
        // Later sensors overwrite earlier ones on a shared key. A null value never replaces a
        // value already taken. Only the last record of each list is read.
        Map<String, String> values = new HashMap<>();
        if (sensors != null) {
            for (Sensor sensor : sensors) {
                // A missing or empty data list is skipped, so get(size - 1) never runs on an empty
                // list.
                if (sensor.data == null || sensor.data.isEmpty()) continue;
                for (Map.Entry<String, String> entry : sensor.data.get(sensor.data.size() - 1).entrySet()) {
                    if (entry.getValue() != null) values.put(entry.getKey(), entry.getValue());
                }
            }
        }

        Weather weather = new Weather();
        weather.setObservationTimeRfc822(values.get("ts"));
        weather.setTempC(toCelsius(values.get("temp")));
        weather.setDewpointC(toCelsius(values.get("dew_point")));
        weather.setRelativeHumidity(values.get("hum"));
        String windDir = values.get("wind_dir_last");
        if (windDir != null) {
            // Each of the 16 points spans 22.5 degrees, and rounding picks the nearest one. For
            // example, 100 / 22.5 = 4.44, which rounds to 4, "East". 350 / 22.5 = 15.56, which
            // rounds to 16, and % 16 turns that into 0, "North". Text that is not a number throws
            // NumberFormatException.
            weather.setWindDir(WIND_DIRECTIONS[(int) Math.round(Double.parseDouble(windDir) / 22.5) % 16]);
        }

        Weather.Data data = new Weather.Data();
        data.setUseRecalculating(false);
        data.setTempSoil1(values.get("temp_soil_1"));
        data.setTempSoil2(values.get("temp_soil_2"));
        data.setSoilMoisture1(values.get("moist_soil_1"));
        data.setSoilMoisture2(values.get("moist_soil_2"));
        data.setLeafWetness1(values.get("wet_leaf_1"));
        data.setRainDayIn(values.get("rainfall_daily_mm"));
        data.setRainMonthIn(values.get("rainfall_monthly_mm"));
        data.setRainYearIn(values.get("rainfall_year_mm"));
        data.setRainStormIn(values.get("rain_storm_mm"));
        data.setWindTenMinGustMph(values.get("wind_speed_hi_last_10_min"));
        weather.setData(data);
        return weather;
    }

    /**
     * An absent reading stays null, so the field is left empty instead of being converted.
     */
    private static String toCelsius(String fahrenheit) {
        return fahrenheit == null ? null : String.valueOf(MetricUtilsKt.convertToCelsius(fahrenheit));
    }
}
