/*
 * Holds one title's volume list as read from JSON through the Moshi-generated adapter, and carries
 * it between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order: two strings, the count, a flagged optional display order, then the list size
 * followed by each VolumeModel written by its own writeToParcel.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeListDataModel(
    @Json(name = "title_id") var titleId: String,
    @Json(name = "title_name") val titleName: String,
    @Json(name = "vol_count") val volumeCount: Int,
    @Json(name = "current_vol_disp_order") val currentVolumeDisplayOrder: Int?,
    @Json(name = "vol_list") var volumeList: List<VolumeModel>
): Parcelable {

    /** 空の値で生成するコンストラクタ */
    constructor(): this("", "", 0, 0, emptyList())

    companion object CREATOR: Parcelable.Creator<VolumeListDataModel> {
        override fun createFromParcel(parcel: Parcel): VolumeListDataModel {
            val titleId = parcel.readString()!!
            val titleName = parcel.readString()!!
            val volumeCount = parcel.readInt()!!
            // A 0 flag means null with no value following; any other flag means the next int is
            // the display order, so 5 travels as 1 then 5.
            val currentVolumeDisplayOrder: Int? = if(parcel.readInt() == 0){
                null
            }else{
                parcel.readInt()!!
            }
            // The size read here sets how many VolumeModel entries are read back; an empty list
            // travels as size 0 and reads nothing more.
            val volumeList = (0 until parcel.readInt()).map { VolumeModel.CREATOR.createFromParcel(parcel) }

            return VolumeListDataModel(titleId, titleName, volumeCount, currentVolumeDisplayOrder, volumeList)
        }

        override fun newArray(size: Int): Array<VolumeListDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /** Parcelableに変換するときに呼ばれる */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        dest.writeString(titleName)
        dest.writeInt(volumeCount)

        if(currentVolumeDisplayOrder == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(currentVolumeDisplayOrder)
        }
        dest.writeInt(volumeList.size)
        volumeList.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
