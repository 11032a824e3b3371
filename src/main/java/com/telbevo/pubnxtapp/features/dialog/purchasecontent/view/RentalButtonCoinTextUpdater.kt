/*
 * Switches the dialog to rental mode by hiding the purchase button, showing the rental button and
 * writing the formatted coin amount on it.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import android.view.View

import androidx.core.view.isVisible

import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.extensions.numberFormat

@Suppress("ktlint:standard:filename")
internal class RentalButtonCoinTextUpdater(
    private val binding: DialogPurchaseContentsBinding
) : Function1<Int, Unit> {
    override fun invoke(coin: Int) {
        // Hiding the purchase button here means only the rental button remains visible afterward.
        binding.purchaseButton.isVisible = false
        binding.rentalButton.visibility = View.VISIBLE
        binding.rentalButtonCoin.text = coin.numberFormat()
    }
}
