package com.telbevo.pubnxtapp.features.login.view

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner Store Owner Provider
 */
class OwnerStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Forwards each call to the wrapped producer, so the owner is chosen when called, not when
     * constructed.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
