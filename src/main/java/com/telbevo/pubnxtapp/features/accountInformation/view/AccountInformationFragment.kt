/*
 * Shows the account information screen as Compose content and links it to two view models. The
 * fragment-scoped view model supplies the screen state and error values. The activity-scoped view
 * model receives the processing flag raised on logout. In onCreateView, error observers pass each
 * failure to a handler and then clear it, which either logs the user out or leaves the screen.
 * onResume records a screen view and asks the view model to check the member again each time the
 * screen is shown.
 */
package com.telbevo.pubnxtapp.features.accountInformation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telbevo.pubnxtapp.MainViewModel
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.common.error.FunApiResultHandler
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.accountInformation.viewModel.AccountInformationViewModel
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventAccountInfo
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * アカウント情報
 */
@AndroidEntryPoint(Fragment::class)
class AccountInformationFragment : Hilt_AccountInformationFragment() {
    internal val viewModel: AccountInformationViewModel by viewModels()
    /**
     * Shared with the host activity, so the processing flag set on logout is visible outside this
     * fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * ログアウトボタンがクリックされた時のコールバック
     */
    private val logoutButtonCallback: () -> Unit = {
        mainViewModel.applyProcessing(true)
        // Firebaseログ送信(UI操作)
        FirebaseEventAccountInfo.tapLogoutButton()
        viewModel.logout()
    }

    /**
     * 退会リンクがクリックされた時のコールバック
     */
    private val withdrawalTextLinkCallback: () -> Unit = {
        // Firebaseログ送信(UI操作)
        FirebaseEventAccountInfo.tapQuitLink()
        val action =
            AccountInformationFragmentDirections.actionAccountInformationFragmentToWithDrawalFragment()
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // エラーメッセージ（Fun API）の表示
        viewModel.funApiErrorCode.observe(viewLifecycleOwner) {
            // The handler reports the error for this result, then its callback picks the exit: log
            // out, or otherwise always pop back to the previous screen.
            FunApiResultHandler(requireContext()).handle(
                resultModel = it,
            ) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(this.requireContext())
                } else {
                    findNavController().popBackStack()
                }
            }
            // Clearing after handling keeps the observer from handling the same code again when
            // LiveData re-delivers its latest value to a new view lifecycle.
            viewModel.clearFunApiErrorCode()
        }

        // エラーメッセージ（Blade API）の表示
        viewModel.exception.observe(viewLifecycleOwner) {
            // A null value carries no error, so nothing is shown and nothing is cleared.
            if (it == null) return@observe

            BladeApiErrorHandler(requireContext()).handle(
                exception = it,
            ) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(this.requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            viewModel.clearException()
        }
        // ヘッダーのセット
        centeringHeaderSet(
            title = getString(R.string.account_information),
            isClose = true
        )

        // The ComposeView is the fragment's entire view, so the header set above is the only part
        // outside Compose.
        return ComposeView(requireContext()).apply {
            // ビューツリーのライフサイクルが破棄されたときに、Compose コンポジションも破棄
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                MaterialTheme {
                    AccountInformationContent(
                        viewModel = viewModel,
                        logoutButtonCallback = logoutButtonCallback,
                        withdrawalTextLinkCallback = withdrawalTextLinkCallback,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.screenViewEvent(ScreenClass.ACCOUNT_INFO)
        // Runs on every resume, so member data is checked again after returning from another
        // screen, not just on first display.
        viewModel.checkMember()
    }
}
