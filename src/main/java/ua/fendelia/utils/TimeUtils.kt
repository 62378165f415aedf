/*
 * Formats millisecond values with shared formatters: dates as dd.MM.yyyy and times as HH:mm:ss.
 */
package ua.fendelia.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val MILLIS_IN_SECOND = 1000
const val MILLIS_IN_MINUTE = MILLIS_IN_SECOND * 60
const val MILLIS_IN_HOUR = MILLIS_IN_MINUTE * 60

val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.UK)
val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.UK)

/**
 * Each call resets the shared formatter's time zone. With utc true, 3723000 ms formats as
 * "01:02:03".
 */
fun convertTimeToString(time: Long, utc: Boolean = true): String {
    if (utc)
        timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
    else
        timeFormatter.timeZone = TimeZone.getDefault()
    return timeFormatter.format(Date(time)) ?: "00:00:00"


}
