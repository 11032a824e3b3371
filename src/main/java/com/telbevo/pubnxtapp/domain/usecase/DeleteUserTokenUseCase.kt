/*
 * Deletes the stored user tokens for both stories and volumes from Realm, then always reports
 * success.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository
import javax.inject.Inject

class DeleteUserTokenUseCase @Inject constructor(private val realmUserTokenRepository: RealmUserTokenRepository) : UseCase<Any> {
    override suspend operator fun invoke(): Result<Boolean> {
        deleteUserToken()
        return Result.Success(true)
    }

    /**
     * Runs synchronously on the caller's dispatcher, deleting story tokens before volume tokens.
     */
    private fun deleteUserToken() {
        realmUserTokenRepository.run {
            deleteUserTokenStory()
            deleteUserTokenVolume()
        }
    }
}
