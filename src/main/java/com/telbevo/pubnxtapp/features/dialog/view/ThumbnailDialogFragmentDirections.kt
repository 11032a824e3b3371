/*
 * Exposes the navigation actions reachable from the thumbnail dialog. Each one forwards to the
 * same-named action in NavigationTitleInfoGroupDirections, so that shared group defines the
 * destinations and their arguments.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ThumbnailDialogFragmentDirections private constructor() {
  companion object {
    /**
     * The default is the resource identifier R.integer.library_contents_type_reading_history,
     * which is forwarded unchanged as the position.
     */
    fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history):
        NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

    fun actionNavigationGoToWeeklyContents(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToWeeklyContents()

    fun actionNavigationGoToTitleInformationFragment(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToTitleInformationFragment()

    fun actionNavigationGoToMyPageFragment(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToMyPageFragment()

    fun actionNavigationGoToSpecialFeature(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToSpecialFeature()

    fun actionNavigationGoToContentCassetteDetail(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToContentCassetteDetail()
  }
}
