/*
 * Navigation directions for the content-license screen, where every action delegates to the shared
 * NavigationMyPageGroupDirections, so destinations and arguments are defined there and this object
 * only re-exposes them.
 */
package com.telbevo.pubnxtapp.features.tos.view

import androidx.navigation.NavDirections

import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

/**
 * The constructor is private, so only the companion's factory functions are used.
 */
class ContentLicenseFragmentDirections private constructor() {
  companion object {
    /**
     * The default position is the resource ID of the reading-history integer, not the integer's
     * value, and it is passed through unchanged.
     */
    fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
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
