/*
 * Update markers whose integer values come from a getter rather than the constructor.
 */
package com.telbevo.pubnxtapp.common.enums

enum class UpdateType {
    NONE,
    NEW,
    UP,
    ;

    /**
     * The when covers every entry, so no else branch is needed.
     */
    val value: Int
        get() = when (this) {
            NONE -> 0
            NEW -> 1
            UP -> 2
        }

    companion object {
        fun fromValue(value: Int?): UpdateType? {
            // Null input or an unknown value returns null.
            return value?.let { values().find { it.value == value } }
        }
    }
}
