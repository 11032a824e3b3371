/*
 * Holds one coin usage entry from JSON: id, the consume_at time kept as a raw string, coin amount
 * and display name, none with a default.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsageCoinModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "consume_at")
    val consumeAt: String,
    @Json(name = "coin")
    val coin: Int,
    @Json(name = "disp_name")
    val displayName: String,
) : Parcelable
