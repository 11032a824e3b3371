/*
 * Reads a charge time and two earlier threshold times from JSON, then reports whether the charge
 * time has passed, a countdown text and an elapsed percentage. Each string is parsed lazily with
 * one shared pattern, so a malformed value fails only when a method first needs it. Every method
 * reads the clock itself.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.ceil

@JsonClass(generateAdapter = true)
@Parcelize
data class ChargeFreeTimeModel(
    @Json(name = "charge_at")
    val chargeAt: String,
    @Json(name = "charge_at_before_1min")
    val chargedMinuteAt: String,
    @Json(name = "charge_at_before_1h")
    val chargedHourAt: String
) : Parcelable {

    private val dateTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)
    }

    private val chargedZeroDateTime: OffsetDateTime by lazy {
        OffsetDateTime.parse(chargeAt, dateTimeFormatter)
    }

    private val chargedMinuteDateTime: OffsetDateTime by lazy {
        OffsetDateTime.parse(chargedMinuteAt, dateTimeFormatter)
    }

    private val chargedHourDateTime: OffsetDateTime by lazy {
        OffsetDateTime.parse(chargedHourAt, dateTimeFormatter)
    }

    fun isCharged(): Boolean {
        // The current time is shifted back nine hours before any comparison, and the other methods
        // apply the same shift.
        val currentTime = OffsetDateTime.now().minusHours(9)
        return chargedZeroDateTime.isBefore(currentTime)
    }

    fun getTimeLeftText(): String {
        val currentTime = OffsetDateTime.now().minusHours(9)
        return when {
            isCharged() -> ""
            // After the minute threshold only seconds are shown, so 45 seconds left gives "残り
            // 45秒".
            chargedMinuteDateTime.isBefore(currentTime) -> "残り ${ChronoUnit.SECONDS.between(
                currentTime,
                chargedZeroDateTime
            )}秒"
            // After the hour threshold only whole minutes are shown. Before it, whole hours plus
            // the leftover minutes are shown, so 150 minutes gives "残り 2時間30分".
            chargedHourDateTime.isBefore(currentTime) -> "残り ${ChronoUnit.MINUTES.between(
                currentTime,
                chargedZeroDateTime
            )}分"
            else -> "残り ${ChronoUnit.HOURS.between(
                currentTime,
                chargedZeroDateTime
            )}時間${(ChronoUnit.MINUTES.between(currentTime, chargedZeroDateTime) % 60)}分"
        }
    }

    fun getTimeLefPercentage(): Int {

        if (isCharged()) {
            return 0
        }

        val currentTime = OffsetDateTime.now().minusHours(9)
        val seconds =
            ChronoUnit.SECONDS.between(currentTime, chargedZeroDateTime).toDouble()

        if (seconds > 23 * 60 * 60) return 0

        val total = 60 * 60.0 * 23.0

        // This is the elapsed share of a 23-hour window. With 1 hour left, 3600/82800*100 = 4.35,
        // ceil gives 5, and the result is 95.
        return 100 - ceil(seconds / total * 100).toInt()
    }


    companion object {
        const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxxxx"
    }
}
