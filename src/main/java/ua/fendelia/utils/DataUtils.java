/*
 * Converts epoch times between seconds and milliseconds and formats them as dd.MM.yyyy dates
 * through one shared SimpleDateFormat.
 */
package ua.fendelia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils {
    public static final int MILLISECONDS_IN_SECOND = 1000;
    public static final int MILLISECONDS_IN_MINUTE = 60000;
    public static final int MILLISECONDS_IN_HOUR = 3600000;
    public static final int MILLISECONS_IN_DAY = 86400000;

    private static final SimpleDateFormat simpleFormatter = new SimpleDateFormat("dd.MM.yyyy");

    public static String fromLong(long data){
        // The input is in seconds. For example, 86400 becomes 86,400,000 ms, one day after the
        // epoch, which prints as 02.01.1970 in a UTC time zone. The device's default time zone is
        // used.
        Date date = new Date(data * MILLISECONDS_IN_SECOND);
        return simpleFormatter.format(date);
    }

    public static String convertToSecondsFromLong(long data){
        // Integer division truncates, so 1999 ms gives "1".
        long result = data / MILLISECONDS_IN_SECOND;

        return  "" + result;
    }

    /**
     * Left-pads values below 10 with a zero: 7 gives "07" and 12 gives "12".
     */
    private static String convertToString(long unit){
        StringBuilder builder = new StringBuilder();
        if(unit < 10) {
            builder.append("0");
        }
        builder.append(unit);

        return builder.toString();
    }
}
