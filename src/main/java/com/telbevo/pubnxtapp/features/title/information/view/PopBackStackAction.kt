/*
 * Wraps a TitleInformationFragment as a no-argument function that pops the fragment's navigation
 * back stack when invoked.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.navigation.fragment.findNavController

private class PopBackStackAction(private val fragment: TitleInformationFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
