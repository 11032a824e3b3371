/*
 * Rental state, sent as a string value.
 */
package com.telbevo.pubnxtapp.common.enums

enum class RentalType(val value: String) {
    RENTAL("1"), // レンタル
    PURCHASED_OR_FREE("2") // 購入済・無料
}
