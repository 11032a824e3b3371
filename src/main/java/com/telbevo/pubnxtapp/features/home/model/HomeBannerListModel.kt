package com.telbevo.pubnxtapp.features.home.model

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * ホームタブ バナー
 */
@Parcelize
data class HomeBannerListModel(
    @Json(name = "banner_image_url")
    val bannerImageUrl: String,
    @Json(name = "banner_type_id")
    val bannerTypeId: String,
    @Json(name = "type_detail_id")
    val typeDetailId: String,
) : Parcelable
