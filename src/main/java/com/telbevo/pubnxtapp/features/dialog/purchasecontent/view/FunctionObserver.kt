/*
 * Wraps a plain function as a lifecycle Observer that calls it with each changed value. Through
 * FunctionAdapter, two wrappers around the same function compare equal and share a hash code. This
 * lets lookups by equality, such as removing an observer, match a freshly made wrapper of that
 * function.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
