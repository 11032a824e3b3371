/*
 * Writes a coin amount into the dialog's purchase button label through the buy_with_coins string
 * resource, read from the dialog's context.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding

@Suppress("ktlint:standard:filename")
internal class SecondPurchaseCoinTextSetter(
    private val binding: DialogPurchaseContentsBinding,
    private val dialog: PurchaseContentDialog
) : Function1<Int, Unit> {
    override fun invoke(coin: Int) {
        // The coin fills the resource's format argument and replaces any earlier label text.
        binding.purchaseButtonText.text =
            dialog.context.resources.getString(
                R.string.buy_with_coins,
                coin
            )
    }
}
