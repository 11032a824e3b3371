/*
 * Stand-in for Google Play Billing (billing and billing-ktx): the real client binds to the Play
 * Store's billing service, which is not on the JVM host, so it never connects and the app retries
 * every second. This store connects at once, lists the requested in-app products that its own
 * price list holds, with the price the store shows, owns no purchases, and answers every purchase
 * flow as not paid (USER_CANCELED). Only a test may hand it the purchase a paid flow returns
 * (BillingClient.testPurchase). Only the members the app calls are here.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    private val handler = Handler(Looper.getMainLooper())

    /** The store's in-app products: the price it shows and its amount in micros. */
    private val prices = mapOf(
        "coin_100" to ("￥120" to 120_000_000L),
        "coin_300" to ("￥360" to 360_000_000L),
        "coin_500" to ("￥600" to 600_000_000L),
        "coin_1000" to ("￥1,200" to 1_200_000_000L),
    )

    fun startConnection(listener: BillingClientStateListener) {
        handler.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: (BillingResult, List<ProductDetails>) -> Unit) {
        listener(
            BillingResult(BillingResponseCode.OK),
            params.productList.mapNotNull { product ->
                prices[product.productId]?.let { ProductDetails(product.productId, product.productType, ProductDetails.OneTimePurchaseOfferDetails(it.first, it.second)) }
            }
        )
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchases = testPurchase?.let { paid -> params.productDetailsParamsList.mapNotNull { it.productDetails?.let(paid) } }
        val result = BillingResult(if (purchases == null) BillingResponseCode.USER_CANCELED else BillingResponseCode.OK)
        handler.post { listener?.onPurchasesUpdated(result, purchases) }
        return result
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Unset, every flow is not paid. Only a test sets it: the purchase the store hands back for a paid product. */
        @JvmStatic
        var testPurchase: ((ProductDetails) -> Purchase)? = null
    }
}

class ProductDetails(val productId: String, val productType: String, val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long)
}

class Purchase(val originalJson: String, val signature: String, val purchaseToken: String)

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun build() = ProductDetailsParams(productDetails)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { continuation ->
        queryProductDetailsAsync(params) { result, list -> continuation.resume(ProductDetailsResult(result, list)) }
    }

/** Nothing was bought here, so there is nothing to consume. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

/** Nothing was bought here, so no purchase is owned. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), emptyList())
