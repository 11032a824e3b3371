/*
 * Lists the navigation actions reachable from the notification detail screen. Each function
 * delegates to the action of the same name in NavigationMyPageGroupDirections, so this screen
 * reaches the same destinations as that group. The private constructor leaves the companion
 * functions as the only entry points.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class NotificationsDetailFragmentDirections private constructor() {
    companion object {
        /**
         * When the caller gives no position, the resource identifier
         * R.integer.library_contents_type_reading_history is passed on unchanged as the position.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections =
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
