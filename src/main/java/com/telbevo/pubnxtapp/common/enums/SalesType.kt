/*
 * How a title is offered for sale, with integer values.
 */
package com.telbevo.pubnxtapp.common.enums

enum class SalesType(val value: Int) {
    FREE(0),
    TIMER_FREE(1),
    FOR_SALES(2)
}
