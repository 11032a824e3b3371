/*
 * Holds a compact title record that a Moshi-generated adapter reads from JSON and that Android
 * components pass around as a Parcelable. Equality, hashing and the text form are written by hand
 * so the author-name array is compared, hashed and printed by its contents rather than by array
 * identity. writeToParcel and CREATOR must handle the nine fields in the same order with the same
 * types, or each later field is read from the wrong position.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleMiniModel(
    @Json(name = "title_id")
    val titleId: String,
    
    @Json(name = "title_name")
    val titleName: String,
    
    @Json(name = "auth_name_list")
    val auth: Array<String>?,
    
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
     * Builds a placeholder when only the title id is known; every other field is set to an empty
     * string, null, zero or false.
     */
    constructor(titleId: String = "") : this(titleId, "", null, null, 0, "", 0, false, false)

    // freePassFlg is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TitleMiniModel
        if (titleId != other.titleId) return false
        if (titleName != other.titleName) return false
        // When both author arrays are null they count as equal, and when only one is null they
        // count as different; two arrays match only when their elements match in order.
        if (auth != null) {
            if (other.auth == null) return false
            if (!auth.contentEquals(other.auth)) return false
        } else if (other.auth != null) return false
        if (tag != other.tag) return false
        if (goodCount != other.goodCount) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (updateType != other.updateType) return false
        return isChargeFree == other.isChargeFree
    }

    /**
     * Combines the same fields that equals checks, multiplying by 31 at each step, so objects that
     * compare equal also hash equal; a null auth or tag adds 0.
     */
    override fun hashCode(): Int {
        var result = titleId.hashCode()
        result = 31 * result + titleName.hashCode()
        result = 31 * result + (auth?.contentHashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + goodCount
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + updateType
        result = 31 * result + isChargeFree.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString lists the author names, and prints null when auth is null.
        return "TitleMiniModel(titleId=$titleId, titleName=$titleName, auth=${auth.contentToString()}, tag=$tag, " +
            "goodCount=$goodCount, thumbnailUrl=$thumbnailUrl, updateType=$updateType, " +
            "isChargeFree=$isChargeFree, freePassFlg=$freePassFlg)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(titleName)
        // writeStringArray also records a null array, and createStringArray on the read side turns
        // it back into null.
        parcel.writeStringArray(auth)
        parcel.writeString(tag)
        parcel.writeInt(goodCount)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(updateType)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isChargeFree) 1 else 0)
        parcel.writeInt(if (freePassFlg) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TitleMiniModel> {
        override fun createFromParcel(parcel: Parcel): TitleMiniModel {
            // Fields are read in the exact order writeToParcel wrote them; the non-null strings
            // use !! because the constructor does not accept null for them.
            return TitleMiniModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArray(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0, // isChargeFree
                parcel.readInt() != 0  // freePassFlg
            )
        }

        override fun newArray(size: Int): Array<TitleMiniModel?> {
            return arrayOfNulls(size)
        }
    }
}
