/*
 * Lists the navigation actions available from the detail screen. Every action delegates to
 * NavigationMyPageGroupDirections, so each one reaches the same destination and carries the same
 * arguments as the group action. Because the constructor is private, only the companion functions
 * can be used.
 */
package com.telbevo.pubnxtapp.features.tos.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections

class DetailFragmentDirections private constructor() {
    companion object {
        /**
         * position defaults to the reference R.integer.library_contents_type_reading_history and
         * is passed unchanged to the group action.
         */
        fun actionNavigationGoToBookShelf(position: Int =
            com.telbevo.pubnxtapp.R.integer.library_contents_type_reading_history):
                NavDirections =
                NavigationMyPageGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections =
                NavigationMyPageGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections =
                NavigationMyPageGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections =
                NavigationMyPageGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections =
                NavigationMyPageGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail(): NavDirections =
                NavigationMyPageGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
