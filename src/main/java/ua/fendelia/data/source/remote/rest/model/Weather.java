/*
 * Holds one weather-station reading that Gson fills from a JSON feed, and turns its raw string
 * fields into display text. Weather carries the top-level temperature, humidity, dew point, wind
 * direction and observation time, and owns a nested Data object with soil, leaf, rain, wind and
 * extreme values. Fields stay exactly as received; conversion, scaling and formatting happen only
 * inside getters, and absent values come out as a shared placeholder. The Data flag
 * useRecalculating, set by callers after parsing, decides both how Weather parses the observation
 * time and whether Data scales rain amounts. Both classes implement Parcelable by writing and
 * reading their fields in one fixed order.
 */
package ua.fendelia.data.source.remote.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ua.fendelia.utils.MetricUtilsKt;

/**
 * Mutable bean with no validation. Because every getter derives its text from the raw fields on
 * each call, an instance can be rendered again after its Data flag changes and the new rule
 * applies at once.
 */
public class Weather implements Parcelable {

    /**
     * Returned by every String getter of this class when its field is null, and by
     * getObservationTime when no parse succeeds. Data declares its own constant with the same text
     * for the nested getters.
     */
    private static final String DEFAULT_VALUE = " - ";
    /**
     * Gson maps each field from the JSON key in its annotation, so the Java field can be renamed
     * freely, but changing the key string stops that value from being read and leaves the field
     * null.
     */
    @SerializedName("dewpoint_c")
    private String dewpointC;
    /**
     * Nested object; it stays null when the key is absent from the JSON, and both
     * getObservationTime and the parcel code accept that case.
     */
    @SerializedName("davis_current_observation")
    private Data data;
    /**
     * Despite the name, this holds epoch seconds when Data.useRecalculating is false and RFC 822
     * text otherwise; getObservationTime chooses the parse from the flag, not from the text.
     */
    @SerializedName("observation_time_rfc822")
    private String observationTimeRfc822;
    /**
     * Kept as the feed's English compass name, such as "Northwest"; getWindDir and
     * getWindDirRotation both switch on this exact text.
     */
    @SerializedName("wind_dir")
    private String windDir;
    @SerializedName("temp_c")
    private String tempC;
    @SerializedName("relative_humidity")
    private String relativeHumidity;

    /**
     * Gson uses this no-arg constructor, so every field starts null until the JSON or a setter
     * fills it.
     */
    public Weather() {
    }

    /**
     * Setters store values unchanged. Nothing is converted or checked until a getter reads the
     * field.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setObservationTimeRfc822(String observationTimeRfc822) {
        this.observationTimeRfc822 = observationTimeRfc822;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }

    public void setTempC(String tempC) {
        this.tempC = tempC;
    }

    public void setRelativeHumidity(String relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public void setDewpointC(String dewpointC) {
        this.dewpointC = dewpointC;
    }

    /**
     * Translates the 16 English compass-point names into short Cyrillic labels. The String switch
     * matches with equals, so it is exact and case-sensitive: "north" or "N" reach the default
     * branch. A null field gives DEFAULT_VALUE before the switch runs, because switching on a null
     * String would throw NullPointerException.
     */
    public String getWindDir() {
        if (windDir == null) return DEFAULT_VALUE;
        switch (windDir) {
            case "North":
                return "Пн";
            case "North-northeast":
                return "Пн-Пн-Сх";
            case "Northeast":
                return "Пн-Сх";
            case "East-northeast":
                return "Сх-Пн-Сх";
            case "East":
                return "Сх";
            case "East-southeast":
                return "Сх-Пд-Сх";
            case "Southeast":
                return "Пд-Сх";
            case "South-southeast":
                return "Пд-Пд-Сх";
            case "South":
                return "Пд";
            case "South-southwest":
                return "Пд-Пд-Зх";
            case "Southwest":
                return "Пд-Зх";
            case "West-southwest":
                return "Зх-Пд-Зх";
            case "West":
                return "Зх";
            case "West-northwest":
                return "Зх-Пн-Зх";
            case "Northwest":
                return "Пн-Зх";
            case "North-northwest":
                return "Пн-Пн-Зх";
            // Unrecognised text is passed through instead of being replaced by the placeholder, so
            // a new or differently spelled feed value still appears on screen.
            default:
                return windDir;
        }
    }

    /**
     * Returns an angle in degrees measured from North at 0, with East 90, South 180 and West 270,
     * using the same names that getWindDir accepts. Example: "Southwest" returns 225. The null
     * check comes first for the same reason as in getWindDir.
     */
    public int getWindDirRotation() {
        if (windDir == null) return 0;
        switch (windDir) {
            case "North":
                return 0;
            case "North-northeast":
                return 30;
            case "Northeast":
                return 45;
            case "East-northeast":
                return 60;
            case "East":
                return 90;
            case "East-southeast":
                return 105;
            case "Southeast":
                return 135;
            case "South-southeast":
                return 150;
            case "South":
                return 180;
            case "South-southwest":
                return 210;
            case "Southwest":
                return 225;
            case "West-southwest":
                return 240;
            case "West":
                return 270;
            case "West-northwest":
                return 300;
            case "Northwest":
                return 315;
            case "North-northwest":
                return 330;
            // Null and unknown names both return 0, the same as "North", so this value alone
            // cannot tell a missing direction apart from north; getWindDir's text can.
            default:
                return 0;
        }
    }

    /**
     * The top-level dew point, temperature and humidity are returned as received, with no unit
     * conversion, unlike the Fahrenheit-named fields in Data, which go through MetricUtilsKt.
     */
    public String getDewpointC() {
        return dewpointC == null ? DEFAULT_VALUE : dewpointC;
    }

    public String getTempC() {
        return tempC == null ? DEFAULT_VALUE : tempC;
    }

    public String getRelativeHumidity() {
        return relativeHumidity == null ? DEFAULT_VALUE : relativeHumidity;
    }

    /**
     * This may return null if the feed had no davis_current_observation object. Callers read fields
     * from it; getObservationTime checks for null first.
     */
    public Data getData() {
        return data;
    }

