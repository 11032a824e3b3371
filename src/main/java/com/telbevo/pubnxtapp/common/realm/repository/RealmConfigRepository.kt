/*
 * Reads and writes the app's display and state settings, which are held in RealmConfigModel rows
 * on the default Realm. Every getter reads the first row and falls back to horizontal direction or
 * false when there is none. Each setter writes a new model built from the passed value plus some
 * fields copied from the stored row. Fields it does not pass take the model's constructor
 * defaults, so a setter can reset a setting it does not name. setDirection and the delete method
 * close the Realm, while the executeTransaction setters leave it open.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.enums.ContentsDirectionType
import com.telbevo.pubnxtapp.common.realm.model.RealmConfigModel
import io.realm.Realm

/**
 * Realm設定Repository
 */
class RealmConfigRepository {

    // Realmオブジェクト取得
    private val realm: Realm = Realm.getDefaultInstance()

    // 縦横表示設定取得
    fun getDirection(): Int {
        val where = realm.where(RealmConfigModel::class.java)
        val configData = where.findFirst()
        return configData?.direction?: ContentsDirectionType.HORIZONTAL.id
    }

    // 縦横表示設定を保存（agreeTermsは既定値）
    fun setDirection(direction: Int) {
        realm.beginTransaction()
        val where = realm.where(RealmConfigModel::class.java)
        val configData = where.findFirst()

        // Keeps isSentFirstRead from the stored row but leaves out agreeTerms, so the terms-agreed
        // flag goes back to its default on every direction change.
        val configModel = RealmConfigModel(direction = direction, isSentFirstRead = configData?.isSentFirstRead?:false)
        realm.insertOrUpdate(configModel)
        realm.commitTransaction()
        realm.close()
    }

    // 利用規約への同意状態取得
    fun getTermsAgreed(): Boolean {
        val where = realm.where(RealmConfigModel::class.java)
        val model = where.findFirst()
        return model?.agreeTerms ?: false
    }

    // 利用規約への同意状態を保存（isSentFirstReadは既定値）
    fun setTermsAgreed(agreed: Boolean) {
        // executeTransaction commits, or cancels if the block throws, and does not close the
        // Realm, so this object can still be used afterwards.
        realm.executeTransaction { realm ->
            val where = realm.where(RealmConfigModel::class.java)
            val model = where.findFirst()

            // Keeps the stored direction (horizontal if there is no row), but isSentFirstRead is
            // left out and takes its default.
            val configModel = RealmConfigModel(
                direction = model?.direction ?: ContentsDirectionType.HORIZONTAL.id,
                agreeTerms = agreed
            )
            realm.insertOrUpdate(configModel)
        }
    }

    // 第1回読み込み開始状態取得
    fun getIsSentFirstRead(): Boolean {
        val where = realm.where(RealmConfigModel::class.java)
        val model = where.findFirst()
        return model?.isSentFirstRead ?: false
    }

    // 第1回読み込み開始状態を保存（agreeTermsは既定値）
    fun setSentFirstRead(read: Boolean) {
        realm.executeTransaction { realm ->
            val where = realm.where(RealmConfigModel::class.java)
            val model = where.findFirst()

            // Mirrors setTermsAgreed: the direction is kept and agreeTerms takes its default.
            val configModel = RealmConfigModel(
                direction = model?.direction ?: ContentsDirectionType.HORIZONTAL.id,
                isSentFirstRead = read
            )
            realm.insertOrUpdate(configModel)
        }
    }


    // アプリ内設定データ全削除
    fun deleteApplicationRealmConfig() {
        realm.beginTransaction()
        // Only the first config row is deleted; if there is no row, the transaction commits with
        // no change.
        val data = realm.where(RealmConfigModel::class.java).findFirst()
        data?.deleteFromRealm()
        realm.commitTransaction()
        realm.close()
    }

}
