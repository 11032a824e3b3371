/*
 * Holds the details of one title as decoded from JSON by Moshi and passes them between Android
 * components through Parcel. The equals and hashCode overrides compare the two array fields by
 * content. getTitle turns the record into a TitleMiniModel, using getAuthorNames and getTagName to
 * flatten the author and tag lists. writeToParcel and CREATOR must read and write the fields in
 * the same order with the same null flags.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is nullable, so JSON that omits a key decodes to null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class TitleInformationModel(
    @Json(name = "title_id")
    val titleId: String?,
    @Json(name = "title_name")
    val titleName: String?,
    @Json(name = "extra_image_url")
    val imageUrl: String?,
    @Json(name = "publisher_id")
    val publisherId: Int?,
    @Json(name = "publisher_name")
    val publisherName: String?,
    @Json(name = "keisai_id")
    val keisaiId: Int?,
    @Json(name = "keisai_name")
    val keisaiName: String?,
    @Json(name = "abst")
    val abst: String?,
    @Json(name = "author_list")
    val auth: Array<AuthNewModel>?,
    @Json(name = "detail_tag_list")
    val detailTagList: Array<DetailTagModel>?,
) : Parcelable {
    /**
     * Fills strings with "", numbers with 0 and lists with empty arrays instead of null, so the
     * null branches of the helpers below are not taken for an instance built this way.
     */
    constructor() : this(
        "",
        "",
        "",
        0,
        "",
        0,
        "",
        "",
        arrayOf<AuthNewModel>(),
        arrayOf<DetailTagModel>()
    )

    /**
     * Data classes compare array properties by reference, so equality is written out here; a null
     * array equals only another null array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TitleInformationModel
        if (titleId != other.titleId) return false
        if (titleName != other.titleName) return false
        if (imageUrl != other.imageUrl) return false
        if (publisherId != other.publisherId) return false
        if (publisherName != other.publisherName) return false
        if (keisaiId != other.keisaiId) return false
        if (keisaiName != other.keisaiName) return false
        if (abst != other.abst) return false
        // Arrays are compared by content
        if (auth != null) {
            if (other.auth == null) return false
            if (!auth.contentEquals(other.auth)) return false
        } else if (other.auth != null) return false
        if (detailTagList != null) {
            if (other.detailTagList == null) return false
            if (!detailTagList.contentEquals(other.detailTagList)) return false
        } else if (other.detailTagList != null) return false
        return true
    }

    /**
     * Kept in step with equals, so arrays hash by content; a null Int and 0 add the same amount
     * even though equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = titleId?.hashCode() ?: 0
        result = 31 * result + (titleName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (publisherId ?: 0)
        result = 31 * result + (publisherName?.hashCode() ?: 0)
        result = 31 * result + (keisaiId ?: 0)
        result = 31 * result + (keisaiName?.hashCode() ?: 0)
        result = 31 * result + (abst?.hashCode() ?: 0)
        result = 31 * result + (auth?.contentHashCode() ?: 0)
        result = 31 * result + (detailTagList?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Null strings become "", and the good count, update type and the charge-free and free-pass
     * flags start at zero or false.
     */
    val getTitle: TitleMiniModel
        get() {
            return TitleMiniModel(
                titleId = titleId ?: "",
                titleName = titleName ?: "",
                auth = getAuthorNames(),
                tag = getTagName(),
                goodCount = 0,
                thumbnailUrl = imageUrl ?: "",
                updateType = 0,
                isChargeFree = false,
                freePassFlg = false,
            )
        }

    /**
     * A null or empty author list gives a one-element array holding "", not an empty array;
     * otherwise names keep list order, e.g. three authors give three names.
     */
    fun getAuthorNames(): Array<String> {
        if (auth.isNullOrEmpty()) return arrayOf("")
        return if (isOneAuthor()) {
            arrayOf(auth[0].authorName)
        } else {
            var result = arrayOf<String>()
            for (author in auth) {
                result += author.authorName
            }
            result
        }
    }

    /**
     * Also true when auth is null, which getAuthorNames has already handled by then.
     */
    fun isOneAuthor(): Boolean {
        return auth == null || auth.size <= 1
    }

    /**
     * Several tags are joined with " / ", so tags "A" and "B" give "A / B"; no tags gives "".
     */
    fun getTagName(): String {
        if (detailTagList.isNullOrEmpty()) return ""
        if (isOneTag()) {
            return detailTagList[0].detailTagName
        } else {
            var result = arrayOf<String>()
            for (tag in detailTagList) {
                result += tag.detailTagName
            }
            return result.joinToString(" / ")
        }
    }

    fun isOneTag(): Boolean {
        return detailTagList == null || detailTagList.size <= 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Ints and arrays are preceded by a 1/0 presence flag; a present array then writes
     * its size and each element. createFromParcel depends on this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.titleId)
        out.writeString(this.titleName)
        out.writeString(this.imageUrl)
        if (this.publisherId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.publisherId)
        }
        out.writeString(this.publisherName)
        if (keisaiId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(keisaiId)
        }
        out.writeString(this.keisaiName)
        out.writeString(this.abst)
        if (this.auth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.auth.size)
            for (i in this.auth.indices) {
                this.auth[i].writeToParcel(out, flags)
            }
        }
        if (this.detailTagList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.detailTagList.size)
            for (i in this.detailTagList.indices) {
                this.detailTagList[i].writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TitleInformationModel> {
        /**
         * Arguments are evaluated left to right, so each presence flag is read before its value,
         * matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TitleInformationModel {
            return TitleInformationModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else {
                    // Array(size) runs the initializer once per index in order, so each call
                    // consumes the next AuthNewModel from the parcel.
                    Array(parcel.readInt()) { parcelableCreator<AuthNewModel>().createFromParcel(parcel)}
                },
                if (parcel.readInt() == 0) null
                else {
                    Array(parcel.readInt()) { parcelableCreator<DetailTagModel>().createFromParcel(parcel)}
                },
            )
        }

        override fun newArray(size: Int): Array<TitleInformationModel?> {
            return arrayOfNulls(size)
        }
    }
}
