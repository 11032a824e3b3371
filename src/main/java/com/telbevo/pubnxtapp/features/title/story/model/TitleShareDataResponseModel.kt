/*
 * Carries a title's id, name and image URL, decoded from JSON by a Moshi-generated adapter and
 * passed as a Parcelable. The "" defaults apply only when JSON omits a key. A parcel round trip
 * keeps null and "" distinct, because writeString and readString both carry null.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleShareDataResponseModel (
    @Json(name = "title_id") val titleId: String? = "",
    @Json(name = "title_name") val titleName: String? = "",
    @Json(name = "extra_image_url") val extraImageUrl: String? = ""
): Parcelable {
    /**
     * The three strings are read in the same order writeToParcel writes them, and a null string
     * comes back as null.
     */
    constructor(parcel: Parcel) : this (
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(titleName)
        parcel.writeString(extraImageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TitleShareDataResponseModel> {
        override fun createFromParcel(parcel: Parcel): TitleShareDataResponseModel =
            TitleShareDataResponseModel(parcel)

        override fun newArray(size: Int): Array<TitleShareDataResponseModel?> = arrayOfNulls(size)
    }
}
