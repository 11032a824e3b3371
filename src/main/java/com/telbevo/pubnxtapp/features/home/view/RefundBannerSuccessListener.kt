/*
 * Sets the shared refund-banner flag to true when the image painter reports Success. The Loading
 * and Error listeners set the same flag back to false.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class RefundBannerSuccessListener(
    private val isRefundBannerBannerLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        isRefundBannerBannerLoaded.value = true
    }
}
