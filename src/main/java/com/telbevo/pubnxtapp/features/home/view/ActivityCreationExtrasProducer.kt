/*
 * Supplies CreationExtras for an activity-scoped ViewModel. requireActivity throws if the fragment
 * is detached.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer always wins. When it is null, the activity's default extras are
        // used.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
