/*
 * Provides string helpers that parse timestamps and classify file names by their extension.
 */
package com.telbevo.pubnxtapp.extensions

import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun String.toZonedDateTimeOrNull(formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ")): ZonedDateTime? = try {
    // Any parse failure is logged to Crashlytics and returns null. The default pattern expects six
    // fraction digits and an offset such as +09:00.
    ZonedDateTime.parse(this, formatter)
} catch (e: Exception) { FirebaseCrashlyticsManager.logFirebase("String.toZonedDateTimeOrNull : 失敗, $e");null }

/**
 * The comparison is case-sensitive, so page.HTML is not treated as a text file.
 */
fun String.isTextFile() = this.getExtension().let { it == "css" || it == "opf" || it == "html" || it == "xhtml" || it == "xml" }

// Returns the text after the last dot, or an empty string when there is no dot.
fun String.getExtension(): String {
    return if (this.contains(".")) {
        this.substring(this.lastIndexOf(".") + 1)
    } else {
        ""
    }
}
