/*
 * Unwraps a SingleEvent carrying a coin amount by passing a new RentalButtonCoinTextUpdater to
 * event.handle, so the delivered value switches the dialog to rental mode.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding

@Suppress("ktlint:standard:filename")
private class RentalButtonEventObserver(
    private val binding: DialogPurchaseContentsBinding
) : Function1<SingleEvent<Int>, Unit> {
    override fun invoke(event: SingleEvent<Int>) {
        event.handle(
            RentalButtonCoinTextUpdater(
                binding
            )
        )
    }
}
