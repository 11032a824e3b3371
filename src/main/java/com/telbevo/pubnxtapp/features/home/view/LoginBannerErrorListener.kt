/*
 * Sets the login-banner flag to false on Error, so a failed image load reads the same as one still
 * loading.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class LoginBannerErrorListener(
    private val isLoginBannerLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        isLoginBannerLoaded.value = false
    }
}
