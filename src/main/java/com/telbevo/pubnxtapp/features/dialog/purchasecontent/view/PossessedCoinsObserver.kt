/*
 * Renders a PossessedCoinsModel into the dialog's three coin labels, total, paid and free, with
 * each text built by the model itself.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel

@Suppress("ktlint:standard:filename")
private class PossessedCoinsObserver(
    private val binding: DialogPurchaseContentsBinding
) : Function1<PossessedCoinsModel, Unit> {
    override fun invoke(purchaseCoins: PossessedCoinsModel) {
        // All three labels are overwritten on every call, so the display matches the most recently
        // received model.
        binding.possessedCoinsValueText.text =
            purchaseCoins
                .createPossessedCoinsTotalText()
        binding.paidCoinsValueText.text =
            purchaseCoins.createPossessedPaidCoinsText()
        binding.freeCoinsValueText.text =
            purchaseCoins.createPossessedFreeCoinsText()
    }
}
