/*
 * Carries the story count, the volume count and an error flag as a Parcelable so they can pass
 * between Android components. Fields are written and read back in declaration order.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable

data class TitleInformationResultModel(
    @get:JvmName("getStoryCount") val storyCount: Int,
    @get:JvmName("getVolumeCount") val volumeCount: Int,
    @get:JvmName("isError") val isError: Boolean,
) : Parcelable {

	override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.storyCount)
        out.writeInt(this.volumeCount)
        // Parcel stores the Boolean as an Int, 1 for true and 0 for false.
        out.writeInt(if (this.isError) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TitleInformationResultModel> {
        override fun createFromParcel(parcel: Parcel): TitleInformationResultModel {
            return TitleInformationResultModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TitleInformationResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
