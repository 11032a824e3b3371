/*
 * Pairs a content ID with a File for a delete-content request.
 */
package com.telbevo.pubnxtapp.domain.model.request

import java.io.File

data class DeleteContentRequestModel(
    val contentId: String,
    val file: File
)
