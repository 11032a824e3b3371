/*
 * Reports whether a DRM user token exists for the volume service. It reads the volume service ID
 * and UID from the Realm user token repository.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository
import com.telbevo.pubnxtapp.drm.DRMManager

import javax.inject.Inject

/**
 * VolumeのUserToken取得ユースケース
 */
class GetUserTokenVolumeUseCase @Inject constructor(
    private val realmUserTokenRepository: RealmUserTokenRepository,
) : UseCase<Boolean> {

    /**
     * VolumeのUserToken取得
     */
    override suspend operator fun invoke(): Result<Boolean> {
        return fetchDataFromRepository()
    }

    /**
     * VolumeのUserToken取得
     */
    private fun fetchDataFromRepository(): Result<Boolean> {
        // Same check as the story use case, but with the volume pair of IDs; a fresh DRMManager is
        // built per call.
        val isExistUserToken = DRMManager().isExistUserToken(
            realmUserTokenRepository.getVolumeServiceId() ?: "",
            realmUserTokenRepository.getVolumeUid()
        )
        // No error branch exists, so absence of a token is Success(false).
        return Result.Success(isExistUserToken)
    }
}
