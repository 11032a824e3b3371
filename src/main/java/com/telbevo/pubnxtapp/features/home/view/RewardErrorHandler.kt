/*
 * Turns a failed reward request into a follow-up action. BladeApiResultHandler receives the error
 * and calls back with a result type, and the callback then navigates to title information, logs
 * out or pops the back stack.
 */
package com.telbevo.pubnxtapp.features.home.view

import androidx.navigation.fragment.findNavController

import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.util.UserUtil

internal class RewardErrorHandler(
    private val fragment: HomeFragment,
    private val titleId: String
) : (ErrorResultModel) -> Unit {
    override fun invoke(error: ErrorResultModel) {
        // requireContext throws if the fragment is detached, so this must run while the fragment
        // is attached.
        val bladeApiResultHandler = BladeApiResultHandler(fragment.requireContext())
        bladeApiResultHandler.handle(error) { resultType ->
            when {
                resultType.shouldToTitleInformation -> {
                    val titleMiniModel = TitleMiniModel(titleId)
                    val action = HomeFragmentDirections.actionNavigationHomeToTitleInformationFragment(titleMiniModel)
                    fragment.findNavController().navigate(action)
                }
                resultType.shouldLogout -> UserUtil.logout(fragment.requireContext())
                resultType.shouldPopBackStack -> fragment.findNavController().popBackStack()
            }
        }
    }
}
