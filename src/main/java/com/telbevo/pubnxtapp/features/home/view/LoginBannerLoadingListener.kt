/*
 * Sets the login-banner flag to false when the painter reports Loading, so a fresh load clears any
 * earlier loaded state.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class LoginBannerLoadingListener(
    private val isLoginBannerLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        isLoginBannerLoaded.value = false
    }
}
