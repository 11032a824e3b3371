/*
 * Converts a ZonedDateTime to a formatted string or to a java.util.Date. Any failure is logged to
 * Crashlytics and falls back to an empty string or null.
 */
package com.telbevo.pubnxtapp.extensions

import android.os.Build
import androidx.annotation.RequiresApi
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * The default pattern is the same as in String.toZonedDateTimeOrNull, so that function can parse
 * this output.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun ZonedDateTime.toStringOrEmpty(formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ")): String = try {
    this.format(formatter)
} catch (e: Exception) { FirebaseCrashlyticsManager.logFirebase("ZonedDateTime.toStringOrEmpty : 失敗, $e");"" }

@RequiresApi(Build.VERSION_CODES.O)
fun ZonedDateTime.toDateOrNull(): Date? = try {
    // The zone is dropped because Date keeps only the instant. Date.from throws when the instant
    // is outside Date's range, and that case returns null.
    Date.from(this.toInstant())
} catch (e: Exception) { FirebaseCrashlyticsManager.logFirebase("ZonedDateTime.toDateOrNull : 失敗, $e");null }
