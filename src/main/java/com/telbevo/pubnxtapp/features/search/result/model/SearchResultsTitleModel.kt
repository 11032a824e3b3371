/*
 * Represents one title in the search results. Moshi decodes it from JSON, and it travels between
 * Android components as a Parcelable. getAuthorNames joins the author names for display, and
 * getTitle turns the entry into a TitleMiniModel. writeToParcel and CREATOR must handle the fields
 * in exactly the same order. goodCount is written after a presence flag so that a null value
 * survives the round trip.
 */
package com.telbevo.pubnxtapp.features.search.result.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultsTitleModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "title_name")
    val titleName: String,
    @Json(name = "auth_name_list")
    val auth: Array<String>,
    @Json(name = "is_charge_free")
    val isChargeFree: Boolean,
    @Json(name = "free_pass_flg")
    val freePassFlg: Boolean,
    @Json(name = "extra_image_url")
    val thumbnailUrl: String,
    @Json(name = "update_type")
    val updateType: Int,
    @Json(name = "good_count")
    val goodCount: Int?
) : Parcelable {

    /**
     * 著者情報を取得
     * 複数は / で結合
     *
     * @return authorNames 著者情報文字列
     */
    fun getAuthorNames(): String {
        val authorNames: String
        // The empty check must come first because isOneAuthor is also true for an empty array. For
        // example, ["A", "B"] gives "A / B" and ["A"] gives "A".
        authorNames = when {
            auth.isEmpty() -> {
                ""
            }
            isOneAuthor() -> {
                auth[0]
            }
            else -> {
                auth.joinToString(" / ")
            }
        }
        return authorNames
    }

    // 著者一人か？
    fun isOneAuthor(): Boolean {
        // True for zero or one author, so a true result does not mean that auth[0] exists.
        return auth.size <= 1
    }

    // TitleModel取得
    val getTitle: TitleMiniModel
        get() {
            // A missing good count becomes 0 here, and the fourth argument is always null.
            return TitleMiniModel(titleId, titleName, auth, null, goodCount?:0, thumbnailUrl, updateType, isChargeFree, freePassFlg)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(titleName)
        parcel.writeStringArray(auth)
        // Booleans are written as the ints 1 or 0 and read back by checking for nonzero.
        parcel.writeInt(if (isChargeFree) 1 else 0)
        parcel.writeInt(if (freePassFlg) 1 else 0)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(updateType)

        // Writes 0 for null, or 1 followed by the value, so the reader knows whether a second int
        // follows.
        if(goodCount === null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsTitleModel> {
        override fun createFromParcel(parcel: Parcel): SearchResultsTitleModel {
            // Reads the fields in the order they were written. Each string and the string array
            // are forced to non-null, so a parcel holding a null in those places throws.
            return SearchResultsTitleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArray()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                // a leading 0 marks a missing goodCount
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchResultsTitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
