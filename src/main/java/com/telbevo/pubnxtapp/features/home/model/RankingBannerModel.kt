/*
 * Parcelable Moshi model of the home tab ranking banner, holding its image URL and display order.
 */
package com.telbevo.pubnxtapp.features.home.model

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingBannerModel(
    @Json(name = "banner_image_url")
    val bannerImageUrl: String,
    @Json(name = "disp_order")
    val dispOrder: Int,
) : Parcelable {
    /**
     * This default, with an empty URL and order 0, is used by HomeContentModel's no-argument
     * constructor.
     */
    constructor() : this(
        "",
        0
    )
}
