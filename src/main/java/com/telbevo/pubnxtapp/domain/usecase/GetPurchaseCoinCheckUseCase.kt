/*
 * Checks a coin purchase amount with the repository. The coin value from the request model is
 * passed through, and the repository's Result is returned as is.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetPurchaseCoinCheckRequestModel
import com.telbevo.pubnxtapp.domain.repository.PurchaseCoinCheckRepository
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PurchaseCoinCheckModel

class GetPurchaseCoinCheckUseCase(
    private val purchaseCoinCheckRepository: PurchaseCoinCheckRepository
) : ParamsUseCase<GetPurchaseCoinCheckRequestModel, PurchaseCoinCheckModel> {
    override suspend operator fun invoke(params: GetPurchaseCoinCheckRequestModel): Result<PurchaseCoinCheckModel> =
        fetchDataFromRepository(params.coin)

    private suspend fun fetchDataFromRepository(coin: Int): Result<PurchaseCoinCheckModel> =
        purchaseCoinCheckRepository.getPurchaseCoinCheck(coin)
}
