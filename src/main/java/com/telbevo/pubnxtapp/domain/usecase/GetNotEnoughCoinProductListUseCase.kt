/*
 * Looks up the coin products offered for a shortfall and turns them into Google Play product
 * entries. The repository is queried with the required coin amount. On success, its product list
 * is wrapped in a ProductCoinModel and handed to BillingManager, whose list becomes the success
 * value. An error Result is passed back untouched.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetNotEnoughCoinProductListRequestModel
import com.telbevo.pubnxtapp.domain.repository.PurchaseCoinRepository
import com.telbevo.pubnxtapp.features.coin.purchase.model.GooglePlayProductCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.NotEnoughCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.ProductCoinModel
import com.telbevo.pubnxtapp.features.googleplay.billing.manager.BillingManager

import java.util.ArrayList

class GetNotEnoughCoinProductListUseCase(
    private val purchaseCoinRepository: PurchaseCoinRepository
) : ParamsUseCase<GetNotEnoughCoinProductListRequestModel, ArrayList<GooglePlayProductCoinModel>> {
    override suspend operator fun invoke(params: GetNotEnoughCoinProductListRequestModel): Result<ArrayList<GooglePlayProductCoinModel>> {
        return when (val result = fetchDataFromRepository(params.requiredCoin)) {
            is Result.Success -> {
                // On success, productCoinList must be non-null. A null list throws here instead of
                // becoming Result.Error.
                val productCoinList = BillingManager.getProductItemListFromGooglePlay(
                    ProductCoinModel(result.data.productCoinList!!)
                )
                Result.Success(productCoinList)
            }

            is Result.Error -> result
        }
    }

    private suspend fun fetchDataFromRepository(
        requiredCoin: Int
    ): Result<NotEnoughCoinModel> =
        purchaseCoinRepository.getNotEnoughCoinProductList(requiredCoin)
}
