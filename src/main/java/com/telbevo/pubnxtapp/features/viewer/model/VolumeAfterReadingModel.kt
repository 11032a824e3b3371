/*
 * Holds a title ID, a volume number, an optional image URL, an optional nested
 * VolumeAfterReadingNextDataModel, a count and two flags. Moshi builds it from JSON, and it
 * round-trips through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep:
 * they handle the three strings first, then four nullable fields, each behind a presence int.
 * Adding or moving a field means changing both sides at the same position.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeAfterReadingModel (
    @Json(name = "extra_image_url")
    val extraImageUrl: String?,
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "vol_no")
    val volNo: String,
    @Json(name = "next_data")
    val nextDataVolume: VolumeAfterReadingNextDataModel?,
    @Json(name = "good_count")
    val goodCount: Int?,
    @Json(name = "favorite_flg")
    val favoriteFlg: Boolean?,
    @Json(name = "is_user_good")
    val isUserGood: Boolean?
) : Parcelable {
    /**
     * Every field gets a non-null value here, including an empty nested model, so a default
     * instance writes presence flag 1 for all four optional fields.
     */
    constructor() : this(
        extraImageUrl = "",
        titleId = "",
        volNo = "",
        nextDataVolume = VolumeAfterReadingNextDataModel(),
        goodCount = 0,
        favoriteFlg = false,
        isUserGood = false,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing URL comes back as null from readString.
        dest.writeString(extraImageUrl)
        dest.writeString(titleId)
        dest.writeString(volNo)
        // Each nullable value is preceded by 0 (null) or 1 (value follows)
        if (nextDataVolume == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nextDataVolume.writeToParcel(dest, flags)
        }
        if (goodCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // With goodCount = 5 the parcel gets 1, then 5; the reader sees the 1 and takes the
            // next int.
            dest.writeInt(goodCount)
        }
        if (favoriteFlg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans travel as ints: favoriteFlg = false writes 1 then 0, while null writes a
            // single 0.
            dest.writeInt(if (favoriteFlg) 1 else 0)
        }
        if (isUserGood == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isUserGood) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VolumeAfterReadingModel> =
            object : Parcelable.Creator<VolumeAfterReadingModel> {
                override fun createFromParcel(parcel: Parcel): VolumeAfterReadingModel {
                    // Kotlin evaluates these named arguments in the order written, which is what
                    // keeps the reads aligned with the write order. The !! on titleId and volNo
                    // holds for parcels made by writeToParcel, because both were written from
                    // non-null properties.
                    return VolumeAfterReadingModel(
                        extraImageUrl = parcel.readString(),
                        titleId = parcel.readString()!!,
                        volNo = parcel.readString()!!,
                        nextDataVolume = if (parcel.readInt() == 0) null else VolumeAfterReadingNextDataModel.CREATOR.createFromParcel(parcel),
                        goodCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                        favoriteFlg = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isUserGood = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }
                override fun newArray(size: Int): Array<VolumeAfterReadingModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
