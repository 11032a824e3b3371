/*
 * Reads and writes downloaded story records in the default Realm through one instance that is
 * opened when the repository is created. Lookups query by seq, unique id or title id, and sorting
 * by the date field descending picks the most recent record. Writes replace the records with one
 * unique id, clear all records, or remove one record by content id. Each write runs in a
 * transaction and then closes the shared instance, so a write must be the last call made on a
 * given repository object.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import io.realm.Realm
import io.realm.Sort

class RealmStoryRepository {

    /**
     * Held for the repository's lifetime; models and results returned by the getters stay bound to
     * this instance.
     */
    private val realm = Realm.getDefaultInstance()

    /**
     * Returns null when no story has this seq.
     */
    fun getStoryInfoByStorySeq(storySeq: String): RealmStoryModel? {
        return realm.where(RealmStoryModel::class.java)
            .equalTo(KEY_SEQ, storySeq).findFirst()
    }

    //titleIdのストーリーのDLを終了して開いた最新のseqを取得
    fun getReadingStorySeq(titleId: String): String? {
        // Only the newest record for the title is checked: if its uri is empty, "" comes back even
        // when an older record of the same title has a uri.
        val storyData =
            realm.where(RealmStoryModel::class.java).equalTo(KEY_TITLE_ID, titleId)
                .sort(KEY_DATE, Sort.DESCENDING)
                .findFirst()

        // Never returns null despite the nullable type; a missing record and an empty uri both
        // give "".
        return if (storyData != null) {
            if (storyData.uri.isNotEmpty()) {
                storyData.seq
            } else {
                ""
            }
        } else {
            ""
        }
    }

    //ストーリーの状態を調べて戻す
    fun getStoryByStoryName(storyName: String): RealmStoryModel? {
        return realm.where(RealmStoryModel::class.java)
            .equalTo(KEY_UNIQUE_ID, storyName).findFirst()
    }

    //全てのストーリー情報
    fun getAllStory(): MutableList<RealmStoryModel> {
        // The live query results are returned as a mutable list tied to this repository's
        // instance.
        return realm.where(RealmStoryModel::class.java)
            .findAll()
    }

    //ストーリーのUriを調べて戻す
    fun getStoryUri(storyName: String): String {
        // When several records share the unique id, the most recent by date wins; no match gives
        // "".
        return realm.where(RealmStoryModel::class.java)
            .equalTo(KEY_UNIQUE_ID, storyName)
            .sort(KEY_DATE, Sort.DESCENDING)
            .findFirst()?.uri ?: ""
    }

    //ストーリーを生成する
    fun setStoryInfo(
        uniqueId: String, contentId: String, seq: String, titleId: String, volumeNo: String,
        storyNo: String, titleName: String, storyName: String, epubFilePath: String,
        thumbnailImagePath: String, uri: String, isWebToon: Boolean
    ) {
        val story =
            RealmStoryModel(
                uniqueId, contentId, seq, titleId, volumeNo, storyNo, titleName,
                storyName, epubFilePath, thumbnailImagePath,
                uri, isWebToon
            )


        // Deleting every record with the same unique id before inserting keeps at most one record
        // per id, and one transaction means readers never see the id missing or doubled.
        realm.beginTransaction()
        realm.where(RealmStoryModel::class.java)
            .equalTo(KEY_UNIQUE_ID, uniqueId).findAll().forEach {
                it.deleteFromRealm()
            }
        realm.insert(story)
        realm.commitTransaction()
        // After this, the instance can no longer be queried through this repository.
        realm.close()
    }

    //ストーリーを削除する
    fun deleteStoryInfo() {
        realm.beginTransaction()
        realm.where(RealmStoryModel::class.java)
            .findAll().forEach {
                it.deleteFromRealm()
            }
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Only the first record with this content id is removed; any others with the same content id
     * remain.
     */
    fun deleteStoryUriByContentId(contentId: String) {
        realm.beginTransaction()
        realm.where(RealmStoryModel::class.java)
            .equalTo(KEY_CONTENT_ID, contentId).findFirst()?.deleteFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    companion object {
        private const val KEY_DATE = "date"
        private const val KEY_SEQ = "seq"
        private const val KEY_TITLE_ID = "titleId"
        private const val KEY_CONTENT_ID = "contentId"
        private const val KEY_UNIQUE_ID = "uniqueId"
    }
}
