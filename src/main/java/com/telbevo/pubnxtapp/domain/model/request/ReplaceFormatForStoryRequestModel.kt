/*
 * Bundles a StoryReadableModel with a File so both travel as one request value.
 */
package com.telbevo.pubnxtapp.domain.model.request

import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import java.io.File

data class ReplaceFormatForStoryRequestModel(
    val model: StoryReadableModel,
    val dcfFile: File
)
