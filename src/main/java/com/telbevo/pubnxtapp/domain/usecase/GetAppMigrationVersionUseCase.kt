/*
 * Passes the stored migration version straight through from the app-setting repository; the Int
 * inside the result is nullable, so callers must handle a missing version.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository
import javax.inject.Inject

/**
 * Get Migration Version
 */
class GetAppMigrationVersionUseCase @Inject constructor(
    private val appSettingRepository: AppSettingRepository
) : UseCase<Int?> {
    /**
     * UseCase有効
     *
     * @return Result<Int?>
     */
    override suspend operator fun invoke(): Result<Int?> {
        return fetchDataFromRepository()
    }

    /**
     * データ取得処理.
     *
     * @return Result<Int?>
     */
    private suspend fun fetchDataFromRepository(): Result<Int?> {
        // Whatever Result the repository returns comes back unchanged, with no mapping or
        // dispatcher switch.
        return appSettingRepository.getMigrationVersion()
    }

}
