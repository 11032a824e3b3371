/*
 * Yields the ViewModelStore of a lazily resolved owner, so the owner is only resolved when this is
 * first invoked.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
