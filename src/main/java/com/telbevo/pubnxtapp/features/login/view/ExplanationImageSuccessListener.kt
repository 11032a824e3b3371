/*
 * Used as a Coil success callback, it marks the explanation image as SUCCESS in the given Compose
 * state; the painter state passed in is not read.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import com.telbevo.pubnxtapp.common.enums.AsyncImageState

/**
 * 説明画像: 成功リスナー
 */
class ExplanationImageSuccessListener(
    private val explanationImageState: MutableState<AsyncImageState>
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        explanationImageState.value = AsyncImageState.SUCCESS
    }
}
