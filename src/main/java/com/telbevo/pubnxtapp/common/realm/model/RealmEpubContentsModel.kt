/*
 * Realm record of a downloaded EPUB: its URL, file name, DRM token and download date, keyed by
 * contentsId. The secondary constructors and factory methods build that key by joining title,
 * volume and sample or file numbers.
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmEpubContentsModel(
    @PrimaryKey
    var contentsId: String,
    var epubContentsUrl: String = "",
    var epubFileName: String = "",
    var drmToken: String = "",
    var downloadedDate: Date? = null
) : RealmObject() {

    /**
     * These five strings resolve to the titleId/volumeNo constructor, so the result has an empty
     * contentsId and URL.
     */
    constructor() : this("", "", "", "", "")

    //  巻単位のPrimaryKey
    constructor(titleId: String, volumeNo: String, url: String, fileName: String = "", drmToken: String = "", downloadedDate: Date? = null)
        : this(titleId + volumeNo, url, fileName, drmToken, downloadedDate)

    //  巻単位のPrimaryKey（サンプルフラグ付き）
    constructor(titleId: String, volumeNo: String, sampleFlag: String, url: String, fileName: String = "", drmToken: String = "", downloadedDate: Date? = null)
        : this(titleId + volumeNo + sampleFlag, url, fileName, drmToken, downloadedDate)

    //  サンプル データクラスファクトリメソッド
    fun createFromVolume(
        titleId: String,
        volumeNo: String,
        sampleFlag: String,
        url: String
    ): RealmEpubContentsModel {
        // The parts are joined with no separator, e.g. "T1", "002", "1" gives "T10021"; file name,
        // token and date keep their defaults.
        return RealmEpubContentsModel(titleId + volumeNo + sampleFlag, url)
    }

    //  連載単位のPrimaryKey
    fun createFromStory(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        url: String
    ): RealmEpubContentsModel {
        return RealmEpubContentsModel(titleId + volumeNo + fileNo, url)
    }

    /**
     * Checks the URL only; the other fields are not looked at.
     */
    fun isNullOrEmpty(): Boolean {
        return this.epubContentsUrl.isEmpty()
    }

    override fun toString(): String {
        return "{\"contents_id\"=$contentsId, \"epub_url\"=$epubContentsUrl, " +
                "\"file_name\"=$epubFileName, \"token\"=$drmToken}"
    }

}
