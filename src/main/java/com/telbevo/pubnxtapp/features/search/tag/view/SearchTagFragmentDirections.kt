/*
 * Builds the navigation actions available from the tag search screen. The one local action, to the
 * title information screen, is a private data class that supplies a fixed action id and packs its
 * arguments into a Bundle. The remaining factories forward to NavigationTitleInfoGroupDirections
 * and return whatever it builds. The class itself is never instantiated, so callers only use the
 * companion functions, each of which yields a NavDirections.
 */
package com.telbevo.pubnxtapp.features.search.tag.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

class SearchTagFragmentDirections private constructor() {
    /**
     * Private, so the companion factory is the only way to obtain one. Both tab-related values
     * default to NODESIGNATION when omitted.
     */
    private data class ActionSearchTagFragmentToTitleInformationFragment(
        val titleId: TitleMiniModel,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchTagFragment_to_titleInformationFragment

        /**
         * A new Bundle is built on every read, so changes a caller makes to a returned Bundle do
         * not carry over to later reads. The "titleId" key holds the whole TitleMiniModel object.
         */
        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    result.putParcelable("titleId", this.titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    result.putSerializable("titleId", this.titleId as Serializable)
                } else {
                    throw UnsupportedOperationException(TitleMiniModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike titleId, these two keys have no throwing branch. Each value is stored
                // only when TitleInformationTabSelectType implements Parcelable or Serializable,
                // under the same key as its property name.
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putParcelable("tabPosition", this.tabPosition as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putSerializable("tabPosition", this.tabPosition as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * Passing only a model yields a direction whose "type" and "tabPosition" are both
         * NODESIGNATION.
         */
        fun actionSearchTagFragmentToTitleInformationFragment(
            titleId: TitleMiniModel,
            type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
            tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
        ): NavDirections = ActionSearchTagFragmentToTitleInformationFragment(titleId, type, tabPosition)

        /**
         * The position argument is forwarded unchanged. When the caller passes nothing, the
         * resource constant shown is used as the value.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history):
            NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

        /**
         * Like the functions below it, this forwards with no arguments, so its action id and
         * arguments come entirely from NavigationTitleInfoGroupDirections.
         */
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
