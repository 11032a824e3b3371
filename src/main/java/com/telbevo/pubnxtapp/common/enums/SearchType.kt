/*
 * Search kinds, each sent as its integer argument.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * 検索種別
 * @param value Web APIに対する引数値
 */
enum class SearchType(val value: Int) {
    GENRE(0),
    WORKTAG(1)
}
