/*
 * Returns the user's possessed coin count by delegating straight to the coin repository, with no
 * caching or conversion.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.CoinRepository
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel

/**
 * 所持コイン数を取得するユースケース
 */
class GetUserCoinUseCase(private val coinRepository: CoinRepository) : UseCase<Any> {

    /**
     * 所持コイン数取得
     */
    override suspend operator fun invoke(): Result<PossessedCoinsModel> {
        return fetchDataFromRepository()
    }

    /**
     * リポジトリから所持コイン数取得
     */
    private suspend fun fetchDataFromRepository(): Result<PossessedCoinsModel> {
        // Repository errors are passed through as they are.
        return coinRepository.getUserCoin()
    }
}
