/*
 * Sets the shared refund-banner flag to false whenever the image painter reports Loading, so a
 * reload clears any earlier loaded state.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class RefundBannerLoadingListener(
    private val isRefundBannerBannerLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        isRefundBannerBannerLoaded.value = false
    }
}
