/*
 * Adapts a Kotlin function to a LiveData Observer. Through FunctionAdapter, two adapters are equal
 * whenever they wrap the same function, so removing an observer with a new wrapper still finds the
 * first one.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * T型パラメータを受け取るObserverの実装
 */
internal class ObserverAdapter<T : Any>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) = function(value)

    /**
     * Both equality and hash derive from the wrapped function, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
