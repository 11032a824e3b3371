/*
 * Stores one service id and user id pair for stories and one for volumes, each in its own Realm
 * model. Every method opens the default Realm and closes it through use, so no instance outlives a
 * call. Saving a pair first deletes all rows of that kind in a separate transaction and then
 * inserts the new row, so at most one row remains. The getters read that row with findFirst and
 * fall back to "" when nothing is stored.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmUserTokenStoryModel
import com.telbevo.pubnxtapp.common.realm.model.RealmUserTokenVolumeModel
import io.realm.Realm
import javax.inject.Inject

class RealmUserTokenRepository @Inject constructor() {

    //ストーリー系のトークン情報を保存
    fun setStoryUserToken(serviceId: String, uid: String) {
        // This delete commits as its own transaction before the insert, so if the insert fails the
        // old token is already gone.
        deleteUserTokenStory()
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                realm.insertOrUpdate(
                    RealmUserTokenStoryModel(serviceId, uid)
                )
            }
        }
    }

    //サービスIDを取得
    fun getStoryServiceId(): String {
        // The field is read before use closes the instance, so a plain String leaves the block.
        Realm.getDefaultInstance().use {
            return it.where(RealmUserTokenStoryModel::class.java)
                .findFirst()?.storyServiceId ?: ""
        }
    }

    //ユーザーIDを取得
    fun getStoryUid(): String {
        Realm.getDefaultInstance().use {
            return it.where(RealmUserTokenStoryModel::class.java)
                .findFirst()?.storyUid ?: ""
        }
    }

    fun deleteUserTokenStory() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(RealmUserTokenStoryModel::class.java)
                    .findAll().forEach { item ->
                        item.deleteFromRealm()
                    }
            }
        }
    }

    //ボリューム系のトークン情報を保存
    fun setVolumeUserToken(serviceId: String, uid: String) {
        deleteUserTokenVolume()
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                realm.insertOrUpdate(
                    RealmUserTokenVolumeModel(serviceId, uid)
                )
            }
        }
    }

    //サービスIDを取得
    fun getVolumeServiceId(): String? {
        // Never returns null despite the nullable type, since a missing row maps to "".
        Realm.getDefaultInstance().use {
            return it.where(RealmUserTokenVolumeModel::class.java)
                .findFirst()?.volumeServiceId ?: ""
        }
    }

    //ユーザーIDを取得
    fun getVolumeUid(): String {
        Realm.getDefaultInstance().use {
            return it.where(RealmUserTokenVolumeModel::class.java)
                .findFirst()?.volumeUid ?: ""
        }
    }

    /**
     * Empties the volume token table; when nothing is stored it does nothing.
     */
    fun deleteUserTokenVolume() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(RealmUserTokenVolumeModel::class.java)
                    .findAll().forEach { item ->
                        item.deleteFromRealm()
                    }
            }
        }
    }
}
