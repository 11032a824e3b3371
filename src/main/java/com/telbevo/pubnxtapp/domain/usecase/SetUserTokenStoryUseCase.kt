/*
 * Fetches the story-reader registration token as XML, parses it into a map, and stores its
 * broadbandServiceId and Uid through the Realm repository. It then clears the user-token flag.
 * Missing values become empty strings rather than failures, so the result is always Success(true)
 * unless a repository call throws.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository
import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository
import com.telbevo.pubnxtapp.util.XmlUtil
import javax.inject.Inject

/**
 * ユーザートークン取得: ストーリーリーダー用
 */
class SetUserTokenStoryUseCase @Inject constructor(
    private val appSettingRepository: AppSettingRepository,
    private val loginRepository: LoginRepository,
    private val realmUserTokenRepository: RealmUserTokenRepository
) : UseCase<Boolean>{

    override suspend fun invoke(): Result<Boolean> {
        val xmlToken = loginRepository.getRegistrationTokenForStoryRequestApi(0) ?: ""
        val userToken = XmlUtil.parseUserToken(xmlToken)
        val broadbandServiceId = userToken["broadbandServiceId"] ?: ""
        val uId = userToken["Uid"] ?: ""

        // セット
        realmUserTokenRepository.setStoryUserToken(broadbandServiceId, uId)
        // This runs after the token is stored, so the flag is cleared even when both stored values
        // are empty.
        appSettingRepository.setUserTokenFlg(false)

        return Result.Success(true)
    }
}
