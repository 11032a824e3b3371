/*
 * Forwards each of the six navigation actions to MobileNavigationDirections without change, so the
 * resulting NavDirections are identical to calling that class directly.
 */
package com.telbevo.pubnxtapp

import androidx.navigation.NavDirections

class NavigationVolumePageGroupDirections private constructor() {
  companion object {
    /**
     * The default position is copied from MobileNavigationDirections; the two must stay equal so a
     * call that omits it builds the same Bundle either way.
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
