/*
 * Runs DRM processing on a story token after a half-second delay, then posts the token to
 * _storyDrmTokenData; a failure is only printed, so nothing is posted then.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.drm.DRMManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun EpubViewerViewModel.processTokenForStory(
    token: String,
    cid: String,
    titleId: String,
    storyNo: String
) {
    runCatching {
        delay(500)

        // An empty token is published as is, without DRM processing
        if (token.isEmpty()) {
            _storyDrmTokenData.postValue(token)
            // runCatching is inline, so this return leaves the whole function and skips onSuccess,
            // which keeps the empty token from being posted twice.
            return
        }

        val drmManager = DRMManager()
        drmManager.processToken(
            cid,
            token,
            ProcessTokenType.STORY,
            titleId,
            storyNo,
            ""
        )
    }.onSuccess {
        _storyDrmTokenData.postValue(token)
    }.onFailure { e ->
        if (e is CancellationException) throw e
        e.printStackTrace()
    }
}
