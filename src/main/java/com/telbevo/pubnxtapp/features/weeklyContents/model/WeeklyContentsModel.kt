package com.telbevo.pubnxtapp.features.weeklyContents.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 週連載タブコンテンツモデル
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class WeeklyContentsModel(
    @Json(name ="mon")
    val monday: DayContentsModel? = null,

    @Json(name ="tue")
    val tuesday: DayContentsModel? = null,

    @Json(name ="wed")
    val wednesday: DayContentsModel? = null,

    @Json(name ="thu")
    val thursday: DayContentsModel? = null,

    @Json(name ="fri")
    val friday: DayContentsModel? = null,

    @Json(name ="sat")
    val saturday: DayContentsModel? = null,

    @Json(name ="sun")
    val sunday: DayContentsModel? = null
): Parcelable
