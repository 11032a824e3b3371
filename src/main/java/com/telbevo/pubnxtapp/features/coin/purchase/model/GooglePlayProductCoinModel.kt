/*
 * Holds a store product's id, name, price and discount as strings, and builds a display value from
 * the digits in the name.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.model

import com.telbevo.pubnxtapp.extensions.numberFormat

data class GooglePlayProductCoinModel(val productId: String,
                                      val productName: String,
                                      val price: String,
                                      val disCount: String) {

    val displayProductName: String? get() {
        // Every non-digit is removed, so "1,000 coins" becomes 1000 and is then passed to
        // numberFormat; a name with no digits, or more digits than fit in an Int, gives null.
        val extractedCoin = productName.replace("[^0-9]".toRegex(), "").toIntOrNull();
        return extractedCoin?.let { it.numberFormat() }
    }

}
