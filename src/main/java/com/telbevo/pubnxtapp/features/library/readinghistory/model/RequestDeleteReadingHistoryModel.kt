package com.telbevo.pubnxtapp.features.library.readinghistory.model

import com.squareup.moshi.Json

/**
 * リクエストモデルクラス
 * 閲覧履歴一覧削除APIのリクエスト
 */
data class RequestDeleteReadingHistoryModel(

    @Json(name = "title_id_list")
    val titleIdList: Array<String>

)
