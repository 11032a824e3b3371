/*
 * Holds one story entry that Moshi builds from JSON, with @Json mapping snake_case keys to
 * properties. It is Parcelable so it can be handed between Android components. writeToParcel
 * writes nine values and Creator.createFromParcel reads them back in the identical sequence, so
 * any reordered or added field must change both.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NextStoryInfoModel(@Json(name = "vol_no") val volNo: String,
                              @Json(name = "story_no") val storyNo: String,
                              @Json(name = "title_wa_name") val titleStoryName: String,
                              @Json(name = "sales_type") val salesType: Int,
                              @Json(name = "is_first_story") val isFirstStory: Boolean,
                              @Json(name = "disp_order") var dispOrder: Int,
                              val isMyBook: Boolean, val price: Int,
                              @Json(name = "seq") val seq: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(volNo)
        parcel.writeString(storyNo)
        parcel.writeString(titleStoryName)
        parcel.writeInt(salesType)
        // Booleans travel as ints: true is written as 1 and false as 0. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isFirstStory) 1 else 0)
        parcel.writeInt(dispOrder)
        parcel.writeInt(if (isMyBook) 1 else 0)
        parcel.writeInt(price)
        parcel.writeString(seq)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NextStoryInfoModel> {
        override fun createFromParcel(parcel: Parcel): NextStoryInfoModel {
            return NextStoryInfoModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NextStoryInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextStoryInfoModel> = Creator()
    }
}
