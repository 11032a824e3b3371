/*
 * Updates where a downloaded story's epub file is stored, in the story records of the default
 * Realm. Like RealmStoryRepository, it opens one instance when created and closes it after its
 * write, so the write must be the last call made on a given repository object.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import io.realm.Realm

class RealmStoryContentsRepository {

    private val realm = Realm.getDefaultInstance()

    //ストーリーのepubファイルの格納先を変更する
    fun updateStoryContentFilePath(contentId: String, toFile: String) {
        realm.beginTransaction()
        realm.where(RealmStoryModel::class.java)
            .equalTo(KEY_CONTENT_ID, contentId).findAll().forEach {
                it.epubFilePath = toFile
            }
        realm.commitTransaction()
        realm.close()
    }

    companion object {
        private const val KEY_CONTENT_ID = "contentId"
    }
}
