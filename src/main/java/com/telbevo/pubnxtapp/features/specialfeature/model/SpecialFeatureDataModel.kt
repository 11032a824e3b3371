/*
 * Holds a special feature's ID, name, banner image URL and cassettes, mapped from JSON by Moshi
 * and made Parcelable by @Parcelize. equals and hashCode are written by hand so the name is
 * ignored and the cassette array is compared by content.
 */
package com.telbevo.pubnxtapp.features.specialfeature.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * # 特集のデータモデル
 * ## メンバ変数
 * - [specialFeatureId] 特集一意ID
 * - [specialFeatureName] 特集名
 * - [cassetteList] 特集内表示中タイトルリスト
 * が含まれる
 */
@Parcelize
data class SpecialFeatureDataModel (
    @Json(name = "special_feature_id") val specialFeatureId: String,
    @Json(name = "special_feature_name") val specialFeatureName: String,
    @Json(name = "banner_image_url") val bannerImageUrl: String?,
    @Json(name = "cassette_list") val cassetteList: Array<SpecialFeatureContentCassetteModel>
) : Parcelable {
    /**
     * Gives an empty ID and banner, no cassettes, and the name from the special_feature string
     * resource.
     */
    constructor() : this("", PubnxtApplication.appContext.getString(R.string.special_feature), "", arrayOf())

    // 特集名は比較対象外
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpecialFeatureDataModel

        if (specialFeatureId != other.specialFeatureId) return false
        if (bannerImageUrl != other.bannerImageUrl) return false
        // contentEquals compares the elements, whereas the array's own equals only matches the
        // same instance.
        if (!cassetteList.contentEquals(other.cassetteList)) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same three fields that equals compares, so equal models always share a
        // hash.
        var result = specialFeatureId.hashCode()
        result = 31 * result + (bannerImageUrl?.hashCode() ?: 0)
        result = 31 * result + cassetteList.contentHashCode()
        return result
    }
}
