/*
 * Maps the JSON act_type code to the tab that the title information screen should select. The
 * model is also Parcelable, writing and reading its single int in the same order. A missing
 * act_type defaults to 0, which selects the not-purchased tab.
 */
package com.telbevo.pubnxtapp.features.library.volume.model

import android.os.Parcel
import android.os.Parcelable

import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleDetailModel(
    @Json(name = "act_type") val actType : Int = 0,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(actType)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * actType
     * 0：書店から（未購入）
     * 1：書店から（購入済み）
     * 2：ストーリーから
     * 3：読み返しから（ライブラリから）
     */
    val titleInformationTabSelectType: TitleInformationTabSelectType get() {
        // Example: act_type 2 yields FROM_VOL_LIBRARY, while 7 or any negative value falls to else
        // and yields STORY.
        return  when(actType) {
            0 -> {
                // 未購入
                TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY
            }
            1 -> {
                // 購入済み
                TitleInformationTabSelectType.FROM_STR_LIBRARY
            }
            2 -> {
                // ストーリーから
                TitleInformationTabSelectType.FROM_VOL_LIBRARY
            }
            3 -> {
                // 読み返しから（ライブラリから）
                TitleInformationTabSelectType.FROM_LIBRARY
            }
            else -> {
                // 予期しない値の場合はストーリーを表示する
                TitleInformationTabSelectType.STORY
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TitleDetailModel> {
        override fun createFromParcel(parcel: Parcel): TitleDetailModel {
            // Reads back the single int that writeToParcel wrote, so any added field must be
            // written and read in the same order.
            return TitleDetailModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<TitleDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
