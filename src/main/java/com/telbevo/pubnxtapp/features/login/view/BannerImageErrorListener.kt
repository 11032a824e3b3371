/*
 * Used as a Coil error callback for the explanation banner, it sets the given Compose state to
 * ERROR and ignores the error details.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import com.telbevo.pubnxtapp.common.enums.AsyncImageState

/**
 * 説明バナー: エラーリスナー
 */
class BannerImageErrorListener(
    private val explanationBannerState: MutableState<AsyncImageState>
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        explanationBannerState.value = AsyncImageState.ERROR
    }
}
