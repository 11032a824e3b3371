/*
 * Persists one user's identifiers and keys in the default Realm, with a model class for each
 * value: terminal ID, Fun user ID, backup Fun user ID, TelbeVo user ID with auth key and token,
 * and common encrypt key. Every method works on the single Realm opened when the repository is
 * built. The setters close that Realm after committing, and the public deleteTerminalId closes it
 * too, so no later call may be made on the same instance. The private delete helpers and
 * deleteTelbeVoUserInfo leave the Realm open so that a following transaction can still use it.
 * Getters read the first stored row and return an empty string when there is none.
 */
package com.telbevo.pubnxtapp.common.realm.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmBackupFunUserIdModel
import com.telbevo.pubnxtapp.common.realm.model.RealmTelbeVoUserInfoModel
import com.telbevo.pubnxtapp.common.realm.model.RealmCommonEncryptKeyModel
import com.telbevo.pubnxtapp.common.realm.model.RealmFunUserIdModel
import com.telbevo.pubnxtapp.common.realm.model.RealmTerminalIdModel
import com.telbevo.pubnxtapp.util.ApiCryptUtil
import io.realm.Realm
import javax.inject.Inject

/**
 * RealmTelbeVoUserInfoRepository クラス
 */
class RealmTelbeVoUserInfoRepository @Inject constructor() {

    // Realmオブジェクト取得
    private val realm: Realm = Realm.getDefaultInstance()

    /**
     * 【保存・更新系】id保存
     */
    fun setTerminalId(terminalId: String) {
        realm.beginTransaction()
        realm.insertOrUpdate(RealmTerminalIdModel(terminalId))
        realm.commitTransaction()
        // Closes the Realm shared by all methods, so this repository instance cannot be used after
        // this call.
        realm.close()
    }

