/*
 * Unwraps a SingleEvent carrying a coin amount by passing a new SecondPurchaseCoinTextSetter to
 * event.handle, so whatever value handle delivers is written onto the purchase button label.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding

@Suppress("ktlint:standard:filename")
private class SecondPurchaseCoinObserver(
    private val binding: DialogPurchaseContentsBinding,
    private val dialog: PurchaseContentDialog
) : Function1<SingleEvent<Int>, Unit> {
    override fun invoke(event: SingleEvent<Int>) {
        event.handle(
            SecondPurchaseCoinTextSetter(
                binding,
                dialog
            )
        )
    }
}
