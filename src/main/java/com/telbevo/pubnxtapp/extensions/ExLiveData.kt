/*
 * Merges two or three LiveData sources into one MediatorLiveData whose value is recomputed from
 * every source's current value whenever any one of them emits.
 */
package com.telbevo.pubnxtapp.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Recomputes func from the latest values whenever any source changes.
fun <T1, T2, S> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>, func: (T1?, T2?) -> S): LiveData<S> {
    return MediatorLiveData<S>().apply {
        // func receives null for any source that has not emitted yet. MediatorLiveData only
        // observes its sources while the result has an active observer.
        addSource(source1) { value = func(source1.value, source2.value) }
        addSource(source2) { value = func(source1.value, source2.value) }
    }
}

/**
 * This is the three-source form and works the same way.
 */
fun <T1, T2, T3, S> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, func: (T1?, T2?, T3?) -> S): LiveData<S> {
    return MediatorLiveData<S>().apply {
        addSource(source1) { value = func(source1.value, source2.value, source3.value) }
        addSource(source2) { value = func(source1.value, source2.value, source3.value) }
        addSource(source3) { value = func(source1.value, source2.value, source3.value) }
    }
}
