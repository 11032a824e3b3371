package com.telbevo.pubnxtapp.common.enums

/**
 * 巻ソート
 */
enum class UserVolumeOrderBy {
    /**
     * 昇順
     */
    ASC,

    /**
     * 降順
     */
    DESC
}
