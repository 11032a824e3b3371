/*
 * Sets the termination-info flag to false when the painter reports Loading, so a fresh load clears
 * the previous loaded state.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class TerminationInfoLoadingListener(
    private val isTerminationInfoLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        isTerminationInfoLoaded.value = false
    }
}
