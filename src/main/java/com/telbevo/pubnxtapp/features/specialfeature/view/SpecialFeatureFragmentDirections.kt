/*
 * Builds the NavDirections the special feature screen uses to leave for other destinations. Most
 * factories just delegate to the shared NavigationTitleInfoGroupDirections actions. The move to
 * title information instead uses its own private action class, which carries a title model and two
 * tab-selection values. Callers only see the NavDirections interface, from which the navigation
 * controller reads actionId and arguments.
 */
package com.telbevo.pubnxtapp.features.specialfeature.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; the class only holds the companion
 * factories.
 */
class SpecialFeatureFragmentDirections private constructor() {
    /**
     * Being a data class, two directions built from equal title and tab values compare equal.
     */
    private data class ActionNavigationSpecialFeatureToTitleInformationFragment(
        val titleId: TitleMiniModel,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_special_feature_to_titleInformationFragment

        /**
         * Each read of arguments builds a new Bundle, and the keys "titleId", "type" and
         * "tabPosition" must match the argument names the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a model implementing both is
                // stored as Parcelable. If the model implements neither, reading arguments throws
                // UnsupportedOperationException rather than dropping the required title.
                if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    result.putParcelable("titleId", this.titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    result.putSerializable("titleId", this.titleId as Serializable)
                } else {
                    throw UnsupportedOperationException(TitleMiniModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike titleId, there is no else branch here. Kotlin enums are Serializable, so
                // unless the enum implements Parcelable the second branch stores it.
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                // tabPosition goes through the same check on its own, so it is written even when
                // it equals type.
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
         * The position value, defaulted or given, is forwarded unchanged to the shared group
         * action.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToSpecialFeature()

        /**
         * Both tab values default to NODESIGNATION, so a caller passing only titleId sends that
         * value under both keys.
         */
        fun actionNavigationSpecialFeatureToTitleInformationFragment(
            titleId: TitleMiniModel,
            type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
            tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
        ): NavDirections =
            ActionNavigationSpecialFeatureToTitleInformationFragment(
                titleId,
                type,
                tabPosition
            )

        /**
         * Like the other plain factories, this one takes no arguments and reuses the shared group
         * action.
         */
        fun actionNavigationGoToContentCassetteDetail(): NavDirections =
            NavigationTitleInfoGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
