/*
 * Wraps the required coin amount used to list products when coins run short.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class GetNotEnoughCoinProductListRequestModel(
    val requiredCoin: Int
)
