/*
 * Describes one title in a content cassette, parsed from JSON by Moshi and carried between Android
 * components as a Parcelable. Derived properties format the author list for display and convert
 * the entry into a TitleMiniModel. writeToParcel and Creator.createFromParcel mirror each other
 * field by field, so any new field must go at the same position in both.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentCassetteDetailTitleModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "title_name")
    val titleName: String,
    @Json(name = "auth_name_list")
    val auth: Array<String>,
    @Json(name = "detail_tag_name")
    val tag: String?,
    @Json(name = "good_count")
    val goodCount: Int,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @Json(name = "update_type")
    val updateType: Int,
    @Json(name = "is_charge_free")
    val isChargeFree: Boolean,
    @Json(name = "free_pass_flg")
    val freePassFlg: Boolean
) : Parcelable {

    /**
     * Joins authors with " / ": ["A", "B"] gives "A / B", ["A"] takes the isOneAuthor branch and
     * gives "A", and an empty array gives "".
     */
    val authorNames: String
        get() {
            if (auth.isNotEmpty()) {
                return (if (isOneAuthor) {
                    auth[0]
                } else {
                    auth.joinToString(
                        separator = " / ",
                        transform = { it }
                    )
                })
            }
            return ""
        }

    val isOneAuthor: Boolean
        get() {
            return auth.size <= 1
        }

    /**
     * Builds a new TitleMiniModel on every read, passing the fields by position in constructor
     * order.
     */
    val getTitle: TitleMiniModel
        get() {
            return TitleMiniModel(
                titleId,
                titleName,
                auth,
                tag,
                goodCount,
                thumbnailUrl,
                updateType,
                isChargeFree,
                freePassFlg
            )
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(titleName)
        // Paired with createStringArray in the Creator. The tag below may be null; writeString and
        // readString carry null through, so tag alone is read back without !!.
        parcel.writeStringArray(auth)
        parcel.writeString(tag)
        parcel.writeInt(goodCount)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(updateType)
        // Booleans travel as the ints 1 or 0 and are restored by comparing against 0.
        parcel.writeInt(if (isChargeFree) 1 else 0)
        parcel.writeInt(if (freePassFlg) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentCassetteDetailTitleModel> = Creator()
    }

    class Creator : Parcelable.Creator<ContentCassetteDetailTitleModel> {
        /**
         * Reads in exactly the order the fields were written. The !! calls rely on those strings
         * having been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): ContentCassetteDetailTitleModel =
            ContentCassetteDetailTitleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArray()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ContentCassetteDetailTitleModel?> =
            arrayOfNulls(size)
    }
}
