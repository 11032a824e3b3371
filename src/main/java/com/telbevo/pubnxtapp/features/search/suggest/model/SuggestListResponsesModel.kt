/*
 * Carries the suggested titles that Moshi decodes from the "title_list" JSON field, and lets them
 * pass between Android components as a Parcelable. The parcel holds a presence flag, then the
 * element count, then each title in its own parcel format. writeToParcel and createFromParcel must
 * keep this order in step.
 */
package com.telbevo.pubnxtapp.features.search.suggest.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestListResponsesModel(
    @Json(name = "title_list")
    val titleList: Array<SuggestTitleResponsesModel>? = arrayOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SuggestListResponsesModel> {
        override fun createFromParcel(p: Parcel): SuggestListResponsesModel = p.run {
            SuggestListResponsesModel(
                titleList = if (readInt() == 0) null else Array(readInt()) { SuggestTitleResponsesModel.CREATOR.createFromParcel(p) }
            )
        }

        override fun newArray(size: Int): Array<SuggestListResponsesModel?> = arrayOfNulls(size)
    }

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SuggestListResponsesModel
        if (titleList != null) {
            if (other.titleList == null) return false
            if (!titleList.contentEquals(other.titleList)) return false
        } else if (other.titleList != null) {
            return false
        }
        return true
    }

    /**
     * Hashes by content to agree with equals; a null list hashes to 0.
     */
    override fun hashCode(): Int = titleList?.contentHashCode() ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) = p.run {
        titleList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { obj ->
                    obj.writeToParcel(p, flags)
                }
            }
        }
    }
}
