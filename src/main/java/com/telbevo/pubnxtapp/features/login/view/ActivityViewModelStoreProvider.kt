package com.telbevo.pubnxtapp.features.login.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity ViewModel Store Provider
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Returns the hosting activity's ViewModelStore, so view models fetched with it are shared
     * across that activity. Calling it before the fragment is attached throws.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
