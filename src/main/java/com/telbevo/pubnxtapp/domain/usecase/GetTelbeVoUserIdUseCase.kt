/*
 * Reads the TelbeVo user ID from the user-info repository on the main dispatcher and wraps it in
 * a success result.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * TelbevoIdの取得を行うUseCase
 *
 * @param realmTelbeVoUserInfoRepository BookLiveユーザー情報RepositoryのImpl
 */
class GetTelbeVoUserIdUseCase @Inject constructor(
    private val realmTelbeVoUserInfoRepository: RealmTelbeVoUserInfoRepository
) : UseCase<String> {

    /**
     * TelbevoIdの取得を行う
     *
     * @return Result<String>
     */
    override suspend operator fun invoke(): Result<String> {
        // This method itself never builds anything but a success; an exception from the repository
        // read propagates to the caller instead.
        return Result.Success(fetchDataFromRepository())
    }

    /**
     * リポジトリからデータを取得する
     * TelbevoIdの取得
     *
     * @return String
     */
    private suspend fun fetchDataFromRepository(): String {
        // The read is switched to the main dispatcher, so the repository is accessed from the main
        // thread whichever dispatcher invoke is called on.
        return withContext(Dispatchers.Main) {
            realmTelbeVoUserInfoRepository.getTelbeVoUserId()
        }
    }
}
