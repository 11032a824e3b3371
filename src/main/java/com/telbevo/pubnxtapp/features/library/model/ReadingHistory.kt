/*
 * Reading-history entry parsed by Moshi from snake_case JSON keys and passed between screens as a
 * Parcelable.
 */
package com.telbevo.pubnxtapp.features.library.model

import android.os.Parcelable

import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.ChargeFreeTimeModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadingHistory(
    @Json(name = "title_id")
    val titleId: String,

    @Json(name = "title_name")
    val titleName: String,

    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,

    @Json(name = "auth_name_list")
    val auth: Array<String>,

    @Json(name = "is_favorite")
    var isFavorite: Boolean,

    @Json(name = "view_history_type")
    val readingHistoryType: Int,

    @Json(name = "charge_free_time")
    val chargeTime : ChargeFreeTimeModel?,

    @Json(name = "is_charge_free")
    val isChargeFree: Boolean,

    @Json(name = "free_pass_flg")
    val freePassFlg: Boolean,

    @Json(name = "complete_charge_free_flg")
    val completeChargeFreeFlg: Boolean,

    @Json(name = "update_type")
    val updateType: Int
): Parcelable {
    /**
     * Not written to the parcel, so it is false again after unparceling.
     */
    @IgnoredOnParcel
    var checkFlag: Boolean = false

    // 著者名を連結
    val authorNames: String
        get() = if (auth.isNullOrEmpty()) "" else auth.joinToString(" / ")

    // TitleMiniModelに変換
    val getTitle: TitleMiniModel
        get() = TitleMiniModel(
            titleId,
            titleName,
            arrayOf(authorNames),
            null,
            0,
            thumbnailUrl,
            0,
            isChargeFree,
            freePassFlg
        )

    // タイトル画面の表示画面（話数、ストーリー）
    val showScreenType: TitleInformationTabSelectType
        get() = when (readingHistoryType) {
            // Only 0 maps to VOLUME; 1 and any other value give STORY.
            0 -> TitleInformationTabSelectType.VOLUME
            1 -> TitleInformationTabSelectType.STORY
            else -> TitleInformationTabSelectType.STORY
        }
}
