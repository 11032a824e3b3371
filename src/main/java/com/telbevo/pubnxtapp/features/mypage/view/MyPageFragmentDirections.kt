/*
 * Builds the NavDirections objects that the my-page screen hands to the navigation controller,
 * each pairing an action id from R.id with a Bundle of arguments. Actions without arguments use
 * ActionOnlyNavDirections. The login and mission-dialog actions use private data classes that
 * write named keys, which the target destinations read back by the same names in the navigation
 * graph. The group-wide actions are delegated to NavigationMyPageGroupDirections.
 */
package com.telbevo.pubnxtapp.features.mypage.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UserFlow
import java.io.Serializable

/**
 * The constructor is private because callers need no instance and only use the companion
 * factories.
 */
class MyPageFragmentDirections private constructor() {
    private data class ActionMyPageFragmentToLoginFragment(
            val loginToken: String?,
            val fromPurchaseVolume:Boolean = false,
            val shouldReturnPrevScreen:Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_myPageFragment_to_loginFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments get() = Bundle().apply {
            // Bundle.putString accepts null, so a null loginToken is stored under its key rather
            // than left out of the Bundle.
            putString("loginToken", this@ActionMyPageFragmentToLoginFragment.loginToken)
            putBoolean("fromPurchaseVolume", this@ActionMyPageFragmentToLoginFragment.fromPurchaseVolume)
            putBoolean("shouldReturnPrevScreen", this@ActionMyPageFragmentToLoginFragment.shouldReturnPrevScreen)
        }
    }

    private data class ActionMyPageFragmentToMissionDialogFragment(
            val userFlow: UserFlow,
            val notDispCheckbox: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_myPageFragment_to_missionDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments get() = Bundle().apply {
            // Chooses how to store userFlow from UserFlow's type at runtime, trying Parcelable
            // first and then Serializable. A Kotlin enum class is Serializable, so an enum would
            // take the second branch.
            if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java)) {
                putParcelable("userFlow", this@ActionMyPageFragmentToMissionDialogFragment.userFlow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
                putSerializable("userFlow", this@ActionMyPageFragmentToMissionDialogFragment.userFlow as Serializable)
            } else {
                // This is thrown only when getArguments is called, which happens when the
                // navigation is performed, not when the directions object is created.
                throw UnsupportedOperationException(UserFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("notDispCheckbox", this@ActionMyPageFragmentToMissionDialogFragment.notDispCheckbox)
        }
    }

    companion object {
        fun actionMyPageFragmentToPurchaseCoinFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragment_to_purchaseCoinFragment)

        /**
         * fromPurchaseVolume and shouldReturnPrevScreen default to false, matching the data class
         * defaults, so callers may pass only the token.
         */
        fun actionMyPageFragmentToLoginFragment(
                loginToken: String?,
                fromPurchaseVolume:Boolean = false,
                shouldReturnPrevScreen:Boolean = false
        ): NavDirections = ActionMyPageFragmentToLoginFragment(
                loginToken,
                fromPurchaseVolume,
                shouldReturnPrevScreen
        )

        fun actionMyPageFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragment_to_homeFragment)

        fun actionMyPageFragmentToCoinHistoryTopFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragment_to_coinHistoryTopFragment)

        fun actionMyPageFragmentToInquiryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragment_to_inquiryFragment)

        fun actionMyPageFragmentToAccountInformationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragment_to_accountInformationFragment)

        fun actionMyPageFragmentToTosFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragment_to_TosFragment)

        fun actionMyPageFragmentToNotificationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myPageFragment_to_NotificationFragment)

        fun actionMyPageFragmentToMissionDialogFragment(
                userFlow: UserFlow,
                notDispCheckbox: Boolean
        ): NavDirections = ActionMyPageFragmentToMissionDialogFragment(
                userFlow,
                notDispCheckbox
        )

        /**
         * The default position is the resource identifier
         * R.integer.library_contents_type_reading_history itself, passed unchanged to
         * NavigationMyPageGroupDirections.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history
        ): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToBookShelf(position)

        /**
         * These forwarders expose the group-wide actions of NavigationMyPageGroupDirections under
         * this fragment's directions class and add no arguments of their own.
         */
        fun actionNavigationGoToWeeklyContents(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToWeeklyContents()

        fun actionNavigationGoToTitleInformationFragment(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToTitleInformationFragment()

        fun actionNavigationGoToMyPageFragment(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToMyPageFragment()

        fun actionNavigationGoToSpecialFeature(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToSpecialFeature()

        fun actionNavigationGoToContentCassetteDetail(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
