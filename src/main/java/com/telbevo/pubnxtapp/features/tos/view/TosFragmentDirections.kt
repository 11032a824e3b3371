/*
 * Lists the navigation actions available from the terms screen. One local action leads to the
 * content license destination, and the remaining group actions forward to
 * NavigationMyPageGroupDirections just as in DetailFragmentDirections. Because the constructor is
 * private, only the companion functions are callable.
 */
package com.telbevo.pubnxtapp.features.tos.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class TosFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments, so the ActionOnlyNavDirections holds only the action id and an empty
         * argument bundle.
         */
        fun actionTosFragmentToContentLicenseFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_TosFragment_to_ContentLicenseFragment)

        /**
         * Uses the same default and forwarding as the detail screen's version, passing position on
         * unchanged.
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
