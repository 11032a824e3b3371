/*
 * Wraps the fragment's Content composable as a composable lambda that can be passed as screen
 * content.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.compose.runtime.Composable

// Compose Content
class LoginContentLambda(private val fragment: LoginFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.Content()
    }
}
