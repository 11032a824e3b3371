/*
 * Converts a Date to a UTC ZonedDateTime, logging any failure to Crashlytics and returning null
 * instead of throwing.
 */
package com.telbevo.pubnxtapp.extensions

import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date

fun Date.toZonedDateTimeOrNull(): ZonedDateTime? {
    return try {
        ZonedDateTime.ofInstant(toInstant(), ZoneOffset.UTC)
    } catch (e: Exception) {
        FirebaseCrashlyticsManager.logFirebase("Date.toZonedDateTimeOrNull : 失敗, $e")
        null
    }
}
