/*
 * Sets the termination-info flag to false on Error, so a failed image load reads the same as one
 * still loading.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class TerminationInfoErrorListener(
    private val isTerminationInfoLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        isTerminationInfoLoaded.value = false
    }
}
