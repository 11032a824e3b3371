/*
 * Used as a Coil loading callback, it marks the explanation image as LOADING in the given Compose
 * state, so composables reading that state redraw.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import com.telbevo.pubnxtapp.common.enums.AsyncImageState

/**
 * 説明画像: ローディングリスナー
 */
class ExplanationImageLoadingListener(
    private val explanationImageState: MutableState<AsyncImageState>
) : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        explanationImageState.value = AsyncImageState.LOADING
    }
}
