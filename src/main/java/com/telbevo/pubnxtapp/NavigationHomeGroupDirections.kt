/*
 * Offers the six navigation actions by forwarding each call unchanged to
 * MobileNavigationDirections, so every action id and argument Bundle comes from that class.
 */
package com.telbevo.pubnxtapp

import androidx.navigation.NavDirections

class NavigationHomeGroupDirections private constructor() {
  companion object {
    /**
     * The default here copies MobileNavigationDirections' default, so both must change together
     * for callers that omit position to behave alike.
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
