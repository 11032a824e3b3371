/*
 * Supplies the six navigation actions by forwarding each call to MobileNavigationDirections, which
 * alone defines the action ids and builds the Bundle under the "position" key.
 */
package com.telbevo.pubnxtapp

import androidx.navigation.NavDirections

class NavigationWeeklyContentsGroupDirections private constructor() {
  companion object {
    /**
     * The default position mirrors the one in MobileNavigationDirections; if they drift apart,
     * calls that omit the argument open the book shelf at different positions.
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
