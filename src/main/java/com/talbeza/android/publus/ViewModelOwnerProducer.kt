/*
 * Turns a fragment producer into a ViewModelStoreOwner producer, calling the wrapped producer anew
 * on each call, which works because a Fragment is a ViewModelStoreOwner.
 */
package com.talbeza.android.publus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
