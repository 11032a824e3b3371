/*
 * Holds the device advertising ID and its tracking-limit flag, which are either parsed from JSON
 * by a Moshi-generated adapter or built from Google Play services' AdvertisingIdClient.Info, and
 * then converted into a Realm model for storage.
 */
package com.telbevo.pubnxtapp.features.preference.model

import android.os.Parcelable

import com.telbevo.pubnxtapp.common.realm.model.RealmAdvertiseInfoModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * advertiserIdEnabled is the string negation of isLimitAdTrackingEnabled; for example, a limit
 * flag of true is stored as "false". The default maps "false" back to true and any other value,
 * including null, to false.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AdvertisingIdInfo(
    @Json(name = "advertiserId")
    val id: String?,
    @Json(name = "advertiserIdEnabled")
    val advertiserIdEnabled: String?,
    val isLimitAdTrackingEnabled: Boolean? = advertiserIdEnabled == "false") : Parcelable {
    /**
     * Info 生成用コンストラクタ
     *
     * @param info Info
     */
    constructor(info: AdvertisingIdClient.Info) : this(id = info.id ?: "",
        advertiserIdEnabled = info.isLimitAdTrackingEnabled.not().toString(),
        isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled)

    /**
     * RealmAdvertiseInfoModelを生成する
     */
    fun getRealmObj(): RealmAdvertiseInfoModel = RealmAdvertiseInfoModel(googleAdId = id ?: "",
        advertiserIdEnabled = advertiserIdEnabled,
        isLimitAdTrackingEnabled = isLimitAdTrackingEnabled)
}
