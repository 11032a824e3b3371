/*
 * Exposes, from the story screen, the navigation actions defined in
 * NavigationTitleInfoGroupDirections. Each function forwards to the function of the same name
 * there and returns its NavDirections unchanged. The private constructor leaves the companion
 * functions as the only entry point.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import androidx.navigation.NavDirections

import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R

class BulkBuyingStoryFragmentDirections private constructor() {
    companion object {
        /**
         * When called without an argument, position is
         * R.integer.library_contents_type_reading_history, and it is passed on as is.
         */
        fun actionNavigationGoToBookShelf(position: Int =
                R.integer.library_contents_type_reading_history): NavDirections =
                NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections =
                NavigationTitleInfoGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections =
                NavigationTitleInfoGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections =
                NavigationTitleInfoGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections =
                NavigationTitleInfoGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail():
                NavDirections =
                NavigationTitleInfoGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
