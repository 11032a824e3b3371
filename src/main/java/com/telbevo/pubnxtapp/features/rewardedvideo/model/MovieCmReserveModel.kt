/*
 * Holds the integer movie_cm_log_id read from JSON through a generated Moshi adapter;
 * MovieCmCompleteRequestModel carries the same key.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MovieCmReserveModel(
    @Json(name = "movie_cm_log_id")
    val movieCmLogId: Int,

    ) : Parcelable {
    constructor() : this(0)
}
