/*
 * Wraps a plain function as a LiveData Observer that hands each emitted value, null included,
 * straight to that function.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PurchaseContentDialogObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash code follow the wrapped function, so two wrappers around the same
        // function compare equal as observers.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
