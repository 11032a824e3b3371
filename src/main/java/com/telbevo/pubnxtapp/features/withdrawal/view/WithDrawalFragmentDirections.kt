/*
 * Supplies NavDirections for leaving the withdrawal screen. One action goes straight to the home
 * fragment, and the rest hand off to the shared NavigationMyPageGroupDirections global actions.
 * The private constructor means only the companion functions can be used.
 */
package com.telbevo.pubnxtapp.features.withdrawal.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class WithDrawalFragmentDirections private constructor() {
    companion object {
        fun actionWithDrawalFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_withDrawalFragment_to_homeFragment)

        /**
         * The default argument is the resource ID R.integer.library_contents_type_reading_history
         * itself and is passed on unchanged; it is not a value read from resources.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history) = NavigationMyPageGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents() = NavigationMyPageGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment() = NavigationMyPageGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment() = NavigationMyPageGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature() = NavigationMyPageGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail() = NavigationMyPageGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
