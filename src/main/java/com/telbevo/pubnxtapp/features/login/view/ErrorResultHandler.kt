/*
 * Handles an API error result for the login fragment by passing the model to
 * BladeApiResultHandler. It then acts on the result type it gets back, either by logging the user
 * out or by popping the navigation back stack. Afterwards it blanks the stored error code and
 * message.
 */
package com.telbevo.pubnxtapp.features.login.view

import androidx.navigation.fragment.findNavController
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.util.UserUtil

/** エラー取得ハンドリング */
class ErrorResultHandler(private val fragment: LoginFragment) : (ErrorResultModel?) -> Unit {
    override fun invoke(model: ErrorResultModel?) {
        val handler = BladeApiResultHandler(fragment.requireContext())
        handler.handle(model!!) { resultType ->
            when {
                // The first matching branch wins, so logout takes precedence: a result that asks
                // for both never pops the back stack.
                resultType.shouldLogout -> {
                    UserUtil.logout(fragment.requireContext())
                }
                resultType.shouldPopBackStack -> {
                    fragment.findNavController().popBackStack()
                }
            }
        }
        // Blanks message and code in place on the current error object; when there is no value,
        // nothing is changed.
        fragment.userViewModel.errorCode.value?.message = ""
        fragment.userViewModel.errorCode.value?.code = ""
    }
}
