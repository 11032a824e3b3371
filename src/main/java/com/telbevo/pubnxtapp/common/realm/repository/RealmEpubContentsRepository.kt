/*
 * Reads and writes EPUB records in the default Realm, one per contentsId, holding a content URL,
 * file name, DRM token and download date. Each getter looks up the row by contentsId, and returns
 * null, a blank model or an empty string when no row exists. The single-field setters check for an
 * existing row on the calling thread. If there is none they insert a new row synchronously;
 * otherwise they change that one field in an asynchronous transaction whose callbacks only log.
 * The insert, bulk-replace and delete methods close the shared Realm instance after committing.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.util.LogUtil
import io.realm.Realm
import java.util.Date
import javax.inject.Inject

class RealmEpubContentsRepository @Inject constructor() {

    companion object {
        /**
         * Field name that every query matches on. findFirst is always used, so only the first
         * matching row is ever read or changed.
         */
        private const val KEY_PRIMARY = "contentsId"
    }

    /**
     * Opened once at construction and shared by every method of this repository instance.
     */
    private val realm: Realm = Realm.getDefaultInstance()
    fun getEpubContentUrlByContentsId(contentsId: String): String? {
        val model: RealmEpubContentsModel? = realm.where(RealmEpubContentsModel::class.java)
            .equalTo(KEY_PRIMARY, contentsId).findFirst()
        return model?.epubContentsUrl
    }

    /**
     * Returns a new, unmanaged RealmEpubContentsModel when no row matches, so callers never
     * receive null.
     */
    fun getEpubContentsUrlByContents(contentsId: String): RealmEpubContentsModel {
        val data = realm.where(RealmEpubContentsModel::class.java)
            .equalTo(KEY_PRIMARY, contentsId).findFirst()
        return data ?: RealmEpubContentsModel()
    }

    fun getEpubContentsUrlByVolume(titleId: String, volumeNo: String, sampleFlag: String): String {
        // The id is a plain concatenation with no separator: titleId "T01", volumeNo "003" and
        // sampleFlag "true" give "T01003true".
        val contentsId: String = titleId + volumeNo + sampleFlag
        val data = realm.where(RealmEpubContentsModel::class.java)
            .equalTo(KEY_PRIMARY, contentsId).findFirst()

        // A missing row, a null URL or a blank URL such as "  " all yield "", so the result is
        // never null.
        return data?.epubContentsUrl?.ifBlank { "" } ?: ""
    }

    fun getEpubDownloadedDateByContentsId(contentsId: String): Date? {
        val model: RealmEpubContentsModel? = realm.where(RealmEpubContentsModel::class.java)
            .equalTo(KEY_PRIMARY, contentsId).findFirst()
        return model?.downloadedDate
    }

    fun setEpubUrl(contentsId: String, url: String) {
        val model = realm.where(RealmEpubContentsModel::class.java)
            .equalTo(KEY_PRIMARY, contentsId).findFirst()
        if (model == null) {
            LogUtil.d("Realm : 新規追加" + contentsId)
            createOrUpdateEpub(contentsId, url)
        } else {
            // The transaction runs on a background Realm, so it looks the row up again by key
            // there instead of using the model found above. The !! assumes the row still exists
            // when the transaction runs.
            realm.executeTransactionAsync(
                { realm ->
                    val updateModel = realm.where(RealmEpubContentsModel::class.java)
                        .equalTo(KEY_PRIMARY, contentsId).findFirst()!!
                    updateModel.epubContentsUrl = url
                }, {
                    LogUtil.d("Realm : 更新成功")
                }, { error ->
                    LogUtil.d("Realm : 更新失敗")
                })
        }
    }

    fun setEpubToken(contentsId: String, token: String) {
        val model = realm.where(RealmEpubContentsModel::class.java)
            .equalTo(KEY_PRIMARY, contentsId).findFirst()
        if (model == null) {
            LogUtil.d("Realm : 新規追加" + contentsId)
            // A new row created from a token gets an empty URL, and its other fields take the
            // defaults of createOrUpdateEpub.
            createOrUpdateEpub(contentsId, "", token = token)
        } else {
            realm.executeTransactionAsync(
                { realm ->
                    val updateModel = realm.where(RealmEpubContentsModel::class.java)
                        .equalTo(KEY_PRIMARY, contentsId).findFirst()!!
                    updateModel.drmToken = token
                }, {
                    LogUtil.d("Realm : 更新成功")
                }, { error ->
                    LogUtil.d("Realm : 更新失敗")
                })
        }
    }

    fun setEpubDownloadedDate(contentsId: String, downloadedDate: Date?) {
        val model = realm.where(RealmEpubContentsModel::class.java)
            .equalTo(KEY_PRIMARY, contentsId).findFirst()
        if (model == null) {
            LogUtil.d("Realm : 新規追加" + contentsId)
            // A new row created from a date also gets an empty URL and empty file name and token.
            createOrUpdateEpub(contentsId, "", downloadedDate = downloadedDate)
        } else {
            realm.executeTransactionAsync(
                { realm ->
                    val updateModel = realm.where(RealmEpubContentsModel::class.java)
                        .equalTo(KEY_PRIMARY, contentsId).findFirst()!!
                    updateModel.downloadedDate = downloadedDate
                }, {
                    LogUtil.d("Realm : 更新成功")
                }, { error ->
                    LogUtil.d("Realm : 更新失敗")
                })
        }
    }

    /**
     * Sets the same downloadedDate on every stored row in one asynchronous transaction, so passing
     * null clears the date on all of them.
     */
    fun setEpubDownloadedDateAll(downloadedDate: Date?) {
        realm.executeTransactionAsync(
            {
                val results = it.where(RealmEpubContentsModel::class.java).findAll()
                results.forEach { result ->
                    result.downloadedDate = downloadedDate
                }
            }, {
                LogUtil.d("Realm : 更新成功")
            }, { error ->
                LogUtil.d("Realm : 更新失敗")
            })
    }

    /**
     * Builds a row from the given values, using defaults for the rest, and inserts it in a
     * synchronous transaction on its own Realm instance, which it then closes. Its callers reach it only after
     * finding no row with this contentsId.
     */
    private fun createOrUpdateEpub(
        contentsId: String,
        uri: String,
        fileName: String = "",
        token: String = "",
        downloadedDate: Date? = null
    ) {
        val epubModel = RealmEpubContentsModel(contentsId, uri, fileName, token, downloadedDate)
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.insert(epubModel)
        realm.commitTransaction()

        realm.close()
    }

    /**
     * insertOrUpdate writes every field of the passed model. It replaces the row with the same
     * primary key, or adds one if none exists.
     */
    fun createOrUpdateEpubContentsUrl(epubContentsUrl: RealmEpubContentsModel) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.insertOrUpdate(epubContentsUrl)
        realm.commitTransaction()

        realm.close()
    }

    fun deleteEpubContentByContentsId(contentsId: String) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()

        val model = realm.where(RealmEpubContentsModel::class.java).equalTo(KEY_PRIMARY, contentsId)
            .findFirst()
        // An unknown contentsId deletes nothing, yet the empty transaction still commits and the
        // Realm is still closed.
        model?.deleteFromRealm()

        realm.commitTransaction()
        realm.close()
    }

}
