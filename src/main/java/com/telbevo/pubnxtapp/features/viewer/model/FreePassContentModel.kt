/*
 * What a story's read check says about how it may be opened for free: by a free distribution
 * (getFreeStory), by a free pass (freePass), by elapsed-time points (pointElapsedFlg), or not for
 * free at all (notFreeStory). On this the reader offers the free-pass dialog when the free
 * distribution is the sole way; the defaults name no way.
 */
package com.telbevo.pubnxtapp.features.viewer.model

data class FreePassContentModel(
    val getFreeStory: Boolean = false,
    val freePass: Boolean = false,
    val pointElapsedFlg: Boolean = false,
    val notFreeStory: Boolean = false,
)
