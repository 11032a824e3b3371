/*
 * Readable-content filter switch, stored as an integer.
 */
package com.telbevo.pubnxtapp.common.enums

enum class ReadableFilter(val value: Int) {
    OFF(0),
    ON(1),
}
