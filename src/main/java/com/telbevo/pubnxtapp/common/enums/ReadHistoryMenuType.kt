/*
 * Bookshelf display modes, each with its integer value.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * 本棚表示方法
 * @param value 本棚表示方法
 */
enum class ReadHistoryMenuType(val value: Int) {
    VISIBLE(0),
    INVISIBLE(1),
    EDIT(2),
    ALL(3),
    RELEASE(4),
    CHECKED(5)
}
