/*
 * Opens the title-information screen from home for one stored title id, as a no-argument callback
 * that RewardResponseHandler hands to RewardedDialog.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.navigation.fragment.findNavController

import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel

internal class RewardTitleInfoNavigation(
    private val titleId: String,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        val titleMiniModel = TitleMiniModel(titleId)
        val action = HomeFragmentDirections.actionNavigationHomeToTitleInformationFragment(titleMiniModel)
        // findNavController throws if the fragment has no NavController, so this callback must run
        // while the fragment is hosted.
        fragment.findNavController().navigate(action)
    }
}
