/*
 * Wraps the consume_coin_list JSON array of usage entries; the list defaults to empty and is
 * Parcelable.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsageCoinListModel(
    @Json(name = "consume_coin_list")
    val consumeCoinList: List<UsageCoinModel> = listOf(),
) : Parcelable
