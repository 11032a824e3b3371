/*
 * Calls the given producer on every invocation and returns its result typed as a plain
 * ViewModelStoreOwner.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider<out T>(private val ownerProducer: () -> T) : () -> ViewModelStoreOwner where T : ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
