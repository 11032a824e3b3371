/*
 * Used as a Coil success callback for the explanation banner, it sets the given Compose state to
 * SUCCESS and ignores the painter state.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import com.telbevo.pubnxtapp.common.enums.AsyncImageState

/**
 * 説明バナー: 成功リスナー
 */
class BannerImageSuccessListener(
    private val explanationBannerState: MutableState<AsyncImageState>
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        explanationBannerState.value = AsyncImageState.SUCCESS
    }
}
