/*
 * Used as a Coil error callback, it marks the explanation image as ERROR in the given Compose
 * state; the error details in the painter state are ignored.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import com.telbevo.pubnxtapp.common.enums.AsyncImageState

/**
 * 説明画像: エラーリスナー
 */
class ExplanationImageErrorListener(
    private val explanationImageState: MutableState<AsyncImageState>
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        explanationImageState.value = AsyncImageState.ERROR
    }
}
