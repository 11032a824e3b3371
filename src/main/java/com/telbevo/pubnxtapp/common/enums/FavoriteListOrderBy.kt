/*
 * Sort orders for the favorites list; each value string is the same as its constant name.
 */
package com.telbevo.pubnxtapp.common.enums

enum class FavoriteListOrderBy(val value: String) {
    /**
     * お気に入りリスト ORDER_BY: お気登録順で並び替え
     */
    FAVORITE("FAVORITE"),

    /**
     * お気に入りリスト ORDER_BY: 更新順で並び替え
     */
    UPDATE("UPDATE"),

    /**
     * お気に入りリスト ORDER_BY: 閲覧順で並び替え
     */
    VIEW("VIEW"),
}
