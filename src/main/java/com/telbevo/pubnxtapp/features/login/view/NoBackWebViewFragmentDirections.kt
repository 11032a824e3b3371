/*
 * Exposes the web view screen's navigation actions, each delegating unchanged to
 * NavigationVolumePageGroupDirections. Apart from that group, the functions match
 * LoginFragmentDirections one for one.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationVolumePageGroupDirections
import com.telbevo.pubnxtapp.R

/**
 * Cannot be instantiated, so callers use the companion functions directly.
 */
class NoBackWebViewFragmentDirections private constructor() {
    companion object {
        /**
         * position defaults to R.integer.library_contents_type_reading_history and is forwarded as
         * is.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections = NavigationVolumePageGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections = NavigationVolumePageGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections = NavigationVolumePageGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections = NavigationVolumePageGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections = NavigationVolumePageGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail(): NavDirections = NavigationVolumePageGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
