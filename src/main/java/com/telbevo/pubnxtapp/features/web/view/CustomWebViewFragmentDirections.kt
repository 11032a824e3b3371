/*
 * Supplies the navigation actions available from the custom web view screen as static factory
 * methods in a holder that cannot be instantiated. One action is built locally from a resource id.
 * The rest delegate to the shared MobileNavigationDirections, so the web view reuses the
 * graph-wide global actions. Callers hand the returned NavDirections to a NavController to
 * navigate.
 */
package com.telbevo.pubnxtapp.features.web.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.telbevo.pubnxtapp.MobileNavigationDirections
import com.telbevo.pubnxtapp.R

class CustomWebViewFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, so the destination receives an empty argument bundle.
         */
        fun actionWebviewToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_webview_to_homeFragment)

        fun actionNavigationGoToBookShelf(
            position: Int = R.integer.library_contents_type_reading_history
        ): NavDirections = MobileNavigationDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections =
            MobileNavigationDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections =
            MobileNavigationDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections =
            MobileNavigationDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections =
            MobileNavigationDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail(): NavDirections =
            MobileNavigationDirections.actionNavigationGoToContentCassetteDetail()

    }
}
