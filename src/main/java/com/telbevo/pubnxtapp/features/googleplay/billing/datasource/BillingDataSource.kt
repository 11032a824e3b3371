/*
 * Wraps the Play Billing client for one-time coin products. It connects as soon as it is built and
 * reconnects one second after any failed setup or disconnect. It also looks up product details,
 * either to build a price-sorted product list or to start a purchase. Every purchase result goes
 * through onPurchasesUpdated, whether it comes from the purchase screen or from
 * queryPurchasesAsync. That method sends each receipt to the server and consumes only purchases
 * the server reports as "success". isLaunchBillingFlow is shared state that this class only ever
 * clears.
 */
package com.telbevo.pubnxtapp.features.googleplay.billing.datasource

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.telbevo.pubnxtapp.common.keystore.UserInfoKeyStore
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.features.coin.purchase.model.GooglePlayProductCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.ProductCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.RequestVerifyReceiptModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.RequestVerifyReceiptParentBodyModel
import com.telbevo.pubnxtapp.features.coin.purchase.repository.PurchaseCoinRepository
import com.telbevo.pubnxtapp.features.googleplay.billing.listener.ConsumedPurchaseCallback
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BillingDataSource(application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The client is given this object as its purchase listener, so every result of
     * launchBillingFlow arrives in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    /**
     * Marks a purchase flow in progress. This class sets it only to false: after any purchase
     * update, or when no product details are found. Setting it to true is up to callers.
     */
    var isLaunchBillingFlow = false

    init {
        // Connecting starts at construction, and the outcome arrives in onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    /**
     * Each call makes a new Handler on the main looper, so reconnect attempts run on the main
     * thread.
     */
    private fun getHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Every code except OK schedules another reconnect, with no attempt limit. An unavailable
        // service is therefore retried every second indefinitely.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> LogUtil.d("billing service connection succeeded.")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> retryBillingServiceConnection()
            else -> retryBillingServiceConnection()
        }
    }

    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnection()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: List<Purchase>?,
    ) {
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                // The terminal id is decrypted once per batch and shared by every receipt in it.
                val terminalIdDecrypt = UserInfoKeyStore.decryptString("terminal_id", RealmTelbeVoUserInfoRepository().getTerminalId())
                purchases.forEach { purchase ->
                    runBlocking {
                        // If verifying or consuming one purchase throws, the exception is printed
                        // and the remaining purchases are still processed.
                        try {
                            val collected =
                                PurchaseCoinRepository().receiptVerify(
                                    RequestVerifyReceiptParentBodyModel(
                                        listOf(
                                            RequestVerifyReceiptModel(
                                                json = purchase.originalJson,
                                                signature = purchase.signature
                                            ),
                                        )
                                    ), terminalIdDecrypt, UserInfoRepository().getFunId()
                                )
                            // Each result entry reading "success" consumes this purchase. Any
                            // other value is only logged and the purchase stays unconsumed, so a
                            // later queryPurchasesAsync returns it and verification runs again.
                            collected.forEach { purchasedProduct ->
                                when (purchasedProduct.verifyResult) {
                                    "success" -> {
                                        handlePurchase(purchase)
                                    }

                                    else -> LogUtil.e("verify receit failed: ${purchasedProduct.verifyResult} transaction_id: ${purchasedProduct.transactionId}")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> LogUtil.d(
                "Canceled billing process: $purchases"
            )

            else -> LogUtil.e("Failed billing process: $purchases")
        }
        // Cleared for every outcome, including cancel, error and calls made from
        // queryPurchasesAsync.
        isLaunchBillingFlow = false
    }

    /**
     * Builds one INAPP query entry per coin product and runs the query on the IO dispatcher. A
     * null details list is retried after one second until retryCount reaches zero, so the default
     * of 3 allows up to four queries. Once retries run out, null becomes an empty list. The
     * results are sorted by price in micros, ascending; products without a one-time offer have a
     * null key and sort first.
     */
    suspend fun getProductItemListFromGooglePlay(
        productCoinModel: ProductCoinModel,
        retryCount: Int = 3
    ): ArrayList<GooglePlayProductCoinModel> {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        productCoinModel.coinProductList.forEach { product ->
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        val queryProductDetailsResult =
            withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(queryProductDetailsParams)
            }

        val productDetails = queryProductDetailsResult.productDetailsList
        // An empty but non-null list counts as an answer and is not retried.
        if (productDetails == null && retryCount > 0) {
            delay(1000)
            return getProductItemListFromGooglePlay(productCoinModel, retryCount - 1)
        }
        // Sorted by price, cheapest first
        return createGooglePlayProductItemList(productDetails?.sortedBy { productDetail ->
            productDetail.oneTimePurchaseOfferDetails?.priceAmountMicros
        } ?: emptyList(), productCoinModel)
    }

    /**
     * Looks up the single product. If no details come back, this is treated as a connectivity
     * problem: the offline confirmation is shown, the flag is cleared, and the flow is not
     * launched. When the flow is launched, its response code is discarded, because the outcome is
     * delivered to onPurchasesUpdated.
     */
    suspend fun launchBillingFlow(activity: Activity, productId: String) {
        val queryProductDetailsResult =
            withContext(Dispatchers.IO) {
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            arrayListOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            )
                        ).build()
                billingClient.queryProductDetails(queryProductDetailsParams)
            }

        val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
        queryProductDetailsResult.productDetailsList?.let {
            for (productDetails in it) {
                val productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                productDetailsParamsList.add(productDetailsParams)
            }
        }
        if (productDetailsParamsList.isEmpty()) {
            val networkStatusManager = NetworkStatusManager(activity)
            networkStatusManager.confirmOffline()
            isLaunchBillingFlow = false
            return
        }
        // Replaces the activity's intent with an empty one, so extras it carried before are no
        // longer readable through activity.intent.
        activity.intent = Intent()
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
    }

    /**
     * Consumes the purchase so the same coin product can be bought again. ConsumedPurchaseCallback
     * is notified whatever the consume result was; that result is only logged.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        val consumeResult =
            withContext(Dispatchers.IO) {
                billingClient.consumePurchase(consumeParams)
            }
        ConsumedPurchaseCallback.notifyConsumedPurchase()
        LogUtil.d("Consumed purchase result: $consumeResult")
    }

    /**
     * Uses a fixed one-second delay with no backoff, and each failure schedules exactly one new
     * attempt.
     */
    private fun retryBillingServiceConnection() {
        val delayMillis: Long = 1000

        getHandler().postDelayed({
            billingClient.startConnection(this@BillingDataSource)
        }, delayMillis)
    }

    /**
     * For each Play product that has a one-time offer, every coin product with the same productId
     * adds an entry. Coin and discount come from the server model, and the formatted price comes
     * from Play. Output follows Play's order, not the server's. For example, Play details sorted
     * as A then B, with a server list of B then A, give output A, B. A productId listed twice in
     * coinProductList yields two entries, and Play products with no matching coin product are
     * dropped.
     */
    private fun createGooglePlayProductItemList(
        itemListFromGooglePlay: List<ProductDetails>,
        list: ProductCoinModel,
    ): ArrayList<GooglePlayProductCoinModel> {
        val googlePlayProductItemList = ArrayList<GooglePlayProductCoinModel>()
        itemListFromGooglePlay.forEach { productItemListFromGooglePlay ->
            list.coinProductList.forEach { coinProduct ->
                productItemListFromGooglePlay.oneTimePurchaseOfferDetails?.let {
                    if (productItemListFromGooglePlay.productId == coinProduct.productId) {
                        googlePlayProductItemList.add(
                            GooglePlayProductCoinModel(
                                productId = coinProduct.productId,
                                productName = coinProduct.coin,
                                price = it.formattedPrice,
                                disCount = coinProduct.discount
                            )
                        )
                    }
                }
            }
        }
        return googlePlayProductItemList
    }

    /**
     * Fetches owned INAPP purchases and passes them through the same verify-and-consume path.
     * Purchases left unconsumed by an earlier failed verification are retried here, and
     * isLaunchBillingFlow is cleared as a side effect.
     */
    suspend fun queryPurchasesAsync() {
        val params =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        val result = billingClient.queryPurchasesAsync(params)
        onPurchasesUpdated(result.billingResult, result.purchasesList)
    }
}
