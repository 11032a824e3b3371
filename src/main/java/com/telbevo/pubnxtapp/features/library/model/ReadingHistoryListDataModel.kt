/*
 * Holds the reading-history list response that Moshi maps from JSON, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes both counts, then the list size, then
 * each entry, and createFromParcel reads them back in that exact order, so the two must change
 * together.
 */
package com.telbevo.pubnxtapp.features.library.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * Modelクラス
 * 閲覧履歴取得一覧レスポンスのモデルクラス
 */
data class ReadingHistoryListDataModel(

    @Json(name = "view_history_count")
    val countReadingHistory: Int,

    @Json(name = "free_pass_count")
    val freePassCount: Int,

    @Json(name = "title_list")
    val readingHistoryList: List<ReadingHistory>

) : Parcelable {

    /**
     * With no arguments, both counts are zero and the list is empty.
     */
    constructor() : this(0, 0, listOf<ReadingHistory>())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.countReadingHistory)
        dest.writeInt(this.freePassCount)
        // 件数に続けて各要素をそのまま書き込む
        dest.writeInt(readingHistoryList.size)
        // Each entry writes its own fields, which ReadingHistory's creator must read back in the
        // same layout.
        for (history in readingHistoryList) {
            history.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReadingHistoryListDataModel> {
        /**
         * Arguments are read in order; the third int sets the list capacity and how many entries
         * are read, so a size of 2 reads two entries.
         */
        override fun createFromParcel(dest: Parcel): ReadingHistoryListDataModel {
            return ReadingHistoryListDataModel(
                dest.readInt(),
                dest.readInt(),
                dest.readInt().let { size ->
                    ArrayList<ReadingHistory>(size).also { list ->
                        repeat(size) { list.add(parcelableCreator<ReadingHistory>().createFromParcel(dest)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ReadingHistoryListDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
