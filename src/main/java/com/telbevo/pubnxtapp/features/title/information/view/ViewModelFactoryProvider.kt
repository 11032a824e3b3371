/*
 * Chooses the ViewModelProvider.Factory from the lazily resolved owner's default factory, when the
 * owner has one. Otherwise it falls back to the fragment's own default factory. For example, an
 * owner that is not a HasDefaultViewModelProviderFactory always gets the fragment's factory.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProvider<out T>(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<T>,
) : () -> ViewModelProvider.Factory where T : ViewModelStoreOwner {
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
}
