/*
 * Runs DRM token processing for a story and posts the unchanged token once it succeeds; failures
 * are only printed.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.drm.DRMManager

internal suspend fun EpubReaderViewModel.processTokenForStoryTask(
  token: String,
  cid: String,
  titleId: String,
  storyNo: String,
) {
  runCatching {
    // An empty token is passed on as is without DRM processing
    if (token.isEmpty()) {
      _storyDrmTokenResult.postValue(token)
      // Returning from the enclosing function skips onSuccess, so an empty token is posted only
      // once.
      return
    }
    DRMManager().processToken(
      cid,
      token,
      ProcessTokenType.STORY,
      titleId,
      storyNo,
      "",
    )
  }.onSuccess {
    _storyDrmTokenResult.postValue(token)
  }.onFailure {
    it.printStackTrace()
  }
}
