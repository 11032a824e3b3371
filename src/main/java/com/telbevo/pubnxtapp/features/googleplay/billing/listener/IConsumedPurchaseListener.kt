/*
 * Callback that ConsumedPurchaseCallback invokes after a purchase has been consumed.
 */
package com.telbevo.pubnxtapp.features.googleplay.billing.listener

interface IConsumedPurchaseListener {
    fun onConsumedPurchase()
}
