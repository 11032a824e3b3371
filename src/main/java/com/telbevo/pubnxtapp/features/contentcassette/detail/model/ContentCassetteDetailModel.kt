/*
 * Holds a content cassette's name, count and list of titles, read from JSON by a Moshi-generated
 * adapter and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on field order: the title count, then each title written
 * inline, then the name, then the count.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentCassetteDetailModel(
    @Json(name = "titles")
    var titleList: List<ContentCassetteDetailTitleModel>,
    @Json(name = "contents_cassette_name")
    val contentCassetteName: String,
    @Json(name = "contents_cassette_count")
    val contentsCassetteCount: Int
) : Parcelable {
    constructor() : this(listOf(), "", 0)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many titles to read back. Titles are written
        // with their own writeToParcel rather than writeParcelable, so no class name precedes them
        // and the reader must call the nested CREATOR directly.
        parcel.writeInt(titleList.size)
        titleList.forEach { cassetteDetailTitleModel ->
            cassetteDetailTitleModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(contentCassetteName)
        parcel.writeInt(contentsCassetteCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentCassetteDetailModel> = Creator()
    }

    class Creator : Parcelable.Creator<ContentCassetteDetailModel> {
        override fun createFromParcel(parcel: Parcel): ContentCassetteDetailModel =
            ContentCassetteDetailModel(
                mutableListOf<ContentCassetteDetailTitleModel>().also { titleList ->
                    repeat(parcel.readInt()) {
                        titleList.add(ContentCassetteDetailTitleModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<ContentCassetteDetailModel?> =
            arrayOfNulls(size)
    }
}
