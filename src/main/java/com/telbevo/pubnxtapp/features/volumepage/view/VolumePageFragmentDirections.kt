/*
 * Builds the navigation actions that lead away from the volume page, pairing each navigation
 * action ID with a Bundle of arguments for its destination. Three private data classes implement
 * NavDirections for actions that take arguments, and each builds its Bundle from its fields when
 * asked. The companion object is the only way in: it either builds one of these classes or hands
 * off to the shared NavigationVolumePageGroupDirections for actions with no arguments. Callers get
 * a NavDirections back and give it to the navigation controller.
 */
package com.telbevo.pubnxtapp.features.volumepage.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationVolumePageGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so all access goes through the
 * companion object.
 */
class VolumePageFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same title and tab values compare as equal.
     */
    private data class ActionNavigationVolumeListToTitleInformationFragment(
        val titleId: TitleMiniModel,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_navigation_volume_list_to_titleInformationFragment

        /**
         * Each read of arguments builds a new Bundle, so changing one returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The type checks run on the declared class, not on the runtime value, so the
                // branch taken is the same for every call.
                if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    result.putParcelable("titleId", titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    result.putSerializable("titleId", titleId as Serializable)
                } else {
                    // The exception is thrown when arguments is read, not when the action is
                    // built, so a TitleMiniModel that is neither Parcelable nor Serializable fails
                    // only at navigation time.
                    throw
                        UnsupportedOperationException(TitleMiniModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike titleId, there is no else branch here, so if the enum type were neither
                // Parcelable nor Serializable, the type key would simply be left out.
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                }
                // tabPosition is stored under its own key, separate from type, even though both
                // have the same enum type and the same NODESIGNATION default.
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putParcelable("tabPosition", tabPosition as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putSerializable("tabPosition", tabPosition as Serializable)
                }
                return result
            }
    }
    private data class ActionNavigationVolumeListToContentCassetteDetail(
        val contentCassetteId: String,
        val contentCassetteName: String = "",
        val tabType: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_navigation_volume_list_to_content_cassette_detail

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Both strings are always written, and the name falls back to an empty string when
                // the caller leaves it out.
                result.putString("contentCassetteId", contentCassetteId)
                result.putString("contentCassetteName", contentCassetteName)
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putParcelable("tabType", tabType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    result.putSerializable("tabType", tabType as Serializable)
                }
                return result
            }
    }
    private data class ActionNavigationVolumeListToSearchFragment(
        val word: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_volume_list_to_searchFragment

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The search word is passed unchanged, and an empty word is still written under
                // the word key.
                result.putString("word", word)
                return result
            }
    }
    companion object {
        /**
         * The default position is the generated R.integer identifier itself, passed straight
         * through without reading its value from resources.
         */
        fun actionNavigationGoToBookShelf(
            position: Int = R.integer.library_contents_type_reading_history
        ): NavDirections =
                NavigationVolumePageGroupDirections.actionNavigationGoToBookShelf(position)

        fun actionNavigationGoToWeeklyContents(): NavDirections =
                NavigationVolumePageGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections =
                NavigationVolumePageGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections =
                NavigationVolumePageGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections =
                NavigationVolumePageGroupDirections.actionNavigationGoToSpecialFeature()

        /**
         * This group action carries no arguments, while
         * actionNavigationVolumeListToContentCassetteDetail below sends the cassette ID, name and
         * tab type.
         */
        fun actionNavigationGoToContentCassetteDetail(): NavDirections =
                NavigationVolumePageGroupDirections.actionNavigationGoToContentCassetteDetail()

        /**
         * Leaving out type and tabPosition sends NODESIGNATION for both, so the destination still
         * receives every argument key.
         */
        fun actionNavigationVolumeListToTitleInformationFragment(
            titleId: TitleMiniModel,
            type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
            tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
        ): NavDirections =
                ActionNavigationVolumeListToTitleInformationFragment(titleId, type, tabPosition)

        fun actionNavigationVolumeListToContentCassetteDetail(
            contentCassetteId: String,
            contentCassetteName: String = "",
            tabType: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
        ): NavDirections =
                ActionNavigationVolumeListToContentCassetteDetail(contentCassetteId, contentCassetteName, tabType)

        fun actionNavigationVolumeListToSearchFragment(word: String): NavDirections =
                ActionNavigationVolumeListToSearchFragment(word)
    }
}
