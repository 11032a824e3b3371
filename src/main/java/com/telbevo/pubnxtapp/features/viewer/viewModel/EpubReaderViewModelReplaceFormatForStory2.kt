package com.telbevo.pubnxtapp.features.viewer.viewModel

// Completion callback for the story format replacement; the result is ignored
internal val replaceFormatForStoryCallback: (Boolean) -> Unit = { _ -> }
