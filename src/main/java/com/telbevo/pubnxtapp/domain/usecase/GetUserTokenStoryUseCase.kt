/*
 * Reports whether a DRM user token exists for the story service. It uses the service ID and UID
 * held by the Realm user token repository.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository
import com.telbevo.pubnxtapp.drm.DRMManager

import javax.inject.Inject

/**
 * StoryのUserToken取得ユースケース
 */
class GetUserTokenStoryUseCase @Inject constructor(
    private val realmUserTokenRepository: RealmUserTokenRepository,
) : UseCase<Boolean> {

    /**
     * StoryのUserToken取得
     */
    override suspend operator fun invoke(): Result<Boolean> {
        return fetchDataFromRepository()
    }

    /**
     * StoryのUserToken取得
     */
    private fun fetchDataFromRepository(): Result<Boolean> {
        // A new DRMManager is built on every call, and this function does not suspend.
        val isExistUserToken = DRMManager().isExistUserToken(
            realmUserTokenRepository.getStoryServiceId(),
            realmUserTokenRepository.getStoryUid()
        )
        // Always Success, so a missing token comes back as Success(false) rather than as an error.
        return Result.Success(isExistUserToken)
    }
}
