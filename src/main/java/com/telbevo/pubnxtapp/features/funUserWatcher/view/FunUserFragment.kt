/*
 * Reacts to two LiveData streams from a ViewModel held by the host activity. The user-info
 * observer treats the user as logged in when either the fun user ID or the guest ID is non-empty.
 * The error observer passes each code to BladeApiResultHandler, acts on its verdict, then blanks
 * the error's message and code.
 */
package com.telbevo.pubnxtapp.features.funUserWatcher.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel.FunUserWatcherViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FunUserFragment : Hilt_FunUserFragment() {

    /**
     * Scoped to the activity, so other fragments in it share this instance and its LiveData.
     */
    private val viewModel: FunUserWatcherViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userInfo.observe(viewLifecycleOwner) { result ->
            result.let { userInfoModel ->

                // ユーザIDがある場合
                val isLogedIn =
                    (userInfoModel.loginInfo.funUserId.isNotEmpty()) ||
                    (userInfoModel.loginInfo.guestId.isNotEmpty()) // ゲストユーザ判定
                if (isLogedIn) {
                } else {
                }
            }
        }
        viewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            BladeApiResultHandler(requireContext()).handle(errorCode) { result ->
                when {
                    // Only the first matching branch runs, so logout wins when both flags are set.
                    result.shouldLogout -> UserUtil.logout(requireContext())
                    result.shouldPopBackStack -> findNavController().popBackStack()
                }
            }
            // エラー内容をリセット
            viewModel.errorCode.value?.message = ""
            // Fields are cleared in place without posting a new value, so observers are not
            // re-triggered by the reset.
            viewModel.errorCode.value?.code = ""

        }

    }
}
