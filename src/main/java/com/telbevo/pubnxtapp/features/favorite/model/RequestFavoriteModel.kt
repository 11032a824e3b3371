package com.telbevo.pubnxtapp.features.favorite.model

import com.squareup.moshi.Json

/**
 * お気に入りに登録するモデル
 */
data class RequestFavoriteModel(
    @Json(name = "title_id") val titleId: String
)
