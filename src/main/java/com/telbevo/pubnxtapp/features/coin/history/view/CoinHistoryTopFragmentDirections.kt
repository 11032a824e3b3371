/*
 * Exposes this fragment's navigation actions by forwarding each one to
 * NavigationMyPageGroupDirections, so the fragment uses the my-page group's shared actions. The
 * private constructor leaves the companion functions as the only entry point.
 */
package com.telbevo.pubnxtapp.features.coin.history.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class CoinHistoryTopFragmentDirections private constructor() {
  companion object {
    /**
     * When no position is given, R.integer.library_contents_type_reading_history is passed through
     * unchanged as the bookshelf position.
     */
    fun actionNavigationGoToBookShelf(
        position: Int = R.integer.library_contents_type_reading_history): NavDirections =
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
