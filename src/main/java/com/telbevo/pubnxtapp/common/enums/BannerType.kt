/*
 * Banner kinds, each with an integer value; FREE_PASS breaks the 1–5 run with 265.
 */
package com.telbevo.pubnxtapp.common.enums

enum class BannerType(val value: Int) {
    FEATURED(1),
    COMIC_DETAIL(2),
    RANKING(3),
    NOTIFICATIONS(4),
    COMIC_WEEK(5),
    FREE_PASS(265);
}
