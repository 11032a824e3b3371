/*
 * Returns the view model store of the lazily resolved owner. The first call resolves the Lazy, and
 * later calls reuse the same owner.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider<out T>(private val ownerDelegate: Lazy<T>) : () -> ViewModelStore where T : ViewModelStoreOwner {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
