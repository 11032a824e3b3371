/*
 * Holds a free pass charge time read from JSON and turns its timestamp into an hour-and-minute
 * label, returning an empty label when no time was given.
 */
package com.telbevo.pubnxtapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

/**
 * FreePassChargeTimeModel.
 *
 * @property chargeAt Charge at DateTime
 * @property remainSeconds Remain Seconds
 */
@Parcelize
data class FreePassChargeTimeModel(
    @Json(name = "charge_at")
    val chargeAt: String = "",
    @Json(name = "remain_seconds")
    val remainSeconds: Int = 0
) : Parcelable {
    /**
     * Get charge time text.
     */
    val chargeTimeText: String
        get() {
            // An empty chargeAt, the default, returns early so the parse below never sees it.
            if (chargeAt.isEmpty()) {
                return ""
            }
            // Text must match DATE_TIME_FORMAT exactly, with no zone or fraction, or parse throws.
            val dateTime = LocalDateTime.parse(
                chargeAt,
                DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)
            )
            // Seconds are dropped, so a time of 09:05:30 shows as "09:05".
            return dateTime.format(DateTimeFormatter.ofPattern(FREE_PASS_BAR_FORMAT))
        }

    companion object {
        // DateTime format
        const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        // Free pass bar time format
        const val FREE_PASS_BAR_FORMAT = "HH:mm"
    }
}
