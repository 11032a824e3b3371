/*
 * Resolves CreationExtras on demand: a non-null result from extrasProducer wins, while a null
 * producer or null result falls back to the host activity's defaults.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasFallback(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()

        return if (extras != null) {
            extras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
