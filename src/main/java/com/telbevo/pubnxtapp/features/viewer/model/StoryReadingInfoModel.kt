/*
 * Holds the title and story names of the story being read, plus optional links to the previous and
 * next stories. It is parsed from JSON by a Moshi-generated adapter and passed as a Parcelable.
 * Each StoryMiniModel is written inline by its own writeToParcel and read back by its CREATOR, so
 * this layout depends on that class keeping its own write and read in step.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.story.model.StoryMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 読み込み中の話の情報を保持するモデル
 */

@JsonClass(generateAdapter = true)
data class StoryReadingInfoModel(
    /**
     * タイトル名
     */
    @Json(name = "title_name")
    val titleName: String,

    /**
     * 話名
     */
    @Json(name = "title_wa_name")
    val storyName: String,

    /**
     * 前の話
     */
    @Json(name = "prev")
    val prev: StoryMiniModel?,

    /**
     * 次の話
     */
    @Json(name = "next")
    val next: StoryMiniModel?
) : Parcelable {

    /**
     * Gives empty names and fresh StoryMiniModel instances for both neighbours, so prev and next
     * are non-null here.
     */
    constructor() : this(
        "",
        "",
        StoryMiniModel(),
        StoryMiniModel(),
    )

    constructor(parcel: Parcel) : this(
        titleName = parcel.readString()!!,
        storyName = parcel.readString()!!,
        prev = when (parcel.readInt()) {
            0 -> null
            else -> StoryMiniModel.CREATOR.createFromParcel(parcel)
        },
        next = when (parcel.readInt()) {
            0 -> null
            else -> StoryMiniModel.CREATOR.createFromParcel(parcel)
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleName)
        dest.writeString(storyName)

        // A 0 marker alone stands for a missing neighbour; 1 is followed by the nested model's
        // fields, which the Parcel constructor reads only after seeing a non-zero marker.
        if (prev == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prev.writeToParcel(dest, flags)
        }

        if (next == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            next.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryReadingInfoModel> {
            override fun createFromParcel(parcel: Parcel): StoryReadingInfoModel {
                return StoryReadingInfoModel(parcel)
            }

            override fun newArray(size: Int): Array<StoryReadingInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
