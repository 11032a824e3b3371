/*
 * Exposes a purchase price and a rental price for purchasable content.
 */
package com.telbevo.pubnxtapp.features.purchase.model

interface IPurchasableContent {
    val value: Int;
    val rentalValue: Int
        get() = 0 // レンタル不可能な場合、デフォルトでは 0 を返すようにする

}