    /**
     * Clears the stored rows first, so only the new ID is left afterwards.
     */
    fun setFunUserId(funUserId: String) {
        // 先にRealmに登録済のFunユーザIDデータを削除しておく。
        deleteFunUserId()

        realm.beginTransaction()
        realm.insertOrUpdate(RealmFunUserIdModel(funUserId))
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Deletes any earlier user info, then stores the user ID, the raw auth key and a token built
     * from that key, all in one row.
     */
    fun setTelbeVoUserId(telbeVoUserId: String, telbeVoAuthKey: String) {
        deleteTelbeVoUserInfo()

        realm.beginTransaction()
        // 暗号化済AuthTokenを作成
        val encryptedAuthToken = ApiCryptUtil().createAuthToken(telbeVoAuthKey)
        realm.insertOrUpdate(RealmTelbeVoUserInfoModel(telbeVoUserId, telbeVoAuthKey, encryptedAuthToken))
        realm.commitTransaction()
        realm.close()
    }

    // バックアップ用FunユーザID保存
    fun setBackupFunUserId(funUserId: String) {
        deleteBackupUserId()

        realm.beginTransaction()
        realm.insertOrUpdate(RealmBackupFunUserIdModel(funUserId))
        realm.commitTransaction()
        realm.close()
    }

    // 共通暗号化Key保存
    fun setCommonEncryptKey(commonEncryptKey: String) {
        realm.beginTransaction()
        realm.insertOrUpdate(RealmCommonEncryptKeyModel(commonEncryptKey))
        realm.commitTransaction()
        realm.close()
    }


    /**
     * 【取得系】id取得
     */
    fun getTerminalId(): String {
        // findFirst returns null on an empty table, so a device with no saved ID gets an empty
        // string.
        val terminalId = realm.where(RealmTerminalIdModel::class.java).findFirst()
        return terminalId?.terminalId ?: ""
    }

    fun getFunUserId(): String {
        val funUserId = realm.where(RealmFunUserIdModel::class.java).findFirst()
        return funUserId?.funUserId ?: ""
    }

    // Realmに登録済みのFunユーザIDを取得（RealmオブジェクトのままReturn）
    fun getFunUserIdModel(): RealmFunUserIdModel? {
        return realm.where(RealmFunUserIdModel::class.java).findFirst()
    }

    fun getTelbeVoUserId(): String {
        val telbeVoUserId = realm.where(RealmTelbeVoUserInfoModel::class.java).findFirst()
        return telbeVoUserId?.telbeVoUserId ?: ""
    }

    fun getEncryptedAuthToken(): String {
        val telbeVoUserInfo = realm.where(RealmTelbeVoUserInfoModel::class.java).findFirst()
        return telbeVoUserInfo?.encryptedAuthToken ?: ""
    }

    /**
     * Logged-in state depends only on a non-empty stored TelbeVo user ID; the auth key and token
     * are not checked.
     */
    fun isLoggedIn(): Boolean {
        return getTelbeVoUserId().isNotEmpty()
    }

    // TelbeVoAuthKey取得
    fun getTelbeVoAuthKey(): String {
        val telbeVoAuthKey = realm.where(RealmTelbeVoUserInfoModel::class.java).findFirst()
        return telbeVoAuthKey?.telbeVoAuthKey ?: ""
    }

    /**
     * The getters and setFunUserId above, also readable (and funUserId writable) as properties.
     */
    var funUserId: String
        @JvmName("funUserId") get() = getFunUserId()
        @JvmName("funUserId") set(value) = setFunUserId(value)
    val terminalId: String @JvmName("terminalId") get() = getTerminalId()
    val telbeVoUserId: String @JvmName("telbeVoUserId") get() = getTelbeVoUserId()
    val telbeVoAuthKey: String @JvmName("telbeVoAuthKey") get() = getTelbeVoAuthKey()

    // バックアップ用FunユーザID取得
    fun getBackupFunUserId(): String {
        val backupFunUserId = realm.where(RealmBackupFunUserIdModel::class.java).findFirst()
        return backupFunUserId?.backupFunUserId ?: ""
    }

    // 共通暗号化Key取得
    fun getCommonEncryptKey(): String {
        val commonEncryptKey = realm.where(RealmCommonEncryptKeyModel::class.java).findFirst()
        return commonEncryptKey?.commonEncryptKey ?: ""
    }

    /**
     * 【Realmデータ削除関連】
     */
    // Realmのアプリ内IDデータ削除
    fun deleteTerminalId() {
        // The count check skips an empty transaction; the Realm is closed either way.
        if (realm.where(RealmTerminalIdModel::class.java).count() > 0) {
            realm.beginTransaction()
            realm.where(RealmTerminalIdModel::class.java).findAll().forEach { it.deleteFromRealm() }
            realm.commitTransaction()
        }
        realm.close()
    }

    // Realmのfunユーザーデータ削除（後続処理で同じRealmを使うため閉じない）
    private fun deleteFunUserId() {
        // Called by setFunUserId just before its own transaction, so it must not close the Realm.
        if (realm.where(RealmFunUserIdModel::class.java).count() > 0) {
            realm.beginTransaction()
            realm.where(RealmFunUserIdModel::class.java).findAll().forEach { it.deleteFromRealm() }
            realm.commitTransaction()
        }
    }

    // Realmのbookliveユーザーデータ削除（後続処理で同じRealmを使うため閉じない）
    fun deleteTelbeVoUserInfo() {
        if (realm.where(RealmTelbeVoUserInfoModel::class.java).count() > 0) {
            realm.beginTransaction()
            realm.where(RealmTelbeVoUserInfoModel::class.java).findAll().forEach { it.deleteFromRealm() }
            realm.commitTransaction()
        }
    }

    // Realmの共通暗号化Key削除（後続処理で同じRealmを使うため閉じない）
    private fun deleteRealmCommonEncryptKey() {
        if (realm.where(RealmCommonEncryptKeyModel::class.java).count() > 0) {
            realm.beginTransaction()
            realm.where(RealmCommonEncryptKeyModel::class.java).findAll().forEach { it.deleteFromRealm() }
            realm.commitTransaction()
        }
    }

    // Realmのバックアップユーザデータ削除（後続処理で同じRealmを使うため閉じない）
    fun deleteBackupUserId() {
        if (realm.where(RealmBackupFunUserIdModel::class.java).count() > 0) {
            realm.beginTransaction()
            realm.where(RealmBackupFunUserIdModel::class.java).findAll().forEach { it.deleteFromRealm() }
            realm.commitTransaction()
        }
    }

    // Realmに登録済みのユーザー情報全てを削除
    fun deleteRealmUserInfo() {
        deleteFunUserId()
        deleteTelbeVoUserInfo()
        deleteRealmCommonEncryptKey()
        realm.close()
    }
}
