/*
 * Stores up to ten search-history entries in the default Realm, each with an integer id that grows
 * with every addition and fixes the order. Adding a text removes any earlier copies of it, appends
 * it with the next id and drops the oldest entry once there are more than ten. Reads return the
 * newest first. Every write method closes the shared Realm instance when it finishes.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmSearchHistoryModel
import io.realm.Realm
import io.realm.Sort

class RealmSearchHistoryRepository {

    companion object {
        private const val KEY_TEXT = "text"
        private const val KEY_ID = "id"
    }

    private val realm: Realm = Realm.getDefaultInstance()

    //検索履歴取得
    fun getSearchHistoryAll(): List<RealmSearchHistoryModel> {
        // A descending id order puts the most recent search first.
        return realm
            .where(RealmSearchHistoryModel::class.java)
            .sort(KEY_ID, Sort.DESCENDING)
            .findAll()
    }

    //検索履歴 追加
    fun createSearchHistory(text: String) {
        //同じものを一旦削除
        realm.beginTransaction()
        realm
            .where(RealmSearchHistoryModel::class.java)
            .equalTo(KEY_TEXT, text)
            .findAll().forEach {
                it.deleteFromRealm()
            }
        realm.commitTransaction()

        //最後に追加
        val maxID = (realm.where(RealmSearchHistoryModel::class.java).max("id") ?: 0).toInt() + 1
        val model = RealmSearchHistoryModel(maxID, text)
        realm.beginTransaction()
        realm.insert(model)
        realm.commitTransaction()

        //10個を超えたら最初から削除
        if (realm.where(RealmSearchHistoryModel::class.java).findAll().size > 10) {
            realm.beginTransaction()
            realm
                .where(RealmSearchHistoryModel::class.java)
                .sort(KEY_ID, Sort.ASCENDING)
                .findFirst()
                ?.deleteFromRealm()
            realm.commitTransaction()
        }

        realm.close()
    }

    //検索履歴　削除
    fun deleteSearchHistory(id: Int, callback: () -> Unit) {
        realm.beginTransaction()

        val model = realm
            .where(RealmSearchHistoryModel::class.java)
            .equalTo(KEY_ID, id).findFirst()
        model?.deleteFromRealm()

        realm.commitTransaction()
        realm.close()

        // The callback runs synchronously, after the delete has committed and the Realm has been
        // closed.
        callback.invoke()
    }

    //すべての検索履歴 削除
    fun deleteSearchHistoryAll() {
        realm.beginTransaction()
        realm
            .where(RealmSearchHistoryModel::class.java)
            .findAll().forEach {
                it.deleteFromRealm()
            }
        realm.commitTransaction()
        realm.close()
    }

}
