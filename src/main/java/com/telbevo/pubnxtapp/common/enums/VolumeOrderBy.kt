/*
 * Volume sort direction, with no stored value.
 */
package com.telbevo.pubnxtapp.common.enums

enum class VolumeOrderBy {
    FIRST, // 昇順
    NEW; // 降順
}
