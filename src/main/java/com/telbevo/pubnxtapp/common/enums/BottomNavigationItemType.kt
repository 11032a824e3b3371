/*
 * Bottom navigation tabs, each tied to a menu group resource id through itemId. fromItemId
 * reverses that mapping, so it stays in step with itemId.
 */
package com.telbevo.pubnxtapp.common.enums

import com.telbevo.pubnxtapp.R

enum class BottomNavigationItemType {
    /**
     * ホームページ
     */
    HOME,

    /**
     * 週刊コンテンツ
     */
    WEEKLY_CONTENTS,

    /**
     * ジャンルページ
     */
    VOLUME_PAGE,

    /**
     * 本棚ページ
     */
    BOOKSHELF,

    /**
     * マイページ
     */
    MY_PAGE,
    ;

    companion object {
        /**
         * Null gives null; an id that matches no tab's itemId also gives null.
         */
        fun fromItemId(itemId: Int?): BottomNavigationItemType? {
            if (itemId == null) {
                return null
            }

            // Scans the constants in declaration order and returns the first whose itemId equals
            // the given id.
            return values().firstOrNull { state ->
                state.itemId == itemId
            }
        }
    }

    /**
     * The order of the when branches has no effect on the result; every constant must have a
     * branch, or the exhaustive when will not compile.
     */
    val itemId: Int
        get() = when (this) {
            HOME -> R.id.navigation_home_group
            WEEKLY_CONTENTS -> R.id.navigation_weekly_contents_group
            VOLUME_PAGE -> R.id.navigation_volume_page_group
            BOOKSHELF -> R.id.navigation_book_shelf_group
            MY_PAGE -> R.id.navigation_my_page_group
        }
}
