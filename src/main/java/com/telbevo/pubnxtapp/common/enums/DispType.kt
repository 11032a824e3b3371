/*
 * Display categories for a title's purchase or access state, each with an integer value running 0
 * to 5 in declaration order.
 */
package com.telbevo.pubnxtapp.common.enums

enum class DispType(val value: Int) {
    /**
     * 無料作品
     */
    FREE(0),

    /**
     * 課金済み作品
     */
    CHARGE_FREE_COMP(1),

    /**
     * 課金前作品
     */
    CHARGE_FREE(2),

    /**
     * 未購入作品
     */
    NOT_PURCHASED(3),

    /**
     * 読み放題/貸し出しボタン表示
     */
    READ_LIMIT(4),

    /**
     * 購入済み
     */
    PURCHASED(5),
    ;
}
