/*
 * Performs logout through a newly constructed BladeServerApiClient and wraps the outcome in a
 * Result, so callers receive failures as values rather than exceptions.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.login.model.LogoutResultModel
import javax.inject.Inject

/**
 * アカウントリポジトリ
 */
class AccountRepository @Inject constructor() {
    /** ログアウト */
    suspend fun logout(): Result<LogoutResultModel> {
        // Any Exception from the client becomes Result.Error; throwables that are not Exceptions
        // still propagate.
        return try {
            // ログアウト
            val result = BladeServerApiClient().logout()
            Result.Success(result)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }
}
