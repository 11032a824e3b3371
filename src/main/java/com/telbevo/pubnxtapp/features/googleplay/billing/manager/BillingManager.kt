/*
 * Process-wide facade over BillingDataSource for Google Play coin billing. init must run first,
 * because every member reads the lateinit data source, including the isLaunchBillingFlow getter;
 * any earlier call throws UninitializedPropertyAccessException. Calling init again replaces the
 * data source.
 */
package com.telbevo.pubnxtapp.features.googleplay.billing.manager

import android.app.Activity
import android.app.Application

import com.telbevo.pubnxtapp.features.coin.purchase.model.GooglePlayProductCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.ProductCoinModel
import com.telbevo.pubnxtapp.features.googleplay.billing.datasource.BillingDataSource

import java.util.ArrayList

object BillingManager {

    private lateinit var billingDataSource: BillingDataSource

    // - Billing Flowが起動しているフラグ
    val isLaunchBillingFlow: Boolean
        get() = billingDataSource.isLaunchBillingFlow

    fun init(application: Application) {
        billingDataSource = BillingDataSource(application)
    }

    suspend fun getProductItemListFromGooglePlay(productCoinModel: ProductCoinModel)
    : ArrayList<GooglePlayProductCoinModel> {
        return billingDataSource.getProductItemListFromGooglePlay(productCoinModel)
    }

    /**
     * Billing Flowを起動する
     */
    suspend fun billingLaunchFlow(activity: Activity, productId: String) {
        // - Billing Flowを起動している
        billingDataSource.isLaunchBillingFlow = true
        // The flag is set before the suspending launch, so isLaunchBillingFlow already reads true
        // while the flow is starting.
        billingDataSource.launchBillingFlow(activity, productId)
    }

    suspend fun queryPurchasesAsync() {
        billingDataSource.queryPurchasesAsync()
    }
}
