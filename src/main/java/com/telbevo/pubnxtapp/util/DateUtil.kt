/*
 * Reformats a date string from one DateTimeFormatter pattern to another, using the Japanese locale
 * for names such as the weekday in MISSION_FORMAT.
 */
package com.telbevo.pubnxtapp.util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateUtil {
    companion object {
        const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        const val MISSION_FORMAT = "M/d(E) HH:mmまで"
        const val CAMPAIGN_FORMAT = "M/d HH:mm"
    }

    fun convertFormatter(date: String, origin: String, encode: String): String {
        if (date.length == 0) {
            return ""
        }
        // Input that does not match origin, or that lacks a time part, throws
        // DateTimeParseException.
        return LocalDateTime.parse(date, DateTimeFormatter.ofPattern(origin))
            .format(DateTimeFormatter.ofPattern(encode, Locale.JAPANESE))
    }
}
