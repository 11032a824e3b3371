/*
 * Chooses the CreationExtras used to build a view model, based on an optional producer and a
 * lazily resolved owner.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProvider<out T>(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<T>,
) : () -> CreationExtras where T : ViewModelStoreOwner {
    override fun invoke(): CreationExtras {
        // An explicit producer wins when it is present and returns non-null. Otherwise the owner's
        // default extras are used if the owner has a default factory, and CreationExtras.Empty is
        // used if it does not.
        return extrasProducer?.invoke() ?: (if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        })
    }
}
