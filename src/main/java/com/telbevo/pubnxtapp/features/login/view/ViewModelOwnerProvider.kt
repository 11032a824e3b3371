/*
 * Wraps an owner-producing function and calls it afresh on each invocation instead of caching its
 * result.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
