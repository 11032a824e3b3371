/*
 * Exchanges the caller's auth token for a registration token, parses the returned XML and stores
 * broadbandServiceId and Uid as the volume user token. Unlike the story variant, it leaves the
 * app-setting flag untouched.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository
import com.telbevo.pubnxtapp.domain.model.request.SetUserTokenVolumeRequestModel
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository
import com.telbevo.pubnxtapp.util.XmlUtil
import javax.inject.Inject

/**
 * ユーザートークン取得: ボリューム用
 */
class SetUserTokenVolumeUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val realmUserTokenRepository: RealmUserTokenRepository
) : ParamsUseCase<SetUserTokenVolumeRequestModel, Boolean> {

    override suspend fun invoke(params: SetUserTokenVolumeRequestModel): Result<Boolean> {
        // 更新処理
        val responseToken = loginRepository.registrationToken(params.authToken, 0)
        // A null result becomes an empty string, which is still parsed and stored, so missing keys
        // are saved as empty values.
        val token = responseToken.result?.token ?: ""
        val userToken = XmlUtil.parseUserToken(token)
        val broadbandServiceId = userToken["broadbandServiceId"] ?: ""
        val uId = userToken["Uid"] ?: ""

        // 更新
        realmUserTokenRepository.setVolumeUserToken(broadbandServiceId, uId)
        return Result.Success(true)
    }
}
