/*
 * Carries the title, volume and file identifiers for a read-mission request. Moshi generates its
 * JSON adapter, which maps each property to the snake_case key in its @Json annotation. As a
 * Parcelable, it writes the three strings in declaration order and reads them back in that same
 * order.
 */
package com.telbevo.pubnxtapp.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchieveReadMissionRequestModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "vol_no") val volNo: String,
    @Json(name = "file_no") val fileNo: String
) : Parcelable {

    /**
     * パーセル書き込みパーセルへ書きこむ
     * @param parcel
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(volNo)
        parcel.writeString(fileNo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AchieveReadMissionRequestModel> {
        override fun createFromParcel(parcel: Parcel): AchieveReadMissionRequestModel {
            // Each read uses !!, so a null string in the parcel throws instead of producing a
            // model.
            return AchieveReadMissionRequestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AchieveReadMissionRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
