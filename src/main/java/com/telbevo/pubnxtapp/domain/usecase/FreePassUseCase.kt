/*
 * Reads free-pass data from the repository: whether a banner-link free pass exists, and the user's
 * free-pass totals. Each read runs on the IO dispatcher, so callers may suspend from the main
 * thread.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.repository.FreePassRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns models directly instead of wrapping them in Result.
 */
class FreePassUseCase@Inject constructor(val freePassRepository: FreePassRepository) {

    suspend fun hasBannerLinkFreePass(): FreePassBannerLinkModel {
        return withContext(Dispatchers.IO) {
            freePassRepository.hasBannerLinkFreePass()
        }
    }

    suspend fun hasUserFreePassTotal(): FreePassTotalModel {
        return withContext(Dispatchers.IO) {
            freePassRepository.hasUserFreePassTotal()
        }
    }
}
