/*
 * Builds the NavDirections objects that the ranking screen hands to a NavController. Each action
 * pairs a navigation action id with a Bundle of arguments. Private data classes hold the argument
 * values and build the Bundle only when arguments is read, so a bad argument type fails at
 * navigation time, not when the direction is created. The outer constructor is private, so the
 * companion's factory functions are the only way in. Shared actions are forwarded to
 * NavigationMyPageGroupDirections unchanged.
 */
package com.telbevo.pubnxtapp.features.ranking.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

class RankingFragmentDirections private constructor() {
    /**
     * Direction to the search screen that carries one search word under the key "word".
     */
    private data class ActionRankingFragmentToSearchFragment(
        val word: String
    ) : NavDirections {
        /**
         * A new Bundle is built on every call, so callers never share or change one another's
         * arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("word", this.word)
            return result
        }
        override val actionId: Int = R.id.action_rankingFragment_to_SearchFragment
    }

    /**
     * Direction to the title information screen; both tab-related values fall back to
     * NODESIGNATION when the caller leaves them out.
     */
    private data class ActionRankingFragmentToTitleInformationFragment(
        val titleId: TitleMiniModel,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // The class is checked at runtime rather than by type, so a TitleMiniModel that
            // implements neither interface compiles fine and only throws when navigation reads the
            // arguments.
            if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                result.putParcelable("titleId", this.titleId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                result.putSerializable("titleId", this.titleId as Serializable)
            } else {
                throw UnsupportedOperationException(TitleMiniModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A Kotlin enum extends java.lang.Enum, which implements Serializable, so this goes to
            // putSerializable unless the enum also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            }
            // tabPosition is stored under its own key by the same rule, independently of type.
            if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                result.putParcelable("tabPosition", this.tabPosition as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                result.putSerializable("tabPosition", this.tabPosition as Serializable)
            }
            return result
        }
        override val actionId: Int = R.id.action_rankingFragment_to_TitleInformationFragment
    }

    companion object {
        /**
         * This is the only way to build this direction; omitted tab values take the defaults
         * declared on the data class.
         */
        fun actionRankingFragmentToTitleInformationFragment(
            titleId: TitleMiniModel,
            type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
            tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
        ): NavDirections = ActionRankingFragmentToTitleInformationFragment(titleId, type,
                tabPosition)

        fun actionRankingFragmentToSearchFragment(word: String): NavDirections =
                ActionRankingFragmentToSearchFragment(word)

        /**
         * The default is the resource id R.integer.library_contents_type_reading_history itself,
         * not the integer value that resource holds.
         */
        fun actionNavigationGoToBookShelf(position:
            Int = R.integer.library_contents_type_reading_history):
                NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToBookShelf(position)

        /**
         * These factories take no arguments and return the shared group directions as they are.
         */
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
