/*
 * Stores one reading direction per title ID in RealmDirectionModel rows on the default Realm. A
 * lookup finds the row matching the title ID and falls back to the default direction when that
 * title has none. Writing and bulk deletion both close the Realm the repository opened when it was
 * built, so only reads may come before them on the same instance.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.enums.ContentsDirectionType
import com.telbevo.pubnxtapp.common.realm.model.RealmDirectionModel
import io.realm.Realm

/**
 * Realm縦横表示設定Repository
 */
class RealmDirectionRepository {

    // Realmオブジェクト取得
    private val realm: Realm = Realm.getDefaultInstance()

    // タイトルごとの縦横表示設定
    fun getDirection(titleId: String): Int {
        val where = realm.where(RealmDirectionModel::class.java)
        // Filters on the model field named by KEY_TITLE_ID, so that constant must match the
        // model's field name.
        val direction: RealmDirectionModel? = where.equalTo(KEY_TITLE_ID, titleId).findFirst()
        return direction?.direction?: ContentsDirectionType.DEFAULT_DIRECTION.id
    }
    fun setDirection(titleId: String, direction: Int) {
        realm.beginTransaction()
        val rtd = RealmDirectionModel(titleId, direction)
        realm.insertOrUpdate(rtd)
        realm.commitTransaction()
        // Closes the shared Realm, so getDirection must not be called on this instance afterwards.
        realm.close()
    }

    // 縦横表示設定データ全削除
    fun deleteRealmDirections() {
        // The Realm is closed only when rows existed; on an empty table nothing is written and it
        // stays open.
        if (realm.where(RealmDirectionModel::class.java).count() > 0) {
            realm.beginTransaction()
            realm.where(RealmDirectionModel::class.java).findAll().forEach { it.deleteFromRealm() }
            realm.commitTransaction()
            realm.close()
        }
    }

    companion object {
        private const val KEY_TITLE_ID = "titleId"
    }
}
