/*
 * Sets the refund-banner flag to false when the painter reports Error, so a failed load reads the
 * same as one still loading.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class RefundBannerErrorListener(
    private val isRefundBannerBannerLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        isRefundBannerBannerLoaded.value = false
    }
}
