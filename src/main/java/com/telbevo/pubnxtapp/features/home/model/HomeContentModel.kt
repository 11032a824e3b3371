/*
 * Parcelable Moshi model of the home tab, holding content cassettes, a ranking banner and home
 * banners, each typed as nullable.
 */
package com.telbevo.pubnxtapp.features.home.model

import android.os.Parcelable

import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteModel
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * ホームタブ
 */
@Parcelize
data class HomeContentModel(
    @Json(name = "cassette_list")
    val cassetteList: Array<ContentCassetteModel>?,
    @Json(name = "ranking_banner")
    val rankingBanner: RankingBannerModel?,
    @Json(name = "home_banner_list")
    val homeBannerList: List<HomeBannerListModel>?,
) : Parcelable {
    /**
     * The no-argument constructor gives a non-null empty state, with empty collections and a
     * default RankingBannerModel.
     */
    constructor() : this(
        emptyArray(),
        RankingBannerModel(),
        emptyList(),
    )
}
