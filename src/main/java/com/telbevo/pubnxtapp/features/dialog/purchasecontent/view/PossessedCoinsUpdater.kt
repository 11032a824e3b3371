/*
 * Writes a coin balance into the purchase dialog's text views. The total, paid and free texts each
 * come from the model's own create methods, so this class only copies strings and formats no
 * numbers itself.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel

class PossessedCoinsUpdater(
    private val binding: DialogPurchaseContentsBinding
) : (PossessedCoinsModel) -> Unit {
    override fun invoke(
        possessedCoinsModel: PossessedCoinsModel
    ) {
        binding.possessedCoinsValueText.text = possessedCoinsModel
            .createPossessedCoinsTotalText()
        binding.paidCoinsValueText.text = possessedCoinsModel
            .createPossessedPaidCoinsText()
        binding.freeCoinsValueText.text = possessedCoinsModel
            .createPossessedFreeCoinsText()
    }
}
