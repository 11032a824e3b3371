/*
 * Exposes the mission dialog's navigation actions by passing each one to
 * NavigationMyPageGroupDirections, so the dialog reuses the my-page group's actions and defines
 * none of its own.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

/**
 * The private constructor means callers only ever use the companion functions.
 */
class MissionDialogFragmentDirections private constructor() {
    companion object {
        /**
         * This is the only action that takes an argument; a caller that omits position gets the
         * default declared here, and the value is passed on unchanged.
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
