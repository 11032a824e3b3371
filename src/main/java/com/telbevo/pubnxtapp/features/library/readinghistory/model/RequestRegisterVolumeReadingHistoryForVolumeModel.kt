package com.telbevo.pubnxtapp.features.library.readinghistory.model

import com.squareup.moshi.Json

/**
 * リクエストモデルクラス
 * 閲覧履歴一覧登録APIのリクエスト
 */
data class RequestRegisterVolumeReadingHistoryForVolumeModel(

        @Json(name = "guest_id")
        val guestId: String,

        // ログインユーザーの会員ID
        @Json(name = "telbevo_user_id")
        val telbevoUserId: String,

        // 書籍のtitle_id
        @Json(name = "title_id")
        val titleId: String,

        @Json(name = "vol_no")
        val volumeNumber: String?

)
