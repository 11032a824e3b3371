/*
 * Sets the termination-info flag to true on Success. It is the only one of the three termination
 * listeners that sets the flag to true.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class TerminationInfoSuccessListener(
    private val isTerminationInfoLoaded: MutableState<Boolean>
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        isTerminationInfoLoaded.value = true
    }
}
