/*
 * Converts imperial text readings to metric values: Fahrenheit to Celsius rounded to one decimal,
 * and miles per hour to whole metres per second. Blank or unparseable input gives 0.
 */
package ua.fendelia.utils

import kotlin.math.roundToInt

fun Double.format(digits: Int) = try {
    // Rounds by formatting and then parsing back. The comma is replaced so that locales with a
    // decimal comma still parse, for example 21.666 with 1 digit gives "21.7", which becomes 21.7.
    String.format("%.${digits}f", this).replace(",", ".").toDouble()
} catch (e: Exception) {
    0.0
}

fun convertToCelsius(strFahrenheit: String): Double {
    var result = 0.0
    try {
        if (strFahrenheit.isBlank()) {
            return result
        }
        val fahr = strFahrenheit.toDouble()
        // For example, "72" gives (72 - 32) / 1.8 = 22.22, which is rounded to 22.2.
        val celsius = (fahr - 32.0) / 1.8
        try {
            result = celsius.format(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun convertToMetrInSecond(strMilInHour: String): Int {
    var result = 0
    try {
        if (strMilInHour.isBlank()) {
            return result
        }
        val milInHour = strMilInHour.toDouble()
        // For example, 10 mph gives 4.4704, which rounds to 4.
        result = (milInHour * 0.44704).roundToInt()


    } catch (e: Exception) {

    }
    return result
}
