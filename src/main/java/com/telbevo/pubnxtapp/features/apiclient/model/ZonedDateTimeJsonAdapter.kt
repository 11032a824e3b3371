/*
 * Converts ZonedDateTime to and from JSON strings for the shared Moshi instance, so a JSON null or
 * a bad date value becomes null instead of failing the whole response.
 */
package com.telbevo.pubnxtapp.features.apiclient.model

import com.telbevo.pubnxtapp.extensions.toStringOrEmpty
import com.telbevo.pubnxtapp.extensions.toZonedDateTimeOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.ZonedDateTime

class ZonedDateTimeJsonAdapter : JsonAdapter<ZonedDateTime>() {
    @Synchronized
    override fun fromJson(reader: JsonReader): ZonedDateTime? {
        with(reader) {
            // nextNull consumes the null token, which keeps the reader in the right position for
            // the next field.
            if (peek() == JsonReader.Token.NULL) return nextNull()
            // Any exception, such as a number where a string is expected, is logged to Crashlytics
            // and turns into null.
            return runCatching {
                nextString().toZonedDateTimeOrNull()
            }.onFailure {
                FirebaseCrashlyticsManager.logFirebase(
                    "ZonedDateTimeJsonAdapter.fromJson : 失敗, $it"
                )
            }.getOrNull()
        }
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
        // A null date is written as an empty string
        writer.value(value?.toStringOrEmpty() ?: "")
    }
}
