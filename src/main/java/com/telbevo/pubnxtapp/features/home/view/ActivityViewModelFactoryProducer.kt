/*
 * Supplies the host activity's default ViewModelProvider.Factory for activity-scoped ViewModels.
 * requireActivity throws if the fragment is detached.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
