/*
 * Bundles the identifiers, format and flags used to open one EPUB item into a single read-only
 * Serializable value. Every property has a default, so callers name only the fields they know, and
 * toString prints each field on its own line.
 */
package com.talbeza.android.publus.preference

import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import java.io.Serializable

class EpubOpenContentInfo(val contentId: String = "", val contentType: ContentType = ContentType.FULL, val contentFormat: ContentFormat = ContentFormat.FIXED_LAYOUT, val volumeName: String = "", val requireSyncContentDescription: Boolean = false, val titleId: String = "", val volNo: String = "", val storyNo: String = "", val contentsType: ContentsType = ContentsType.STORY, val seq: String = "", val storyName: String = "", val isSample: Boolean = false, val isWebToon: Boolean = false, val thumbnailUrl: String = "") : Serializable {

    override fun toString(): String{
        // The raw string is emitted exactly as written, without trimIndent, so each value keeps a
        // trailing space and the text ends with a newline.
        return """contentId = $contentId 
contentType = $contentType 
contentFormat = $contentFormat 
volumeName = $volumeName 
requireSyncContentDescription = $requireSyncContentDescription 
titleId = $titleId 
volNo = $volNo 
storyNo = $storyNo 
contentsType = $contentsType 
seq = $seq 
storyName = $storyName 
isSample = $isSample 
isWebToon = $isWebToon 
thumbnailUrl = $thumbnailUrl 
"""
    }
}
