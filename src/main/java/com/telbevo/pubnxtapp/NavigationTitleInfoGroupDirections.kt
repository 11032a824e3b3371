/*
 * Exposes the six navigation actions by delegating every call to MobileNavigationDirections, so
 * the action ids and argument Bundle are built in that one class.
 */
package com.telbevo.pubnxtapp

import androidx.navigation.NavDirections

class NavigationTitleInfoGroupDirections private constructor() {
  companion object {
    /**
     * The default position repeats the MobileNavigationDirections default; changing only one would
     * make omitted-argument calls differ depending on which class they go through.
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
