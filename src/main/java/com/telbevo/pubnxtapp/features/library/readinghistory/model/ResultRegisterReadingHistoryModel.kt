package com.telbevo.pubnxtapp.features.library.readinghistory.model

import com.squareup.moshi.Json

/**
 * 結果モデルクラス
 * 閲覧履歴一覧登録APIの結果
 */
data class ResultRegisterReadingHistoryModel(

        @Json(name = "datetime")
        val datetime: String,

        // 巻数
        @Json(name = "vol_no")
        val volumeNumber: String,

        // タイトルID
        @Json(name = "title_id")
        val titleId: String,

        // ユーザID
        @Json(name = "telbevo_user_id")
        val telbevoUserId: String

)
