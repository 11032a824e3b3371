/*
 * Realm-persisted record of one story: its IDs, titles, file paths, web-toon flag and stored date,
 * plus an offline-readability check.
 */
package com.telbevo.pubnxtapp.common.realm.model

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.File
import java.util.Date

/**
 * priKey defaults to the date's epoch milliseconds as text, so a date of 1500 ms yields key
 * "1500".
 */
open class RealmStoryModel(var uniqueId: String = "",
                           var contentId: String = "",
                           var seq: String = "",
                           var titleId: String = "",
                           var volumeNo: String = "",
                           var storyNo: String = "",
                           var titleName: String = "",
                           var storyName: String = "",
                           var epubFilePath: String = "",
                           var thumbnailImagePath: String = "",
                           var uri: String = "",
                           var isWebToon: Boolean = false,
                           var date: Date = Date(),
                           @PrimaryKey var priKey: String = date.time.toString()
) : RealmObject() {

    fun isReadableOffline(context: Context): Boolean {
        // Offline reading needs both a non-empty thumbnailImagePath and a file named contentId
        // plus ".epub.dcf" in internal storage, e.g. filesDir/abc.epub.dcf.
        val file = File(context.filesDir.path + File.separator + this.contentId + ".epub.dcf")
        return (thumbnailImagePath.isNotEmpty() && file.exists())
    }
}
