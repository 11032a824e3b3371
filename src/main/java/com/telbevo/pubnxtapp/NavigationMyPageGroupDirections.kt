/*
 * Forwards each of the six navigation actions to MobileNavigationDirections, adding no logic of
 * its own, so ids and argument keys stay defined in a single class.
 */
package com.telbevo.pubnxtapp

import androidx.navigation.NavDirections

class NavigationMyPageGroupDirections private constructor() {
  companion object {
    /**
     * The default position duplicates the one in MobileNavigationDirections; keep the two
     * identical so omitting it yields the same Bundle.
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
