/*
 * Sets the login-banner flag to true on Success. It is the only one of the three login-banner
 * listeners that sets it to true.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class LoginBannerSuccessListener(
    private val isLoginBannerLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        isLoginBannerLoaded.value = true
    }
}