    /**
     * Returns the observation time as a display string, "HH:mm:ss dd.MM.yy", not the raw
     * RFC 822 field. The raw value is still what gets written to the parcel. The getter reads
     * data.useRecalculating; without data the value is read as an RFC 822 string.
     */
    public String getObservationTime() {

        // Locale.ENGLISH lets English day and month abbreviations parse on a device with any
        // default locale. Z accepts a numeric zone offset such as +0200, so the parsed instant is
        // absolute.
        SimpleDateFormat srcDf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z",
                Locale.ENGLISH);
        // The output uses the device's locale and default time zone, so the same reading shows
        // different clock times on devices set to different zones. Both formatters are created on
        // each call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat destDf = new SimpleDateFormat("HH:mm:ss dd.MM.yy", Locale.getDefault());


        // The epoch-seconds branch is taken only when a Data object exists and recalculation is
        // off. Example: "1500000000" becomes 1500000000000 milliseconds before it is formatted.
        // Long.parseLong throws NumberFormatException on null or non-numeric text, and the broad
        // catch below absorbs it so the method continues.
        if (data != null && !data.useRecalculating) {
            try {
                return destDf.format(new Date(Long.parseLong(observationTimeRfc822) * 1000));
            } catch (Exception e) {
                // The catch logs but does not return, which is what lets the RFC 822 attempt below
                // run for the same string.
                e.printStackTrace();
            }
        }
        // This path runs when useRecalculating is true, and also as the fallback after the
        // epoch-seconds parse fails. A string that neither parser accepts returns DEFAULT_VALUE. A
        // null string returns DEFAULT_VALUE before parse is reached.
        if (observationTimeRfc822 == null) return DEFAULT_VALUE;
        try {
            // DateFormat.parse(String) needs only a parsable beginning, so any text after the zone
            // is ignored; when the start cannot be read it throws ParseException, which is caught
            // below.
            return destDf.format(srcDf.parse(observationTimeRfc822));
        } catch (ParseException e) {
            e.printStackTrace();
            return DEFAULT_VALUE;
        }
    }

    /**
     * No file descriptors are written, so the content description is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nested Data first, then the five strings, in the order the Parcel constructor
     * reads them back. Adding a field means adding it at the same position in both methods;
     * otherwise every later value lands in the wrong variable. writeParcelable records the class
     * name and writes a null marker when data is null, which reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.observationTimeRfc822);
        dest.writeString(this.windDir);
        dest.writeString(this.tempC);
        dest.writeString(this.relativeHumidity);
        dest.writeString(this.dewpointC);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Data's class loader is passed
     * so that readParcelable can find Data.CREATOR by the recorded class name.
     */
    protected Weather(Parcel in) {
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.observationTimeRfc822 = in.readString();
        this.windDir = in.readString();
        this.tempC = in.readString();
        this.relativeHumidity = in.readString();
        this.dewpointC = in.readString();
    }

    /**
     * Android uses this when it rebuilds a Weather from a Parcel, for example from a Bundle;
     * newArray gives typed arrays of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<Weather> CREATOR = new Parcelable.Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel source) {
            return new Weather(source);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };

    /**
     * Holds the station's extended readings as raw strings. The temperature and dew-point values
     * go through MetricUtilsKt.convertToCelsius, the wind speeds go through convertToMetrInSecond,
     * the rain amounts are parsed, scaled and formatted, and all remaining values, including every
     * time-of-extreme field, are returned as text. Every String getter maps null to DEFAULT_VALUE.
     */
    public static class Data implements Parcelable {

        /**
         * Placeholder text for this nested class, with the same value as the outer constant.
         */
        private static String DEFAULT_VALUE = " - ";
        /**
         * This field has no JSON annotation, so it keeps its initial value true unless a caller
         * changes it. Setting it to false makes Weather.getObservationTime parse epoch seconds and
         * turns off rain scaling. It travels across parcels as the last byte.
         */
        private boolean useRecalculating = true;
        @SerializedName("temp_soil_1")
        private String tempSoil1;
        @SerializedName("temp_soil_1_day_high")
        private String tempSoil1DayHigh;
        @SerializedName("temp_soil_1_day_high_time")
        private String tempSoil1DayHighTime;
        @SerializedName("temp_soil_1_day_low")
        private String tempSoil1DayLow;
        @SerializedName("temp_soil_1_day_low_time")
        private String tempSoil1DayLowTime;
        @SerializedName("temp_soil_1_month_high")
        private String tempSoil1MonthHigh;
        @SerializedName("temp_soil_1_month_low")
        private String tempSoil1MonthLow;
        @SerializedName("temp_soil_2")
        private String tempSoil2;
        @SerializedName("temp_soil_2_day_high")
        private String tempSoil2DayHigh;
        @SerializedName("temp_soil_2_day_high_time")
        private String tempSoil2DayHighTime;
        @SerializedName("temp_soil_2_day_low")
        private String tempSoil2DayLow;
        @SerializedName("temp_soil_2_day_low_time")
        private String tempSoil2DayLowTime;
        @SerializedName("temp_soil_2_month_high")
        private String tempSoil2MonthHigh;
        @SerializedName("temp_soil_2_month_low")
        private String tempSoil2MonthLow;
        /**
         * This and the two following fields are named as Fahrenheit readings; their getters
         * convert them on every read, so the stored strings stay in source units.
         */
        @SerializedName("temp_in_f")
        private String tempInF;
        @SerializedName("temp_day_low_f")
        private String tempInDayLowF;
        @SerializedName("temp_day_high_f")
        private String tempInDayHighF;
        @SerializedName("temp_extra_1_day_high")
        private String tempExtra1DayHigh;
        @SerializedName("temp_extra_1_day_high_time")
        private String tempExtra1DayHighTime;
        @SerializedName("temp_extra_1_day_low")
        private String tempExtra1DayLow;
        @SerializedName("temp_extra_1_day_low_time")
        private String tempExtra1DayLowTime;
        @SerializedName("temp_month_high_f")
        private String tempMonthHighF;
        @SerializedName("temp_month_low_f")
        private String tempMonthLowF;
        @SerializedName("temp_year_high_f")
        private String tempYearHighF;
        @SerializedName("temp_year_low_f")
        private String tempYearLowF;

        @SerializedName("dewpoint_day_high_f")
        private String dewpointDayHighF;

        @SerializedName("dewpoint_day_high_time")
        private String dewpointDayHighTime;

        @SerializedName("dewpoint_day_low_f")
        private String dewpointDayLowF;

        @SerializedName("dewpoint_day_low_time")
        private String dewpointDayLowTime;

        @SerializedName("dewpoint_month_high_f")
        private String dewpointMonthHighF;

        @SerializedName("dewpoint_month_low_f")
        private String dewpointMonthLowF;

        @SerializedName("soil_moisture_1")
        private String soilMoisture1;

        /**
         * Field, getter and setter all keep the spelling Hidh while the JSON key reads high; only
         * the annotation matters for parsing.
         */
        @SerializedName("soil_moisture_1_day_high")
        private String soilMoisture1DayHidh;

        @SerializedName("soil_moisture_1_day_high_time")
        private String soilMoisture1DayHighTime;

        @SerializedName("soil_moisture_1_day_low")
        private String soilMoisture1DayLow;

        @SerializedName("soil_moisture_1_day_low_time")
        private String soilMoisture1DayLowTime;

        @SerializedName("soil_moisture_2")
        private String soilMoisture2;

        @SerializedName("soil_moisture_2_day_high")
        private String soilMoisture2DayHidh;

        @SerializedName("soil_moisture_2_day_high_time")
        private String soilMoisture2DayHighTime;

        @SerializedName("soil_moisture_2_day_low")
        private String soilMoisture2DayLow;

        @SerializedName("soil_moisture_2_day_low_time")
        private String soilMoisture2DayLowTime;

        @SerializedName("soil_moisture_1_month_high")
        private String soilMoisture1MonthHigh;

        @SerializedName("soil_moisture_1_month_low")
        private String soilMoisture1MonthLow;

        @SerializedName("soil_moisture_2_month_high")
        private String soilMoisture2MonthHigh;

        @SerializedName("soil_moisture_2_month_low")
        private String soilMoisture2MonthLow;

        @SerializedName("relative_humidity_in_day_low")
        private String relativeHumidityInDayLow;

        @SerializedName("relative_humidity_in_day_high")
        private String relativeHumidityInDayHigh;

        @SerializedName("relative_humidity_in_day_high_time")
        private String relativeHumidityInDayHighTime;

        @SerializedName("relative_humidity_in_day_low_time")
        private String relativeHumidityInDayLowTime;

        @SerializedName("rain_day_in")
        private String rainDayIn;

        @SerializedName("rain_year_in")
        private String rainYearIn;

        @SerializedName("rain_month_in")
        private String rainMonthIn;

        @SerializedName("rain_storm_in")
        private String rainStormIn;

        /**
         * Leaf wetness values and their extremes are never converted; their getters return the
         * feed text or the placeholder.
         */
        @SerializedName("leaf_wetness_1")
        private String leafWetness1;

        @SerializedName("leaf_wetness_1_day_high")
        private String leafWetness1DayHigh;

        @SerializedName("leaf_wetness_1_day_high_time")
        private String leafWetness1DayHighTime;

        @SerializedName("leaf_wetness_1_day_low")
        private String leafWetness1DayLow;

        @SerializedName("leaf_wetness_1_day_low_time")
        private String leafWetness1DayLowTime;

        @SerializedName("leaf_wetness_1_month_high")
        private String leafWetness1MonthHigh;

        @SerializedName("leaf_wetness_1_month_low")
        private String leafWetness1MonthLow;

        /**
         * Wind fields ending in Mph are converted on read; windDayHighTime is a time string and is
         * passed through unchanged.
         */
        @SerializedName("wind_day_high_mph")
        private String windDayHighMph;

        @SerializedName("wind_day_high_time")
        private String windDayHighTime;

        @SerializedName("wind_month_high_mph")
        private String windMonthHighMph;

        @SerializedName("wind_ten_min_gust_mph")
        private String windTenMinGustMph;

        @SerializedName("wind_year_high_mph")
        private String windYearHighMph;

        public boolean isUseRecalculating() {
            return useRecalculating;
        }

        /**
         * Nothing is cached, so a change here takes effect on the next rain getter call and on the
         * next Weather.getObservationTime call.
         */
        public void setUseRecalculating(boolean useRecalculating) {
            this.useRecalculating = useRecalculating;
        }

        /**
         * Only null is checked here. Any non-null text, including an empty string, goes to
         * MetricUtilsKt.convertToCelsius, and String.valueOf turns whatever that returns into the
         * displayed text, so how bad input is handled is left to that converter.
         */
        public String getTempInF() {
            return tempInF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempInF));
        }

        public String getTempInDayLowF() {
            return tempInDayLowF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempInDayLowF));
        }

        public String getTempInDayHighF() {
            return tempInDayHighF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempInDayHighF));
        }

        /**
         * Indoor humidity extremes are returned without conversion, like the top-level humidity.
         */
        public String getRelativeHumidityInDayLow() {
            return relativeHumidityInDayLow == null ? DEFAULT_VALUE : relativeHumidityInDayLow;
        }

        public String getRelativeHumidityInDayHigh() {
            return relativeHumidityInDayHigh == null ? DEFAULT_VALUE : relativeHumidityInDayHigh;
        }

        public void setRelativeHumidityInDayLow(String relativeHumidityInDayLow) {
            this.relativeHumidityInDayLow = relativeHumidityInDayLow;
        }

        public void setRelativeHumidityInDayHigh(String relativeHumidityInDayHigh) {
            this.relativeHumidityInDayHigh = relativeHumidityInDayHigh;
        }

        /**
         * Soil temperatures follow the same null check and conversion path as getTempInF.
         */
        public String getTempSoil2() {
            return tempSoil2 == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil2));
        }

        public String getTempSoil1() {
            return tempSoil1 == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil1));
        }

        /**
         * Soil moisture values and their extremes are plain pass-through text with no unit
         * conversion.
         */
        public String getSoilMoisture1DayHidh() {
            return soilMoisture1DayHidh == null ? DEFAULT_VALUE : soilMoisture1DayHidh;
        }

        public String getSoilMoisture1DayLow() {
            return soilMoisture1DayLow == null ? DEFAULT_VALUE : soilMoisture1DayLow;
        }

        public String getSoilMoisture2DayHidh() {
            return soilMoisture2DayHidh == null ? DEFAULT_VALUE : soilMoisture2DayHidh;
        }

        public String getSoilMoisture2DayLow() {
            return soilMoisture2DayLow == null ? DEFAULT_VALUE : soilMoisture2DayLow;
        }

        public String getSoilMoisture2DayHighTime() {
            return soilMoisture2DayHighTime == null ? DEFAULT_VALUE : soilMoisture2DayHighTime;
        }

        public String getSoilMoisture2DayLowTime() {
            return soilMoisture2DayLowTime == null ? DEFAULT_VALUE : soilMoisture2DayLowTime;
        }

        public String getSoilMoisture1MonthHigh() {
            return soilMoisture1MonthHigh == null ? DEFAULT_VALUE : soilMoisture1MonthHigh;
        }

        public String getSoilMoisture1MonthLow() {
            return soilMoisture1MonthLow == null ? DEFAULT_VALUE : soilMoisture1MonthLow;
        }

        public String getSoilMoisture2MonthHigh() {
            return soilMoisture2MonthHigh == null ? DEFAULT_VALUE : soilMoisture2MonthHigh;
        }

        public String getSoilMoisture2MonthLow() {
            return soilMoisture2MonthLow == null ? DEFAULT_VALUE : soilMoisture2MonthLow;
        }

        public String getSoilMoisture2() {
            return soilMoisture2 == null ? DEFAULT_VALUE : soilMoisture2;
        }

        public String getSoilMoisture1() {
            return soilMoisture1 == null ? DEFAULT_VALUE : soilMoisture1;
        }

        /**
         * Parses the text as a double, multiplies it by RAIN_COEFFICIENT when useRecalculating is
         * true, and formats the result with one fraction digit. Example: "1.2" with the default
         * coefficient gives 1.2 × 25.4 = 30.48, shown as "30.5"; with recalculation off it shows
         * "1.2". Double.parseDouble throws NumberFormatException on an empty or non-numeric
         * string, and the catch turns that into DEFAULT_VALUE.
         */
        public String getRainDayIn() {
            if (rainDayIn == null)
                return DEFAULT_VALUE;
            try {
                double value = Double.parseDouble(rainDayIn);
                if (useRecalculating) value *= RAIN_COEFFICIENT;
                // "#0.0" keeps at least one integer digit and exactly one fraction digit, so 0.04
                // shows as "0.0". DecimalFormat rounds half-even, so 0.25 shows as "0.2", and it
                // uses the default locale's decimal separator, so a comma may appear instead of a
                // point.
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                return decimalFormat.format(value);
            } catch (NumberFormatException e) {
                return DEFAULT_VALUE;
            }
        }

        /**
         * Leaf wetness is returned as received, without parsing.
         */
        public String getLeafWetness1() {
            return leafWetness1 == null ? DEFAULT_VALUE : leafWetness1;
        }

        /**
         * Wind speeds go through MetricUtilsKt.convertToMetrInSecond and then String.valueOf. As
         * with the temperatures, only null is handled here.
         */
        public String getWindDayHighMph() {
            return windDayHighMph == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToMetrInSecond
                    (windDayHighMph));
        }

        /**
         * Time-of-extreme fields are passed through as the feed's own text; unlike the observation
         * time, they are never parsed or reformatted.
         */
        public String getSoilMoisture1DayHighTime() {
            return soilMoisture1DayHighTime == null ? DEFAULT_VALUE : soilMoisture1DayHighTime;
        }

        public String getSoilMoisture1DayLowTime() {
            return soilMoisture1DayLowTime == null ? DEFAULT_VALUE : soilMoisture1DayLowTime;
        }

        /**
         * Dew-point extremes use the same Celsius conversion as the temperatures, while their
         * times stay raw.
         */
        public String getDewpointDayHighF() {
            return dewpointDayHighF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(dewpointDayHighF));
        }

        public String getDewpointDayHighTime() {
            return dewpointDayHighTime == null ? DEFAULT_VALUE : dewpointDayHighTime;
        }

        public String getDewpointDayLowF() {
            return dewpointDayLowF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(dewpointDayLowF));
        }

        public String getDewpointDayLowTime() {
            return dewpointDayLowTime == null ? DEFAULT_VALUE : dewpointDayLowTime;
        }

        public String getDewpointMonthHighF() {
            return dewpointMonthHighF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(dewpointMonthHighF));
        }

        public String getDewpointMonthLowF() {
            return dewpointMonthLowF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(dewpointMonthLowF));
        }

        /**
         * Leaf wetness extremes and their times are returned unconverted.
         */
        public String getLeafWetness1DayHigh() {
            return leafWetness1DayHigh == null ? DEFAULT_VALUE : leafWetness1DayHigh;
        }

        public String getLeafWetness1DayHighTime() {
            return leafWetness1DayHighTime == null ? DEFAULT_VALUE : leafWetness1DayHighTime;
        }

        public String getLeafWetness1DayLow() {
            return leafWetness1DayLow == null ? DEFAULT_VALUE : leafWetness1DayLow;
        }

        public String getLeafWetness1DayLowTime() {
            return leafWetness1DayLowTime == null ? DEFAULT_VALUE : leafWetness1DayLowTime;
        }

        public String getLeafWetness1MonthHigh() {
            return leafWetness1MonthHigh == null ? DEFAULT_VALUE : leafWetness1MonthHigh;
        }

        public String getLeafWetness1MonthLow() {
            return leafWetness1MonthLow == null ? DEFAULT_VALUE : leafWetness1MonthLow;
        }

        /**
         * Soil temperature extremes are converted on read; the time fields next to them are not.
         */
        public String getTempSoil1DayHigh() {
            return tempSoil1DayHigh == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil1DayHigh));
        }

        public String getTempSoil1DayHighTime() {
            return tempSoil1DayHighTime == null ? DEFAULT_VALUE : tempSoil1DayHighTime;
        }

        public String getTempSoil1DayLow() {
            return tempSoil1DayLow == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil1DayLow));
        }

        public String getTempSoil1DayLowTime() {
            return tempSoil1DayLowTime == null ? DEFAULT_VALUE : tempSoil1DayLowTime;
        }

        public String getTempSoil1MonthHigh() {
            return tempSoil1MonthHigh == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil1MonthHigh));
        }

        public String getTempSoil1MonthLow() {
            return tempSoil1MonthLow == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil1MonthLow));
        }

        public String getTempSoil2DayHigh() {
            return tempSoil2DayHigh == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil2DayHigh));
        }

        public String getTempSoil2DayHighTime() {
            return tempSoil2DayHighTime == null ? DEFAULT_VALUE : tempSoil2DayHighTime;
        }

        public String getTempSoil2DayLow() {
            return tempSoil2DayLow == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil2DayLow));
        }

        public String getTempSoil2DayLowTime() {
            return tempSoil2DayLowTime == null ? DEFAULT_VALUE : tempSoil2DayLowTime;
        }

        public String getTempSoil2MonthHigh() {
            return tempSoil2MonthHigh == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil2MonthHigh));
        }

        public String getTempSoil2MonthLow() {
            return tempSoil2MonthLow == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempSoil2MonthLow));
        }

        /**
         * The extra sensor's extremes follow the same rule: values are converted, times are raw.
         */
        public String getTempExtra1DayHigh() {
            return tempExtra1DayHigh == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempExtra1DayHigh));
        }

        public String getTempExtra1DayHighTime() {
            return tempExtra1DayHighTime == null ? DEFAULT_VALUE : tempExtra1DayHighTime;
        }

        public String getTempExtra1DayLow() {
            return tempExtra1DayLow == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempExtra1DayLow));
        }

        public String getTempExtra1DayLowTime() {
            return tempExtra1DayLowTime == null ? DEFAULT_VALUE : tempExtra1DayLowTime;
        }

        /**
         * Monthly and yearly temperature extremes all go through convertToCelsius.
         */
        public String getTempMonthHighF() {
            return tempMonthHighF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempMonthHighF));
        }

        public String getTempMonthLowF() {
            return tempMonthLowF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempMonthLowF));
        }

        public String getTempYearHighF() {
            return tempYearHighF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempYearHighF));
        }

        public String getTempYearLowF() {
            return tempYearLowF == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToCelsius(tempYearLowF));
        }

        /**
         * Humidity extreme times are returned as the feed sent them.
         */
        public String getRelativeHumidityInDayHighTime() {
            return relativeHumidityInDayHighTime == null ? DEFAULT_VALUE : relativeHumidityInDayHighTime;
        }

        public String getRelativeHumidityInDayLowTime() {
            return relativeHumidityInDayLowTime == null ? DEFAULT_VALUE : relativeHumidityInDayLowTime;
        }

        /**
         * This repeats the parse, scale and format steps of getRainDayIn. The four rain getters
         * each hold their own copy, so a change to rounding or scaling must be made in all four to
         * keep the values consistent.
         */
        public String getRainYearIn() {
            if (rainYearIn == null)
                return DEFAULT_VALUE;
            try {
                double value = Double.parseDouble(rainYearIn);
                if (useRecalculating) value *= RAIN_COEFFICIENT;
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                return decimalFormat.format(value);
            } catch (NumberFormatException e) {
                return DEFAULT_VALUE;
            }
        }

        /**
         * The same rule as getRainDayIn applies: scaling depends on useRecalculating at the time
         * of the call, and text that does not parse gives the placeholder.
         */
        public String getRainMonthIn() {
            if (rainMonthIn == null)
                return DEFAULT_VALUE;

            try {
                double value = Double.parseDouble(rainMonthIn);
                if (useRecalculating) value *= RAIN_COEFFICIENT;
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                return decimalFormat.format(value);
            } catch (NumberFormatException e) {
                return DEFAULT_VALUE;
            }
        }

        /**
         * Storm rain uses the same steps, so with the default coefficient "0.5" shows as "12.7",
         * since 0.5 × 25.4 = 12.7.
         */
        public String getRainStormIn() {
            if (rainStormIn == null)
                return DEFAULT_VALUE;

            try {
                double value = Double.parseDouble(rainStormIn);
                if (useRecalculating) value *= RAIN_COEFFICIENT;
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                return decimalFormat.format(value);
            } catch (NumberFormatException e) {
                return DEFAULT_VALUE;
            }
        }

        /**
         * The time of the day's wind maximum is shown as received.
         */
        public String getWindDayHighTime() {
            return windDayHighTime == null ? DEFAULT_VALUE : windDayHighTime;
        }

        /**
         * Monthly, gust and yearly wind speeds share the conversion used by getWindDayHighMph.
         */
        public String getWindMonthHighMph() {
            return windMonthHighMph == null ? DEFAULT_VALUE : String.valueOf(MetricUtilsKt.convertToMetrInSecond(windMonthHighMph));
        }

        public String getWindTenMinGustMph() {
            return windTenMinGustMph == null ? DEFAULT_VALUE : String.valueOf
                    (MetricUtilsKt.convertToMetrInSecond(windTenMinGustMph));
        }

        public String getWindYearHighMph() {
            return windYearHighMph == null ? DEFAULT_VALUE : String.valueOf
                    (MetricUtilsKt.convertToMetrInSecond(windYearHighMph));
        }

        /**
         * Setters store raw strings in the units the getters expect to convert. Passing an already
         * converted value would make the getter convert it a second time.
         */
        public void setTempSoil1(String tempSoil1) {
            this.tempSoil1 = tempSoil1;
        }

        public void setTempSoil1DayHigh(String tempSoil1DayHigh) {
            this.tempSoil1DayHigh = tempSoil1DayHigh;
        }

        public void setTempSoil1DayHighTime(String tempSoil1DayHighTime) {
            this.tempSoil1DayHighTime = tempSoil1DayHighTime;
        }

        public void setTempSoil1DayLow(String tempSoil1DayLow) {
            this.tempSoil1DayLow = tempSoil1DayLow;
        }

        public void setTempSoil1DayLowTime(String tempSoil1DayLowTime) {
            this.tempSoil1DayLowTime = tempSoil1DayLowTime;
        }

        public void setTempSoil1MonthHigh(String tempSoil1MonthHigh) {
            this.tempSoil1MonthHigh = tempSoil1MonthHigh;
        }

        public void setTempSoil1MonthLow(String tempSoil1MonthLow) {
            this.tempSoil1MonthLow = tempSoil1MonthLow;
        }

        public void setTempSoil2(String tempSoil2) {
            this.tempSoil2 = tempSoil2;
        }

        public void setTempSoil2DayHigh(String tempSoil2DayHigh) {
            this.tempSoil2DayHigh = tempSoil2DayHigh;
        }

        public void setTempSoil2DayHighTime(String tempSoil2DayHighTime) {
            this.tempSoil2DayHighTime = tempSoil2DayHighTime;
        }

        public void setTempSoil2DayLow(String tempSoil2DayLow) {
            this.tempSoil2DayLow = tempSoil2DayLow;
        }

        public void setTempSoil2DayLowTime(String tempSoil2DayLowTime) {
            this.tempSoil2DayLowTime = tempSoil2DayLowTime;
        }

        public void setTempSoil2MonthHigh(String tempSoil2MonthHigh) {
            this.tempSoil2MonthHigh = tempSoil2MonthHigh;
        }

        public void setTempSoil2MonthLow(String tempSoil2MonthLow) {
            this.tempSoil2MonthLow = tempSoil2MonthLow;
        }

        /**
         * getTempInF converts on read, so store the source value here and not a converted one.
         */
        public void setTempInF(String tempInF) {
            this.tempInF = tempInF;
        }

        public void setTempInDayLowF(String tempInDayLowF) {
            this.tempInDayLowF = tempInDayLowF;
        }

        public void setTempInDayHighF(String tempInDayHighF) {
            this.tempInDayHighF = tempInDayHighF;
        }

        public void setTempExtra1DayHigh(String tempExtra1DayHigh) {
            this.tempExtra1DayHigh = tempExtra1DayHigh;
        }

        public void setTempExtra1DayHighTime(String tempExtra1DayHighTime) {
            this.tempExtra1DayHighTime = tempExtra1DayHighTime;
        }

        public void setTempExtra1DayLow(String tempExtra1DayLow) {
            this.tempExtra1DayLow = tempExtra1DayLow;
        }

        public void setTempExtra1DayLowTime(String tempExtra1DayLowTime) {
            this.tempExtra1DayLowTime = tempExtra1DayLowTime;
        }

        public void setTempMonthHighF(String tempMonthHighF) {
            this.tempMonthHighF = tempMonthHighF;
        }

        public void setTempMonthLowF(String tempMonthLowF) {
            this.tempMonthLowF = tempMonthLowF;
        }

        public void setTempYearHighF(String tempYearHighF) {
            this.tempYearHighF = tempYearHighF;
        }

        public void setTempYearLowF(String tempYearLowF) {
            this.tempYearLowF = tempYearLowF;
        }

        public void setDewpointDayHighF(String dewpointDayHighF) {
            this.dewpointDayHighF = dewpointDayHighF;
        }

        public void setDewpointDayHighTime(String dewpointDayHighTime) {
            this.dewpointDayHighTime = dewpointDayHighTime;
        }

        public void setDewpointDayLowF(String dewpointDayLowF) {
            this.dewpointDayLowF = dewpointDayLowF;
        }

        public void setDewpointDayLowTime(String dewpointDayLowTime) {
            this.dewpointDayLowTime = dewpointDayLowTime;
        }

        public void setDewpointMonthHighF(String dewpointMonthHighF) {
            this.dewpointMonthHighF = dewpointMonthHighF;
        }

        public void setDewpointMonthLowF(String dewpointMonthLowF) {
            this.dewpointMonthLowF = dewpointMonthLowF;
        }

        /**
         * Moisture and humidity setters store text that their getters return unchanged.
         */
        public void setSoilMoisture1(String soilMoisture1) {
            this.soilMoisture1 = soilMoisture1;
        }

        public void setSoilMoisture1DayHidh(String soilMoisture1DayHidh) {
            this.soilMoisture1DayHidh = soilMoisture1DayHidh;
        }

        public void setSoilMoisture1DayHighTime(String soilMoisture1DayHighTime) {
            this.soilMoisture1DayHighTime = soilMoisture1DayHighTime;
        }

        public void setSoilMoisture1DayLow(String soilMoisture1DayLow) {
            this.soilMoisture1DayLow = soilMoisture1DayLow;
        }

        public void setSoilMoisture1DayLowTime(String soilMoisture1DayLowTime) {
            this.soilMoisture1DayLowTime = soilMoisture1DayLowTime;
        }

        public void setSoilMoisture2(String soilMoisture2) {
            this.soilMoisture2 = soilMoisture2;
        }

        public void setSoilMoisture2DayHidh(String soilMoisture2DayHidh) {
            this.soilMoisture2DayHidh = soilMoisture2DayHidh;
        }

        public void setSoilMoisture2DayHighTime(String soilMoisture2DayHighTime) {
            this.soilMoisture2DayHighTime = soilMoisture2DayHighTime;
        }

        public void setSoilMoisture2DayLow(String soilMoisture2DayLow) {
            this.soilMoisture2DayLow = soilMoisture2DayLow;
        }

        public void setSoilMoisture2DayLowTime(String soilMoisture2DayLowTime) {
            this.soilMoisture2DayLowTime = soilMoisture2DayLowTime;
        }

        public void setSoilMoisture1MonthHigh(String soilMoisture1MonthHigh) {
            this.soilMoisture1MonthHigh = soilMoisture1MonthHigh;
        }

        public void setSoilMoisture1MonthLow(String soilMoisture1MonthLow) {
            this.soilMoisture1MonthLow = soilMoisture1MonthLow;
        }

        public void setSoilMoisture2MonthHigh(String soilMoisture2MonthHigh) {
            this.soilMoisture2MonthHigh = soilMoisture2MonthHigh;
        }

        public void setSoilMoisture2MonthLow(String soilMoisture2MonthLow) {
            this.soilMoisture2MonthLow = soilMoisture2MonthLow;
        }

        public void setRelativeHumidityInDayHighTime(String relativeHumidityInDayHighTime) {
            this.relativeHumidityInDayHighTime = relativeHumidityInDayHighTime;
        }

        public void setRelativeHumidityInDayLowTime(String relativeHumidityInDayLowTime) {
            this.relativeHumidityInDayLowTime = relativeHumidityInDayLowTime;
        }

        /**
         * Store the unscaled amount; the getters apply RAIN_COEFFICIENT when useRecalculating is
         * true.
         */
        public void setRainDayIn(String rainDayIn) {
            this.rainDayIn = rainDayIn;
        }

        public void setRainYearIn(String rainYearIn) {
            this.rainYearIn = rainYearIn;
        }

        public void setRainMonthIn(String rainMonthIn) {
            this.rainMonthIn = rainMonthIn;
        }

        public void setRainStormIn(String rainStormIn) {
            this.rainStormIn = rainStormIn;
        }

        /**
         * This is the multiplier the four rain getters use when useRecalculating is true.
         */
        public double getRAIN_COEFFICIENT() {
            return RAIN_COEFFICIENT;
        }

        /**
         * A new value affects later rain getter calls on this object only. It is not written to
         * the parcel, so a copy rebuilt from a Parcel starts again at 25.4.
         */
        public void setRAIN_COEFFICIENT(double RAIN_COEFFICIENT) {
            this.RAIN_COEFFICIENT = RAIN_COEFFICIENT;
        }

        public void setLeafWetness1(String leafWetness1) {
            this.leafWetness1 = leafWetness1;
        }

        public void setLeafWetness1DayHigh(String leafWetness1DayHigh) {
            this.leafWetness1DayHigh = leafWetness1DayHigh;
        }

        public void setLeafWetness1DayHighTime(String leafWetness1DayHighTime) {
            this.leafWetness1DayHighTime = leafWetness1DayHighTime;
        }

        public void setLeafWetness1DayLow(String leafWetness1DayLow) {
            this.leafWetness1DayLow = leafWetness1DayLow;
        }

        public void setLeafWetness1DayLowTime(String leafWetness1DayLowTime) {
            this.leafWetness1DayLowTime = leafWetness1DayLowTime;
        }

        public void setLeafWetness1MonthHigh(String leafWetness1MonthHigh) {
            this.leafWetness1MonthHigh = leafWetness1MonthHigh;
        }

        public void setLeafWetness1MonthLow(String leafWetness1MonthLow) {
            this.leafWetness1MonthLow = leafWetness1MonthLow;
        }

        /**
         * Wind setters take speeds in the units named by the field; conversion happens only in the
         * getters.
         */
        public void setWindDayHighMph(String windDayHighMph) {
            this.windDayHighMph = windDayHighMph;
        }

        public void setWindDayHighTime(String windDayHighTime) {
            this.windDayHighTime = windDayHighTime;
        }

        public void setWindMonthHighMph(String windMonthHighMph) {
            this.windMonthHighMph = windMonthHighMph;
        }

        public void setWindTenMinGustMph(String windTenMinGustMph) {
            this.windTenMinGustMph = windTenMinGustMph;
        }

        public void setWindYearHighMph(String windYearHighMph) {
            this.windYearHighMph = windYearHighMph;
        }

        /**
         * Gson calls this no-arg constructor, so the field initializers run and useRecalculating
         * starts true and RAIN_COEFFICIENT starts at 25.4 for parsed objects as well.
         */
        public Data() {
        }

        /**
         * No file descriptors are written, so this returns 0, as in the outer class.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each string field in declaration order and then the flag as one byte, matching
         * the Parcel constructor read for read. A field added to one method and not the other
         * shifts every later value. RAIN_COEFFICIENT is not part of the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tempSoil1);
            dest.writeString(this.tempSoil1DayHigh);
            dest.writeString(this.tempSoil1DayHighTime);
            dest.writeString(this.tempSoil1DayLow);
            dest.writeString(this.tempSoil1DayLowTime);
            dest.writeString(this.tempSoil1MonthHigh);
            dest.writeString(this.tempSoil1MonthLow);
            dest.writeString(this.tempSoil2);
            dest.writeString(this.tempSoil2DayHigh);
            dest.writeString(this.tempSoil2DayHighTime);
            dest.writeString(this.tempSoil2DayLow);
            dest.writeString(this.tempSoil2DayLowTime);
            dest.writeString(this.tempSoil2MonthHigh);
            dest.writeString(this.tempSoil2MonthLow);
            dest.writeString(this.tempInF);
            dest.writeString(this.tempInDayLowF);
            dest.writeString(this.tempInDayHighF);
            dest.writeString(this.tempExtra1DayHigh);
            dest.writeString(this.tempExtra1DayHighTime);
            dest.writeString(this.tempExtra1DayLow);
            dest.writeString(this.tempExtra1DayLowTime);
            dest.writeString(this.tempMonthHighF);
            dest.writeString(this.tempMonthLowF);
            dest.writeString(this.tempYearHighF);
            dest.writeString(this.tempYearLowF);
            dest.writeString(this.dewpointDayHighF);
            dest.writeString(this.dewpointDayHighTime);
            dest.writeString(this.dewpointDayLowF);
            dest.writeString(this.dewpointDayLowTime);
            dest.writeString(this.dewpointMonthHighF);
            dest.writeString(this.dewpointMonthLowF);
            dest.writeString(this.soilMoisture1);
            dest.writeString(this.soilMoisture1DayHidh);
            dest.writeString(this.soilMoisture1DayHighTime);
            dest.writeString(this.soilMoisture1DayLow);
            dest.writeString(this.soilMoisture1DayLowTime);
            dest.writeString(this.soilMoisture2);
            dest.writeString(this.soilMoisture2DayHidh);
            dest.writeString(this.soilMoisture2DayHighTime);
            dest.writeString(this.soilMoisture2DayLow);
            dest.writeString(this.soilMoisture2DayLowTime);
            dest.writeString(this.soilMoisture1MonthHigh);
            dest.writeString(this.soilMoisture1MonthLow);
            dest.writeString(this.soilMoisture2MonthHigh);
            dest.writeString(this.soilMoisture2MonthLow);
            dest.writeString(this.relativeHumidityInDayLow);
            dest.writeString(this.relativeHumidityInDayHigh);
            dest.writeString(this.relativeHumidityInDayHighTime);
            dest.writeString(this.relativeHumidityInDayLowTime);
            dest.writeString(this.rainDayIn);
            dest.writeString(this.rainYearIn);
            dest.writeString(this.rainMonthIn);
            dest.writeString(this.rainStormIn);
            dest.writeString(this.leafWetness1);
            dest.writeString(this.leafWetness1DayHigh);
            dest.writeString(this.leafWetness1DayHighTime);
            dest.writeString(this.leafWetness1DayLow);
            dest.writeString(this.leafWetness1DayLowTime);
            dest.writeString(this.leafWetness1MonthHigh);
            dest.writeString(this.leafWetness1MonthLow);
            dest.writeString(this.windDayHighMph);
            dest.writeString(this.windDayHighTime);
            dest.writeString(this.windMonthHighMph);
            dest.writeString(this.windTenMinGustMph);
            dest.writeString(this.windYearHighMph);
            // The boolean is stored as a byte, 1 for true and 0 for false; the reader treats only
            // the value 1 as true.
            dest.writeByte(this.useRecalculating ? (byte) 1 : (byte) 0);
        }

        /**
         * Instance field initializers run before this body, so useRecalculating starts true and is
         * then overwritten by the final byte, while RAIN_COEFFICIENT keeps its initial 25.4.
         */
        protected Data(Parcel in) {
            this.tempSoil1 = in.readString();
            this.tempSoil1DayHigh = in.readString();
            this.tempSoil1DayHighTime = in.readString();
            this.tempSoil1DayLow = in.readString();
            this.tempSoil1DayLowTime = in.readString();
            this.tempSoil1MonthHigh = in.readString();
            this.tempSoil1MonthLow = in.readString();
            this.tempSoil2 = in.readString();
            this.tempSoil2DayHigh = in.readString();
            this.tempSoil2DayHighTime = in.readString();
            this.tempSoil2DayLow = in.readString();
            this.tempSoil2DayLowTime = in.readString();
            this.tempSoil2MonthHigh = in.readString();
            this.tempSoil2MonthLow = in.readString();
            this.tempInF = in.readString();
            this.tempInDayLowF = in.readString();
            this.tempInDayHighF = in.readString();
            this.tempExtra1DayHigh = in.readString();
            this.tempExtra1DayHighTime = in.readString();
            this.tempExtra1DayLow = in.readString();
            this.tempExtra1DayLowTime = in.readString();
            this.tempMonthHighF = in.readString();
            this.tempMonthLowF = in.readString();
            this.tempYearHighF = in.readString();
            this.tempYearLowF = in.readString();
            this.dewpointDayHighF = in.readString();
            this.dewpointDayHighTime = in.readString();
            this.dewpointDayLowF = in.readString();
            this.dewpointDayLowTime = in.readString();
            this.dewpointMonthHighF = in.readString();
            this.dewpointMonthLowF = in.readString();
            this.soilMoisture1 = in.readString();
            this.soilMoisture1DayHidh = in.readString();
            this.soilMoisture1DayHighTime = in.readString();
            this.soilMoisture1DayLow = in.readString();
            this.soilMoisture1DayLowTime = in.readString();
            this.soilMoisture2 = in.readString();
            this.soilMoisture2DayHidh = in.readString();
            this.soilMoisture2DayHighTime = in.readString();
            this.soilMoisture2DayLow = in.readString();
            this.soilMoisture2DayLowTime = in.readString();
            this.soilMoisture1MonthHigh = in.readString();
            this.soilMoisture1MonthLow = in.readString();
            this.soilMoisture2MonthHigh = in.readString();
            this.soilMoisture2MonthLow = in.readString();
            this.relativeHumidityInDayLow = in.readString();
            this.relativeHumidityInDayHigh = in.readString();
            this.relativeHumidityInDayHighTime = in.readString();
            this.relativeHumidityInDayLowTime = in.readString();
            this.rainDayIn = in.readString();
            this.rainYearIn = in.readString();
            this.rainMonthIn = in.readString();
            this.rainStormIn = in.readString();
            this.leafWetness1 = in.readString();
            this.leafWetness1DayHigh = in.readString();
            this.leafWetness1DayHighTime = in.readString();
            this.leafWetness1DayLow = in.readString();
            this.leafWetness1DayLowTime = in.readString();
            this.leafWetness1MonthHigh = in.readString();
            this.leafWetness1MonthLow = in.readString();
            this.windDayHighMph = in.readString();
            this.windDayHighTime = in.readString();
            this.windMonthHighMph = in.readString();
            this.windTenMinGustMph = in.readString();
            this.windYearHighMph = in.readString();
            // This must stay the last read because writeToParcel writes the flag after all the
            // strings.
            this.useRecalculating = in.readByte() == 1;
        }

        /**
         * Weather's Parcel constructor reaches this through readParcelable, using the class name
         * that writeParcelable recorded, to rebuild the nested object.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * Although it is declared after the constructors, this initializer still runs before every
         * constructor body, including the Parcel constructor, so every new Data starts with this
         * value.
         */
        private double RAIN_COEFFICIENT = 25.4;

    }

}
