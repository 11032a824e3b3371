/*
 * Sort orders for a user's stories, by purchase or view time.
 */
package com.telbevo.pubnxtapp.common.enums

enum class UserStoryOrderBy {
    /** 購入日時：昇順 */
    PURCHASE_ASC,

    /** 購入日時：降順 */
    PURCHASE_DESC,

    /** 最終閲覧日時：昇順 */
    VIEW_ASC,

    /** 最終閲覧日時：降順 */
    VIEW_DESC
}
