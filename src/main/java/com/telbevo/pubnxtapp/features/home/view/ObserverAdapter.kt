/*
 * Lets a plain Kotlin function act as a LiveData Observer. onChanged passes each value straight to
 * the wrapped function.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observerを実装したAdapter
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when they wrap equal function delegates. A new adapter around the
     * same function therefore matches one already registered, and hashCode uses the same delegate
     * to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
