/*
 * Holds a volume count, a sync flag and the list of volume entries. The boolean is parcelled as 1
 * or 0, and the list as its size followed by each entry's own four strings. The creator reads that
 * same sequence back.
 */
package com.telbevo.pubnxtapp.features.library.volume.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class UserVolumeModel(
    @Json(name = "vol_count") val volCount: Int = 0,
    @Json(name = "sync_flg") val syncFlg: Boolean = true,
    @Json(name = "vol_list") val volList: List<UserVolumeListModel> = emptyList()
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(volCount)
        out.writeInt(if (syncFlg) 1 else 0)
        out.writeInt(volList.size)
        volList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVolumeModel> {
        override fun createFromParcel(parcel: Parcel): UserVolumeModel {
            return UserVolumeModel(
                parcel.readInt(),
                parcel.readInt()!= 0,
                mutableListOf<UserVolumeListModel>().apply {
                    // Reads the size first, then that many entries; for example, a size of 2 is
                    // followed by two entries, and a size of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(UserVolumeListModel.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UserVolumeModel?> {
            return arrayOfNulls(size)
        }
    }
}
