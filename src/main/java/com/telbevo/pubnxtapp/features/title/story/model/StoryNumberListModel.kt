/*
 * Identifies one story by title, volume and file number, read from JSON and passable between
 * Android components as a Parcelable.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 話一覧情報
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoryNumberListModel(
    /** タイトル ID  */
    @Json(name = "title_id")
    var titleId: String,
    /** vol 番号  */
    @Json(name = "vol_no") var volumeNo: String,
    /** 話番号  */
    @Json(name = "file_no") var fileNo: String
) : Parcelable {

    /**
     * Builds an instance with every identifier empty.
     */
    constructor() : this("", "", "")
}
