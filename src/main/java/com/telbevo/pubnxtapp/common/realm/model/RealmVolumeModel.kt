/*
 * Realm record of one volume, holding its identifiers, names, file paths and a date, and able to
 * tell whether the volume can be read offline; the primary key defaults to the date's millisecond
 * value as text.
 */
package com.telbevo.pubnxtapp.common.realm.model

import android.content.Context
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.File
import java.util.Date

open class RealmVolumeModel(
    var uniqueId: String = "",
    var contentId: String = "",
    var seq: String = "",
    var titleId: String = "",
    var volumeNo: String = "",
    var titleName: String = "",
    var volumeName: String = "",
    var epubFilePath: String = "",
    var thumbnailImagePath: String = "",
    var uri: String = "",
    var date: Date = Date(),
    @PrimaryKey var priKey: String = date.time.toString(),
//RealmObjectクラスを継承
) : RealmObject() {

    /**
     * 表示する書籍がオフラインの状態で読めるかどうか判定する
     */
    fun isReadableOffline(context: Context): Boolean {
        // A contentId of "abc" gives abc.epub.dcf, looked up directly in the app's internal files
        // directory.
        val decodeFileName = contentId + ".epub.dcf"
        val file = File(context.filesDir, decodeFileName)
        // Both must hold: an empty thumbnail path gives false even when the file exists.
        return thumbnailImagePath.isNotEmpty() && file.exists()
    }
}
