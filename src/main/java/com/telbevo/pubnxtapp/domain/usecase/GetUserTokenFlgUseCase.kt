/*
 * Reads the stored user-token flag from the app setting repository and returns its Result as is.
 * invoke is a thin suspend wrapper over that single repository call.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository

import javax.inject.Inject

/**
 * User Tokenの取得フラグ取得ユースケース
 */
class GetUserTokenFlgUseCase @Inject constructor(
    private val appSettingRepository: AppSettingRepository
) : UseCase<Boolean> {

    /**
     * User Tokenの取得フラグ取得
     */
    override suspend operator fun invoke(): Result<Boolean> {
        return fetchDataFromRepository()
    }

    /**
     * User Tokenの取得フラグ取得
     */
    private suspend fun fetchDataFromRepository(): Result<Boolean> {
        return appSettingRepository.getUserTokenFlg()
    }
}
