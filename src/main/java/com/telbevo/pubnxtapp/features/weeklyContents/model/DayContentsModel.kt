/*
 * Models one day's entry in the weekly contents feed, an optional banner plus a list of titles,
 * decoded from JSON by Moshi and passed between screens as a Parcelable. writeToParcel and the
 * Creator must keep the same field order. The title list travels as a count followed by each
 * title's own record.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayContentsModel(
    @Json(name = "banner_image_url")
    val bannerUrl: String?,
    @Json(name = "banner_image_param")
    val titleId: String?,

    @Json(name = "title_list")
    val titleList: Array<DayContentsTitleModel>
) : Parcelable {
    class Creator : Parcelable.Creator<DayContentsModel> {
        override fun createFromParcel(parcel: Parcel): DayContentsModel {
            return DayContentsModel(
                parcel.readString(),
                parcel.readString(),
                Array(parcel.readInt()) { DayContentsTitleModel.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<DayContentsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayContentsModel> = Creator()
    }

    // Arrays are compared by content rather than by identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DayContentsModel

        if (bannerUrl != other.bannerUrl) return false
        if (titleId != other.titleId) return false
        if (!titleList.contentEquals(other.titleList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bannerUrl?.hashCode() ?: 0
        // The content hash keeps this consistent with the content-based equals.
        result = 31 * result + titleList.contentHashCode()
        result = 31 * result + (titleId?.hashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bannerUrl)
        out.writeString(titleId)
        out.writeInt(titleList.size)
        titleList.forEach { it.writeToParcel(out, flags) }
    }

}
