package com.telbevo.pubnxtapp.features.rewardedvideo.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * ごほうびCMの更新報告をする時のRequestModel
 */
@Parcelize
class MovieCmUpdateRequestModel(
    @Json(name = "movie_cm_log_id")
    val movieCmLogId: Int,
    @Json(name = "error_code")
    val errorCode: Int?
) : Parcelable
