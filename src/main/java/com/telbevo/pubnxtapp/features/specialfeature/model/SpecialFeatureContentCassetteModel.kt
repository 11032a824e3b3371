/*
 * Holds one special-feature content cassette: its display type, titles, bottom-ad flag and ad
 * image URL. Moshi maps it from JSON by the annotated names, and it travels between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: display type, title count, each title, the nullable ad flag as a marker plus a value,
 * then the ad image URL.
 */
package com.telbevo.pubnxtapp.features.specialfeature.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteTitleModel
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * ## コンテンツカセットの情報を保持するデータ
 * - [Parcelable]生成
 * - moshi アノテーション設定済
 * @property dispType 表示タイプ
 * @property titles 表示タイトルリスト
 * @property isBottomAd 下部広告有無
 */
data class SpecialFeatureContentCassetteModel (
    @Json(name = "disp_type") var dispType: Int,
    @Json(name = "title_list") var titles: List<ContentCassetteTitleModel>,
    var isBottomAd: Boolean?,
    var adImageUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SpecialFeatureContentCassetteModel> {
        override fun createFromParcel(parcel: Parcel): SpecialFeatureContentCassetteModel {
            val dispType = parcel.readInt()
            // The count that writeToParcel wrote says how many titles follow, and each is read
            // back by the ContentCassetteTitleModel creator.
            val size = parcel.readInt()
            val readList: MutableList<ContentCassetteTitleModel> = MutableList(size) {
                parcelableCreator<ContentCassetteTitleModel>().createFromParcel(parcel)
            }
            // A leading 0 means the flag was null and no value follows. Otherwise a second int
            // holds the value, so 1 then 0 reads as false.
            val isBottomAd =
                when (parcel.readInt()) {
                    0 -> null
                    else -> when (parcel.readInt()) {
                        0 -> false
                        else -> true
                    }
                }
            return SpecialFeatureContentCassetteModel(
                dispType = dispType, titles = readList, isBottomAd = isBottomAd, adImageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SpecialFeatureContentCassetteModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : this(0, listOf(), false, "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dispType)
        parcel.writeInt(titles.size)
        titles.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The marker 1 is written inside this when, before the outer writeInt sends the value. So
        // false becomes 1 then 0, and null becomes only 0.
        parcel.writeInt(
            when (isBottomAd) {
                null -> 0
                else -> {
                    parcel.writeInt(1)
                    when (isBottomAd) {
                        true -> 1
                        else -> 0
                    }
                }
            }
        )
        parcel.writeString(adImageUrl)

    }

}
