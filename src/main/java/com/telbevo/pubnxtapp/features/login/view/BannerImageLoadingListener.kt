/*
 * Used as a Coil loading callback for the explanation banner, it sets the given Compose state to
 * LOADING, so composables reading it redraw.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import com.telbevo.pubnxtapp.common.enums.AsyncImageState

/**
 * 説明バナー: ローディングリスナー
 */
class BannerImageLoadingListener(
    private val explanationBannerState: MutableState<AsyncImageState>
) : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        explanationBannerState.value = AsyncImageState.LOADING
    }
}
