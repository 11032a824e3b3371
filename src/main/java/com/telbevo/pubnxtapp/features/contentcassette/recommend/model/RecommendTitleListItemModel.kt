/*
 * Describes one recommended title, read from JSON by Moshi and parcelled by hand; writeToParcel
 * and createFromParcel must handle the fields in exactly the same order, because the parcel
 * carries no field names.
 */
package com.telbevo.pubnxtapp.features.contentcassette.recommend.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RecommendTitleListItemModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "title_name")
    val titleName: String,
    @Json(name = "genre_name")
    val genreName: String,
    @Json(name = "extra_image_url")
    val extraImageUrl: String?,
    @Json(name = "update_type")
    val updateType: Int,
    @Json(name = "charge_free_flg")
    val isChargeFree: Boolean,
    @Json(name = "free_pass_flg")
    val freePassFlg: Boolean,
    @Json(name = "image_height_ratio")
    val imageHeightRatio: Float?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        dest.writeString(titleName)
        dest.writeString(genreName)
        dest.writeString(extraImageUrl)
        dest.writeInt(updateType)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (isChargeFree) 1 else 0)
        dest.writeInt(if (freePassFlg) 1 else 0)
        // A leading flag marks whether the ratio is present
        if (imageHeightRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(imageHeightRatio)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecommendTitleListItemModel> {
        override fun createFromParcel(parcel: Parcel): RecommendTitleListItemModel {
            // Arguments are read in constructor order, which matches the write order; the first
            // three strings are read with !!, so those fields must be non-null in the parcel,
            // while extraImageUrl may come back null. For the ratio, a 0 flag yields null and a 1
            // flag is followed by the float.
            return RecommendTitleListItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<RecommendTitleListItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
