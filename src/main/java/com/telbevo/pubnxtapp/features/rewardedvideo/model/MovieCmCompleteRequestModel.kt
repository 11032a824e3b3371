/*
 * Single-field JSON model for movie_cm_log_id; Moshi generates its adapter at build time and
 * Parcelize makes it Parcelable.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MovieCmCompleteRequestModel(
    @Json(name = "movie_cm_log_id")
    val movieCmLogId: Int,

) : Parcelable
