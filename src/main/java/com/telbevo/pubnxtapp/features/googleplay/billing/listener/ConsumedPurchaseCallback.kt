/*
 * Relays consumed-purchase notices to one settable listener; if no listener is set, notifying does
 * nothing.
 */
package com.telbevo.pubnxtapp.features.googleplay.billing.listener

object ConsumedPurchaseCallback {
    var callback: IConsumedPurchaseListener? = null

    fun notifyConsumedPurchase() {
        callback?.onConsumedPurchase()
    }
}
