/*
 * Mirrors a lifecycle owner's state as a StateFlow that starts at INITIALIZED; once it is added as
 * an observer, every event copies the owner's current state in, and waitUntilAtLeast suspends
 * until that state is reached.
 */
package com.telbevo.pubnxtapp.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class LifecycleStateFlow private constructor(
    private val mutableStateFlow: MutableStateFlow<Lifecycle.State>
) : LifecycleEventObserver, StateFlow<Lifecycle.State> by mutableStateFlow {

    constructor() : this(MutableStateFlow(Lifecycle.State.INITIALIZED))

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        mutableStateFlow.value = source.lifecycle.currentState
    }

    suspend fun waitUntilAtLeast(state: Lifecycle.State) {
        // Returns without collecting when the state is already reached.
        if (value.isAtLeast(state)) return
        this.first { it.isAtLeast(state) }
    }
}
