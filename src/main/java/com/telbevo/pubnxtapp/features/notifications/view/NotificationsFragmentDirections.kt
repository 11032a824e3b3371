/*
 * Builds the NavDirections that the notifications screen hands to the navigation controller,
 * pairing each action resource id with the arguments its destination reads. Two actions are local
 * and are modeled by private data classes whose arguments getter packs one value into a new Bundle.
 * The remaining factories forward to NavigationMyPageGroupDirections for the shared My Page group
 * actions. Callers only receive the NavDirections interface from the companion functions, because
 * the private constructor keeps the class itself from being created.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class NotificationsFragmentDirections private constructor() {
    /**
     * Carries the feature id as a String, and the "specialFeatureId" key used in arguments must
     * match the argument name declared for the destination.
     */
    private data class ActionNotificationsFragmentToSpecialFeatureFragment(
            val specialFeatureId: String
    ) : NavDirections {
        override val actionId = R.id.action_notificationsFragment_to_SpecialFeatureFragment

        override val arguments get() = Bundle().apply {
            putString("specialFeatureId", this@ActionNotificationsFragmentToSpecialFeatureFragment.specialFeatureId)
        }
    }

    /**
     * The id travels as an Int under "infoPageId", and every Bundle built here contains that key.
     */
    private data class ActionNotificationsFragmentToNotificationDetailFragment(
            val infoPageId: Int
    ) : NavDirections {
        override val actionId = R.id.action_notificationsFragment_to_NotificationDetailFragment

        override val arguments get() = Bundle().apply {
            putInt("infoPageId", this@ActionNotificationsFragmentToNotificationDetailFragment.infoPageId)
        }
    }

    companion object {
        fun actionNotificationsFragmentToSpecialFeatureFragment(specialFeatureId: String): NavDirections =
                ActionNotificationsFragmentToSpecialFeatureFragment(specialFeatureId)

        fun actionNotificationsFragmentToNotificationDetailFragment(infoPageId: Int): NavDirections =
                ActionNotificationsFragmentToNotificationDetailFragment(infoPageId)

        /**
         * With no argument, position defaults to the library_contents_type_reading_history integer
         * resource id, which is passed unchanged to the shared group action.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections =
                NavigationMyPageGroupDirections.actionNavigationGoToBookShelf(position = position)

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
