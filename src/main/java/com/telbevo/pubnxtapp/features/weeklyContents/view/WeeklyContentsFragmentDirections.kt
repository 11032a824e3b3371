/*
 * Builds the navigation actions available from the weekly contents screen as NavDirections that a
 * NavController can follow. The title information action carries a TitleMiniModel and two
 * TitleInformationTabSelectType values. They are packed into a Bundle under "titleId", "type" and
 * "tabPosition" only when arguments is read. The other actions forward to
 * NavigationWeeklyContentsGroupDirections, so their ids and arguments are defined there. The
 * private constructor leaves the companion object as the only entry point.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationWeeklyContentsGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

class WeeklyContentsFragmentDirections private constructor() {
    /**
     * Private, so callers reach it only through the factory below and see plain NavDirections; as
     * a data class, actions with equal arguments compare equal.
     */
    private data class ActionWeeklyContentsToTitleInformationFragment(
        val titleId: TitleMiniModel,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
    ) : NavDirections {
        override val actionId: Int = R.id.action_weeklyContents_to_titleInformationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
                get() {
                    // A fresh Bundle is built on every read of arguments, so changing a returned
                    // Bundle does not affect the action.
                    val result = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                        result.putParcelable("titleId", this.titleId as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                        result.putSerializable("titleId", this.titleId as Serializable)
                    } else {
                        // titleId has no default, so failing to store it throws. type and
                        // tabPosition below are instead left out of the Bundle when neither
                        // interface applies.
                        throw UnsupportedOperationException(TitleMiniModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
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
         * With both tab values defaulting to NODESIGNATION, calling this with only a model yields
         * a Bundle holding the model plus NODESIGNATION under "type" and "tabPosition", provided
         * that enum is Parcelable or Serializable.
         */
        fun actionWeeklyContentsToTitleInformationFragment(
            titleId: TitleMiniModel,
            type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
            tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        ): NavDirections = ActionWeeklyContentsToTitleInformationFragment(titleId, type, tabPosition)

        /**
         * Group Action
         */
        fun actionNavigationGoToBookShelf(
            position: Int = R.integer.library_contents_type_reading_history,
        ): NavDirections =
            NavigationWeeklyContentsGroupDirections.actionNavigationGoToBookShelf(position)
        /**
         * These take no arguments and return the group's action unchanged, so code holding only
         * this class can reach the group-wide destinations.
         */
        fun actionNavigationGoToWeeklyContents(): NavDirections =
            NavigationWeeklyContentsGroupDirections.actionNavigationGoToWeeklyContents()
        fun actionNavigationGoToTitleInformationFragment(): NavDirections =
            NavigationWeeklyContentsGroupDirections.actionNavigationGoToTitleInformationFragment()
        fun actionNavigationGoToMyPageFragment(): NavDirections =
            NavigationWeeklyContentsGroupDirections.actionNavigationGoToMyPageFragment()
        fun actionNavigationGoToSpecialFeature(): NavDirections =
            NavigationWeeklyContentsGroupDirections.actionNavigationGoToSpecialFeature()
        fun actionNavigationGoToContentCassetteDetail(): NavDirections =
            NavigationWeeklyContentsGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
