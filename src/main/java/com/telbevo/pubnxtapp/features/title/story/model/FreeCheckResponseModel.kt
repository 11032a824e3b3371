/*
 * Holds the single boolean result of a free-check response.
 */
package com.telbevo.pubnxtapp.features.title.story.model

data class FreeCheckResponseModel(
    val result: Boolean
)
