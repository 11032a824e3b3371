/*
 * Builds the Navigation library's NavDirections objects for each destination reachable from the
 * home screen. Each private data class pairs a fixed action ID with the arguments it packs into a
 * Bundle, and the companion's factory functions are the only way to obtain them. Actions shared
 * across the home navigation group are delegated to NavigationHomeGroupDirections, and an action
 * without arguments uses ActionOnlyNavDirections. Because the holders are data classes, two
 * directions built with equal arguments compare equal.
 */
package com.telbevo.pubnxtapp.features.home.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationHomeGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UserFlow
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, and callers reach everything
 * through the companion object.
 */
class HomeFragmentDirections private constructor() {
    /**
     * Carries the title to open plus two tab selectors. Both selectors fall back to NODESIGNATION
     * when the caller omits them.
     */
    private data class ActionNavigationHomeToTitleInformationFragment(
        val titleId: TitleMiniModel,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_titleInformationFragment

        /**
         * The getter builds a new Bundle on every read. The result always reflects the current
         * property values, and a caller that changes the returned Bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
        // The check runs on the declared class, not on the instance, so the branch is the same for
        // every call. Parcelable is tested first, so a type implementing both interfaces is stored
        // as a Parcelable. If it implements neither, the exception is thrown when arguments is
        // read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            putParcelable("titleId", this@ActionNavigationHomeToTitleInformationFragment.titleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
            putSerializable("titleId", this@ActionNavigationHomeToTitleInformationFragment.titleId as Serializable)
        } else {
            throw UnsupportedOperationException(TitleMiniModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This uses the same Parcelable-then-Serializable order as titleId. The key strings must
        // match the argument names the destination reads back.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            putParcelable("type", this@ActionNavigationHomeToTitleInformationFragment.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            putSerializable("type", this@ActionNavigationHomeToTitleInformationFragment.type as Serializable)
        }
        // The tab position goes under its own key, so the destination can tell it apart from
        // "type" even though both have the same type.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            putParcelable("tabPosition", this@ActionNavigationHomeToTitleInformationFragment.tabPosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            putSerializable("tabPosition", this@ActionNavigationHomeToTitleInformationFragment.tabPosition as Serializable)
        }
            }
    }

    /**
     * Only the cassette ID is required. The name defaults to an empty string and the tab type
     * defaults to NODESIGNATION.
     */
    private data class ActionNavigationHomeToContentCassetteDetail(
        val contentCassetteId: String,
        val contentCassetteName: String = "",
        val tabType: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_content_cassette_detail

        override val arguments: Bundle
            get() = Bundle().apply {
        // Both strings are always written, so the destination finds the name key even when the
        // caller relied on the empty default.
        putString("contentCassetteId", this@ActionNavigationHomeToContentCassetteDetail.contentCassetteId)
        putString("contentCassetteName", this@ActionNavigationHomeToContentCassetteDetail.contentCassetteName)
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            putParcelable("tabType", this@ActionNavigationHomeToContentCassetteDetail.tabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            putSerializable("tabType", this@ActionNavigationHomeToContentCassetteDetail.tabType as Serializable)
        }
            }
    }

    /**
     * Carries the search word that the search screen receives under the key "word".
     */
    private data class ActionNavigationHomeToSearchFragment(
        val word: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_searchFragment

        override val arguments: Bundle
            get() = Bundle().apply {
        putString("word", this@ActionNavigationHomeToSearchFragment.word)
            }
    }

    /**
     * loginToken is nullable. The two flags default to false, so a plain call builds an ordinary
     * login with no purchase or return-to-previous behaviour requested.
     */
    private data class ActionNavigationHomeToLoginFragment(
        val loginToken: String?,
        val fromPurchaseVolume: Boolean = false,
        val shouldReturnPrevScreen: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_loginFragment

        override val arguments: Bundle
            get() = Bundle().apply {
        // putString accepts a null value, so the "loginToken" key is present in the Bundle even
        // when the token is null.
        putString("loginToken", this@ActionNavigationHomeToLoginFragment.loginToken)
        putBoolean("fromPurchaseVolume", this@ActionNavigationHomeToLoginFragment.fromPurchaseVolume)
        putBoolean("shouldReturnPrevScreen",
                this@ActionNavigationHomeToLoginFragment.shouldReturnPrevScreen)
            }
    }

    /**
     * Carries the ID of the notification page to show, stored as an Int rather than a string.
     */
    private data class ActionNavigationHomeToNotificationsDetailFragment(
        val infoPageId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_NotificationsDetailFragment

        override val arguments: Bundle
            get() = Bundle().apply {
        putInt("infoPageId", this@ActionNavigationHomeToNotificationsDetailFragment.infoPageId)
            }
    }

    private data class ActionNavigationHomeToSpecialFeature(
        val specialFeatureId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_SpecialFeature

        override val arguments: Bundle
            get() = Bundle().apply {
            // The feature ID is stored as a string under "specialFeatureId", the key the
            // special-feature destination reads.
            putString("specialFeatureId", this@ActionNavigationHomeToSpecialFeature.specialFeatureId)
        }
    }

    /**
     * Neither argument has a default, so every caller must state the user flow and whether the
     * checkbox is shown.
     */
    private data class ActionNavigationHomeToMissionDialogFragment(
        val userFlow: UserFlow,
        val notDispCheckbox: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_missionDialogFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // This follows the same rule as titleId. A UserFlow that is neither Parcelable nor
                // Serializable makes reading arguments throw, and notDispCheckbox is then never
                // written.
                if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    putParcelable("userFlow", this@ActionNavigationHomeToMissionDialogFragment.userFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
                    putSerializable("userFlow", this@ActionNavigationHomeToMissionDialogFragment.userFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(UserFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The boolean is written last, after the user flow has been stored successfully.
                putBoolean("notDispCheckbox", this@ActionNavigationHomeToMissionDialogFragment.notDispCheckbox)
            }
    }

    /**
     * Each factory returns the NavDirections interface, so the private holder classes never leak
     * to callers. The default values here mirror the constructor defaults.
     */
    companion object {
        fun actionNavigationHomeToTitleInformationFragment(titleId: TitleMiniModel, type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION, tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION): NavDirections = ActionNavigationHomeToTitleInformationFragment(titleId, type, tabPosition)
        /**
         * Delegates to the group-level action and passes the position straight through without
         * reading or converting it.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections = NavigationHomeGroupDirections.actionNavigationGoToBookShelf(position)
        fun actionNavigationGoToWeeklyContents(): NavDirections = NavigationHomeGroupDirections.actionNavigationGoToWeeklyContents()
        fun actionNavigationGoToTitleInformationFragment(): NavDirections = NavigationHomeGroupDirections.actionNavigationGoToTitleInformationFragment()
        fun actionNavigationHomeToContentCassetteDetail(contentCassetteId: String, contentCassetteName: String = "", tabType: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION): NavDirections = ActionNavigationHomeToContentCassetteDetail(contentCassetteId, contentCassetteName, tabType)
        fun actionNavigationGoToMyPageFragment(): NavDirections = NavigationHomeGroupDirections.actionNavigationGoToMyPageFragment()
        fun actionNavigationHomeToSearchFragment(word: String): NavDirections = ActionNavigationHomeToSearchFragment(word)
        fun actionNavigationHomeToLoginFragment(loginToken: String?, fromPurchaseVolume: Boolean = false, shouldReturnPrevScreen: Boolean = false): NavDirections = ActionNavigationHomeToLoginFragment(loginToken, fromPurchaseVolume, shouldReturnPrevScreen)
        fun actionNavigationGoToSpecialFeature(): NavDirections = NavigationHomeGroupDirections.actionNavigationGoToSpecialFeature()
        /**
         * The group-level variants take no arguments, unlike the home-specific
         * actionNavigationHomeToContentCassetteDetail, which needs a cassette ID.
         */
        fun actionNavigationGoToContentCassetteDetail(): NavDirections = NavigationHomeGroupDirections.actionNavigationGoToContentCassetteDetail()
        fun actionNavigationHomeToNotificationsDetailFragment(
            infoPageId: Int
        ): NavDirections = ActionNavigationHomeToNotificationsDetailFragment(infoPageId)

        /**
         * The ranking screen needs no arguments, so ActionOnlyNavDirections supplies only the
         * action ID with an empty Bundle.
         */
        fun actionNavigationHomeToRanking(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_home_to_Ranking)

        /**
         * This differs from actionNavigationGoToSpecialFeature in using the home-specific action
         * and passing the feature ID.
         */
        fun actionNavigationHomeToSpecialFeature(specialFeatureId: String): NavDirections = ActionNavigationHomeToSpecialFeature(specialFeatureId)

        /**
         * Wraps both values in the mission-dialog holder. Serialization of userFlow is deferred
         * until the navigator reads the arguments.
         */
        fun actionNavigationHomeToMissionDialogFragment(
            userFlow: UserFlow,
            notDispCheckbox: Boolean
        ): NavDirections = ActionNavigationHomeToMissionDialogFragment(userFlow, notDispCheckbox)
    }
}
