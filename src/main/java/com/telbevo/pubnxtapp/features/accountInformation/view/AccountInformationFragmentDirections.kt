/*
 * Builds the navigation actions for the account information screen. Most factories delegate to
 * NavigationMyPageGroupDirections, so these destinations are reached the same way as from other
 * screens in that group. Only the withdrawal action is defined here. The private constructor means
 * callers use only the companion functions.
 */
package com.telbevo.pubnxtapp.features.accountInformation.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class AccountInformationFragmentDirections private constructor() {
    companion object {
        /**
         * The default is the resource id R.integer.library_contents_type_reading_history itself,
         * passed through unchanged as position.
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
        /**
         * Created locally from the action id alone, so the withdrawal destination receives no
         * arguments.
         */
        fun actionAccountInformationFragmentToWithDrawalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountInformationFragment_to_withDrawalFragment)
    }

}
