/*
 * Calls the reader callback directly on the caller's dispatcher; openReader wraps it in
 * Dispatchers.Main.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

/**
 * UI Thread用のコルーチンでEPUBリーダーを起動
 */
internal suspend fun invokeOpenReader(
    openReader: (model: StoryReadableModel) -> Unit,
    model: StoryReadableModel,
) {
    openReader.invoke(model)
}
