/*
 * Personalizes the DRM agent with a volume token. Success moves on to fetching the story
 * registration token; failure logs and posts an error-only login result.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel

import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.login.viewmodel.LoginViewModel.LoginResult
import com.telbevo.pubnxtapp.util.LogUtil

// エクスプレスプレイ巻ボリュームトークン登録完了
internal suspend fun LoginViewModel.processVolumeTokenAsync(
    volumeToken: String
) {
    val result: Result<Unit> = runCatching {
        DRMManager().personalizeAsync(
            volumeToken,
            ProcessTokenType.VOLUME
        )
    }

    // The story token step runs only after the volume token succeeds, so the two are applied in
    // order.
    if (result.isSuccess) {
        // 続けてストーリートークンを取得
        getStoryRegistrationToken()
    }
    result.exceptionOrNull()?.let {
        LogUtil.e(it.localizedMessage ?: "process volume token failed.")
        _loginResult.postValue(
            LoginResult(
                errorMessage = it.localizedMessage ?: "process volume token failed."
            )
        )
    }
}
