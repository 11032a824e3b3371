/*
 * Exposes the navigation actions reachable from this screen by forwarding each call to the
 * matching factory of NavigationTitleInfoGroupDirections. Every action returned is therefore the
 * shared group's action rather than one built here. The private constructor leaves the companion
 * object as the only entry point.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R

class BulkBuyingRentalStoryFragmentDirections private constructor() {
    companion object {
        /**
         * When no position is given, the value passed on is the resource identifier
         * R.integer.library_contents_type_reading_history itself, not an integer read from
         * resources.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
