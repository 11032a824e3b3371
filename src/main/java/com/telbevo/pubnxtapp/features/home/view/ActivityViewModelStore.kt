/*
 * Lazily yields the host activity's ViewModelStore, so ViewModels obtained through it are shared
 * with the activity.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
