/*
 * Carries the update_all_flg flag, which a generated Moshi adapter reads and writes as JSON and
 * which passes between Android components as a Parcelable. When the flag is absent it defaults to
 * true.
 */
package com.telbevo.pubnxtapp.features.library.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ご本棚最新化用のモデル。
 */
@JsonClass(generateAdapter = true)
data class UserVolumeUpdateModel(
    @Json(name = "update_all_flg")
    val updateAllFlg: Boolean? = true
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserVolumeUpdateModel> {
        override fun createFromParcel(parcel: Parcel): UserVolumeUpdateModel {
            // Mirrors writeToParcel: a first int of 0 means null, otherwise a second int is read,
            // so the pair 1, 0 restores false.
            return UserVolumeUpdateModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserVolumeUpdateModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // null の場合は 0 のみ、値がある場合は 1 と値を書き込む
        if (updateAllFlg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (updateAllFlg) 1 else 0)
        }
    }
}
