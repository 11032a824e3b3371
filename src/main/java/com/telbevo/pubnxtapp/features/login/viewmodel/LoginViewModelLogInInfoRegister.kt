/*
 * Finishes login by registering the login result through the repository, then either stores the
 * new user's data or clears it and reports an error. On success it de-registers the device when a
 * de-registration token comes back, saves the IDs and the decrypted key, and wipes bookshelf data
 * when the account differs from the stored or backup user. It then records the new fun user ID,
 * posts the login result and calls checkUser. On failure it logs, posts an error result, deletes
 * stored user info and posts the error code.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel

import android.content.Context
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmTelbeVoUserInfoModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.login.model.LoginInfoRegistrationModel
import com.telbevo.pubnxtapp.features.login.model.LoginResultFunModel
import com.telbevo.pubnxtapp.features.login.viewmodel.LoginViewModel.LoginResult
import com.telbevo.pubnxtapp.util.ApiCryptUtil
import com.telbevo.pubnxtapp.util.LogUtil

// BookLive登録完了
internal suspend fun LoginViewModel.handleLogInInfoRegister(
    loginResult: LoginResultFunModel,
    context: Context
) {
    // ユーザ情報を更新
    val loginInfoRegistrationResult: Result<LoginInfoRegistrationModel?> = runCatching {
        // Missing auth info or a missing user ID still counts as success, with a null model, so
        // the success branch runs without any registration call.
        val authInfo = loginResult.authInfoModel ?: return@runCatching null
        val telbevoUserId = authInfo.telbevoUserId ?: return@runCatching null
        loginRepository.registerLoginInfo(
            telbevoUserId,
            loginResult.resultCode
        )
    }
    // ユーザ情報更新成功
    if (loginInfoRegistrationResult.isSuccess) {
        val model = loginInfoRegistrationResult.getOrNull()

        // 端末登録解除が必要なデバイスだった場合は登録解除を実施
        val deRegistrationToken = model?.expressPlayDeregistrationXml
        // Null or empty tokens skip de-registration.
        if (deRegistrationToken != null && deRegistrationToken.isNotEmpty()) {
            DRMManager().processToken(
                deRegistrationToken,
                ProcessTokenType.DE_REGISTRATION,
                "",
                "",
                ""
            )
        }

        // The user ID, auth key and encryption key are saved only when both the model and its
        // decrypted key exist.
        val acDecKey: String? = model?.let {
            ApiCryptUtil().decryptAcDecKey(it.funAuthKey)
        }
        if (model != null && acDecKey != null) {
            RealmTelbeVoUserInfoRepository().setTelbeVoUserId(
                loginResult.authInfoModel?.telbevoUserId ?: "",
                loginResult.authInfoModel?.telbevoAuthKey ?: ""
            )
            RealmTelbeVoUserInfoRepository().setCommonEncryptKey(acDecKey)
            AnalyticsManager.setUserId(context, model.funUserId)
        }

        // This is read before the new ID is written below, so the check compares against the
        // previous user. For example, stored A and new B deletes stories and volumes, and a null
        // model also counts as different.
        val registeredFunUserId: String = RealmTelbeVoUserInfoRepository().funUserId

        // ユーザ切り替え時の処理
        // すでにユーザに保存している場合
        if (registeredFunUserId.isNotEmpty() && model?.funUserId != registeredFunUserId) {
            // 本棚情報を削除
            RealmStoryRepository().deleteStoryInfo()
            RealmVolumeRepository().deleteVolumeInfo()
        }

        // バックアップに以前のユーザのIDが格納されている場合
        val backupFunUserId: String = RealmTelbeVoUserInfoRepository().getBackupFunUserId()

        // The same check against the backup ID also deletes that backup once it does not match.
        if (backupFunUserId.isNotEmpty() && model?.funUserId != backupFunUserId) {
            // 本棚情報を削除
            RealmStoryRepository().deleteStoryInfo()
            RealmVolumeRepository().deleteVolumeInfo()
            // 切替バックアップユーザー情報削除
            RealmTelbeVoUserInfoRepository().deleteBackupUserId()
        }
        // A null model stores an empty ID.
        RealmTelbeVoUserInfoRepository().funUserId = model?.funUserId ?: ""

        _loginResult.postValue(
            LoginResult(
                RealmTelbeVoUserInfoModel(
                    loginResult.authInfoModel?.telbevoUserId ?: "",
                    loginResult.authInfoModel?.telbevoAuthKey ?: ""
                ), isProceedFunUserId = true
            )
        )
        checkUser()
    }

    // ユーザー情報更新失敗
    loginInfoRegistrationResult.exceptionOrNull()?.let {
        LogUtil.e(it.localizedMessage ?: "login result register error and delete")
        _loginResult.postValue(
            LoginResult(
                RealmTelbeVoUserInfoModel(),
                errorMessage = it.localizedMessage ?: "network error"
            )
        )

        RealmTelbeVoUserInfoRepository().deleteTelbeVoUserInfo()

        // The code comes from the exception message and the text from its cause, and each is empty
        // when absent.
        _errorCode.postValue(
            ErrorResultModel(
                code = it.message ?: "",
                message = it.cause?.message ?: ""
            )
        )
    }
}
