/*
 * Holds the identifiers of the next title, volume and file. It is read from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel
 * writes the three strings in order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must change together.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryAfterReadingNextDataModel(
    /**
     * 次のタイトルID
     */
    @Json(name = "next_title_id")
    val nextTitleId: String,

    /**
     * 次の巻数
     */
    @Json(name = "next_vol_no")
    val NextVolNo: String,

    /**
     * 次のファイル番号
     */
    @Json(name = "next_file_no")
    val NextFileNo: String

    ): Parcelable {

    /**
     * Empty-string defaults give a placeholder instance without any JSON or Parcel.
     */
    constructor() : this(
        "",
        "",
        "",
    )

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nextTitleId)
        dest.writeString(NextVolNo)
        dest.writeString(NextFileNo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryAfterReadingNextDataModel> {
            override fun createFromParcel(parcel: Parcel): StoryAfterReadingNextDataModel {
                return StoryAfterReadingNextDataModel(parcel)
            }

            override fun newArray(size: Int): Array<StoryAfterReadingNextDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
