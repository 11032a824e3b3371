/*
 * Models one title in a day's list, decoded from JSON by Moshi and parcelled alone or inside
 * DayContentsModel's title list. Fields are written and read in the same order, with booleans as 0
 * or 1 ints and the optional height ratio behind a presence flag. Any field change must be
 * mirrored in both writeToParcel and the Creator. getTitle adapts the entry into a TitleMiniModel.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.model

import android.os.Parcel
import android.os.Parcelable

import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayContentsTitleModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "title_name")
    val titleName: String,
    @Json(name = "genre_name")
    val genreName: String,
    @Json(name = "extra_image_url")
    val imageUrl: String,
    @Json(name = "update_type")
    val updateType: Int,
    @Json(name = "is_charge_free")
    val chargeFree: Boolean,
    @Json(name = "free_pass_flg")
    val freePassFlg: Boolean,
    @Json(name = "image_height_ratio")
    val imageHeightRatio: Double?
) : Parcelable {
    class Creator : Parcelable.Creator<DayContentsTitleModel> {
        override fun createFromParcel(parcel: Parcel): DayContentsTitleModel {
            return DayContentsTitleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<DayContentsTitleModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayContentsTitleModel> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleId)
        out.writeString(titleName)
        out.writeString(genreName)
        out.writeString(imageUrl)
        out.writeInt(updateType)
        out.writeInt(if (chargeFree) 1 else 0)
        out.writeInt(if (freePassFlg) 1 else 0)
        // A ratio of 1.5 writes the flag 1 then 1.5; null writes only the flag 0, and the reader
        // skips readDouble when it sees 0.
        if (imageHeightRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(imageHeightRatio)
        }
    }

    /**
     * Builds a fresh TitleMiniModel on every access, passing fixed null and 0 in the third and
     * fifth positions.
     */
    val getTitle
        get() = TitleMiniModel(
            titleId,
            titleName,
            null,
            genreName,
            0,
            imageUrl,
            updateType,
            chargeFree,
            freePassFlg
        )

}
