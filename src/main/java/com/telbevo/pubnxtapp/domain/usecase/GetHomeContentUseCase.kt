/*
 * Fetches the home screen content model from the home-content repository and returns its result as
 * is, with no mapping, caching or dispatcher switch.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.HomeContentRepository
import com.telbevo.pubnxtapp.features.home.model.HomeContentModel
import javax.inject.Inject

/**
 * Get Home Content
 */
class GetHomeContentUseCase @Inject constructor(
    private val homeContentRepository: HomeContentRepository
) : UseCase<HomeContentModel> {
    /**
     * UseCase有効
     *
     * @return Result<HomeContentModel>
     */
    override suspend operator fun invoke(): Result<HomeContentModel> {
        return fetchDataFromRepository()
    }

    /**
     * データ取得処理.
     *
     * @return Result<HomeContentModel>
     */
    private suspend fun fetchDataFromRepository(): Result<HomeContentModel> {
        // This runs on the caller's dispatcher unless the repository switches dispatcher itself.
        return homeContentRepository.getHomeContent()
    }

}
