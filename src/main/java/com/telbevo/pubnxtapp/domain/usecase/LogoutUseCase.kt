/*
 * Logs the user out on the server through the account repository. Only when that succeeds does it
 * deregister DRM and clear local user data. The repository's Result is returned in both branches,
 * and local state is left untouched on failure.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.domain.repository.AccountRepository
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.login.model.LogoutResultModel
import com.telbevo.pubnxtapp.util.UserUtil

import javax.inject.Inject

/**
 * ログアウトユースケース
 */
class LogoutUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) : UseCase<Any> {

    /**
     * ログアウト処理
     */
    override suspend operator fun invoke(): Result<LogoutResultModel> {
        return logout()
    }

    /**
     * ログアウト
     */
    private suspend fun logout(): Result<LogoutResultModel> {
        val result = accountRepository.logout()
        return when (result) {
            is Result.Success -> {
                // DRMを処理
                if (!result.data.expressPlayDeregistrationXml.isNullOrEmpty()) {
                    // Reached only when the response carries a non-empty deregistration XML. When
                    // it is null or empty, DRM processing is skipped, but local user data is still
                    // cleared.
                    val drmManager = DRMManager()
                    drmManager.processToken(
                        result.data.expressPlayDeregistrationXml,
                        ProcessTokenType.DE_REGISTRATION,
                        "",
                        "",
                        ""
                    )
                }

                // ユーザーデータを初期化
                UserUtil.logout(PubnxtApplication.appContext)
                // Returned only after local cleanup, so a caller seeing success can rely on user
                // data already being reset.
                result
            }
            is Result.Error -> {
                // On error, no DRM or local logout runs.
                result
            }
        }
    }
}
