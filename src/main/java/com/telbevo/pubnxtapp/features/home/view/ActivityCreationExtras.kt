/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the producer's extras and otherwise
 * using the host activity's defaults.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()

        return if (extras != null) {
            extras
        } else {
            // requireActivity throws if the fragment is not attached.
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
