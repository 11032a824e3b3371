package com.telbevo.pubnxtapp.features.library.readinghistory.model

import com.squareup.moshi.Json

/**
 * リクエストモデルクラス
 * 閲覧履歴一覧登録APIのリクエスト
 */
data class RequestRegisterVolumeReadingHistoryForStoryModel(

    @Json(name = "guest_id")
    val guestId: String,

    @Json(name = "title_id")
    val titleId: String,

    @Json(name = "story_no")
    val storyNo: String,

    @Json(name = "file_no")
    val fileNo: String,

    @Json(name = "telbevo_user_id")
    val telbevoUserId: String?,

    @Json(name = "vol_no")
    val volumeNumber: String?,

    @Json(name = "rental_type")
    val rentalType: String?

)
