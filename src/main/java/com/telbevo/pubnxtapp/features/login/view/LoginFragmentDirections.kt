/*
 * Exposes the login screen's navigation actions, each delegating unchanged to
 * NavigationTitleInfoGroupDirections, so this screen reaches exactly that group's destinations.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * position defaults to R.integer.library_contents_type_reading_history and is passed
         * through without change.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail(): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
