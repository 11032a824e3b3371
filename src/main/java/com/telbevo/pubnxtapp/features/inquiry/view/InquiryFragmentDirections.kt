/*
 * Exposes, as companion functions, the shared my-page navigation actions for use from
 * InquiryFragment, each delegating unchanged to NavigationMyPageGroupDirections. The private
 * constructor means the class is never instantiated; only the companion is used.
 */
package com.telbevo.pubnxtapp.features.inquiry.view

import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class InquiryFragmentDirections private constructor() {
    companion object {
        /**
         * When no position is given, the default passed on is the identifier
         * R.integer.library_contents_type_reading_history.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history) =
            NavigationMyPageGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents() =
            NavigationMyPageGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment() =
            NavigationMyPageGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment() =
            NavigationMyPageGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature() =
            NavigationMyPageGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail() =
            NavigationMyPageGroupDirections.actionNavigationGoToContentCassetteDetail()
    }

}
