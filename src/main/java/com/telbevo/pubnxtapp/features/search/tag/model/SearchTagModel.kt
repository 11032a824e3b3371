package com.telbevo.pubnxtapp.features.search.tag.model

import com.telbevo.pubnxtapp.common.enums.SearchType

/**
 * タグ
 */
data class SearchTagModel(
    val tagId: String,
    val tagName: String,
    val type: SearchType
)
