/*
 * Personalizes the DRM agent with a story token and reports the outcome through the login result.
 * On success it posts the stored user ID and auth key with isProceedToken set; on failure it logs
 * and posts only an error message.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel

import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.realm.model.RealmTelbeVoUserInfoModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.login.viewmodel.LoginViewModel.LoginResult
import com.telbevo.pubnxtapp.util.LogUtil

// エクスプレスプレイストーリートークン登録完了

internal suspend fun LoginViewModel.processStoryTokenAsync(
    storyToken: String
) {
    // Any exception here, including one from creating DRMManager, is caught and sends the code to
    // the failure branch.
    val result: Result<Unit> = runCatching {
        DRMManager().personalizeAsync(
            storyToken,
            ProcessTokenType.STORY
        )
    }

    if (result.isSuccess) {
        _loginResult.postValue(
            LoginResult(
                RealmTelbeVoUserInfoModel(
                    RealmTelbeVoUserInfoRepository().telbeVoUserId,
                    RealmTelbeVoUserInfoRepository().telbeVoAuthKey
                ),
                isProceedToken = true
            )
        )
    }
    result.exceptionOrNull()?.let {
        LogUtil.e(it.localizedMessage ?: "process story token failed.")
        _loginResult.postValue(
            LoginResult(
                errorMessage = it.localizedMessage ?: "process story token failed."
            )
        )
    }
}
