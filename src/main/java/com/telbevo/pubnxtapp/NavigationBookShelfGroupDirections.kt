/*
 * Gives callers the same six navigation actions by forwarding every call to
 * MobileNavigationDirections, so action ids and Bundle keys are defined in one place.
 */
package com.telbevo.pubnxtapp

import androidx.navigation.NavDirections

class NavigationBookShelfGroupDirections private constructor() {
  companion object {
    /**
     * The position default repeats the one in MobileNavigationDirections; if one default changes
     * and the other does not, omitting the argument gives different results depending on which
     * class the caller uses.
     */
    fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
        MobileNavigationDirections.actionNavigationGoToBookShelf(position)

    fun actionNavigationGoToWeeklyContents(): NavDirections =
        MobileNavigationDirections.actionNavigationGoToWeeklyContents()

    fun actionNavigationGoToTitleInformationFragment(): NavDirections =
        MobileNavigationDirections.actionNavigationGoToTitleInformationFragment()

    fun actionNavigationGoToMyPageFragment(): NavDirections =
        MobileNavigationDirections.actionNavigationGoToMyPageFragment()

    fun actionNavigationGoToSpecialFeature(): NavDirections =
        MobileNavigationDirections.actionNavigationGoToSpecialFeature()

    fun actionNavigationGoToContentCassetteDetail(): NavDirections =
        MobileNavigationDirections.actionNavigationGoToContentCassetteDetail()
  }
}
