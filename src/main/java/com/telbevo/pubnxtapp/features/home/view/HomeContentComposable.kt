/*
 * Wraps HomeFragment.Content as an object of type @Composable () -> Unit, so it can be passed
 * where such a lambda is expected.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.Composable

internal class HomeContentComposable (private val fragment: HomeFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.Content()
    }
}
