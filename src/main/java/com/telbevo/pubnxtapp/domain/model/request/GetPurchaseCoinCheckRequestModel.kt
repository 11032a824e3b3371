/*
 * Wraps the coin count passed to a coin-purchase check.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class GetPurchaseCoinCheckRequestModel(
    val coin: Int
)
