/*
 * Builds the my page screen: it inflates a view binding, hosts two Compose views (a login banner
 * and an account information row) and wires click listeners for the menu rows to navigation
 * actions, activities or dialogs. Its view model LiveData drives the display: login state switches
 * the banner, the separator and the account row target, coin data fills the balance fields, and
 * error codes go to API result handlers. Every observer is bound to viewLifecycleOwner and
 * registered before loadUserCoin and loadUserInfo are called. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.telbevo.pubnxtapp.features.mypage.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.telbevo.pubnxtapp.BuildConfig
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.RefundStatus
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.FunApiResultHandler
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.databinding.FragmentMyPageBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventMyPage
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseListener
import com.telbevo.pubnxtapp.features.dialog.view.DeleteDownloadContentDialog
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.login.listener.LogoutCallBack
import com.telbevo.pubnxtapp.features.mypage.viewmodel.MyPageViewModel
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.preference.view.SettingActivity
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewActivity
import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * As a MissionCloseListener, the fragment re-runs the coin load when a mission dialog is closed.
 */
@AndroidEntryPoint(Fragment::class)
class MyPageFragment : Hilt_MyPageFragment(), MissionCloseListener {

    /**
     * The binding is nulled in onDestroyView. Code that reads binding must therefore run while the
     * view exists, or the getter's !! throws.
     */
    private var _binding: FragmentMyPageBinding? = null
    private val binding get() = _binding!!
    /**
     * The view model is scoped to this fragment, so it survives view recreation but not removal of
     * the fragment.
     */
    private val viewModel: MyPageViewModel by viewModels()
    /**
     * The launcher is registered as a property initializer because registerForActivityResult must
     * be called before the fragment is created. Whatever result comes back, returning logs the my
     * page screen view again.
     */
    private val offerWallActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            AnalyticsManager.screenViewEvent(ScreenClass.MYPAGE)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentMyPageBinding.inflate(inflater, container, false)
        binding.loginBanner.setContent {
            MaterialTheme {
                LoginBanner()
            }
        }

        binding.accountInformationButton.setContent {
            MaterialTheme {
                Content(myPageViewModel = viewModel)
            }
        }
        // Runs before any data request below is issued.
        NetworkStatusManager(requireContext()).confirmOffline()
        // loadCoin must run after _binding is set, because its observer writes to binding views.
        loadCoin()
        setPurchaseCoinButtonListener()
        setCoinHistoryButtonListener()
        setSettingButtonListener()
        setTosButtonListener()
        setInquiryButtonListener()
        setFaqButtonListener()
        setNotificationsButtonListener()
        setOfferWallButtonListener()
        setDeleteDownloadContentButtonListener()

        // The bottom separator is shown only for a logged-in user and is removed from layout
        // otherwise.
        viewModel.isLoggedIn.observe(viewLifecycleOwner) {
            if (it) {
                binding.separatorBottom.visibility = View.VISIBLE
            } else {
                binding.separatorBottom.visibility = View.GONE
            }
        }

        // Only a true value acts. The steps run in order: the view model completes the logout, the
        // welcome flag is cleared so the welcome screen appears again, and logout listeners are
        // notified last.
        viewModel.isLoggedOut.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.completeLogout()
                // 退会後に出るウェルカム画面を再度出す
                WelcomeRepository().removeWelcomeCompleted(context = context)
                LogoutCallBack.notifyLogout()
            }
        }

        // ユーザー情報のエラー処理
        viewModel.errorCode.observe(viewLifecycleOwner) {
            // The when has no else branch, so a result with neither flag set triggers nothing
            // here. After handling, code and message are blanked on the same object without
            // posting a new value. A later view that re-observes therefore receives that object
            // with empty fields.
            val handler = BladeApiResultHandler(requireContext())
            handler.handle(it) { result ->
                when {
                    // ログアウト
                    result.shouldLogout -> UserUtil.logout(requireContext())
                    // 画面を戻るだけ
                    result.shouldPopBackStack -> findNavController().popBackStack()
                }
            }
            // 処理済みのエラー内容を空にしておく
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // FunApiエラーコードの監視
        viewModel.funApiErrorCode.observe(viewLifecycleOwner) {
            val handler = FunApiResultHandler(requireContext())
            handler.handle(it) { result ->
                when {
                    // ログアウトしてホームへ遷移
                    result.shouldLogout -> {
                        UserUtil.logout(requireContext())
                        // Unlike the user info error path, a logout here also navigates to the
                        // home fragment.
                        val action = MyPageFragmentDirections.actionMyPageFragmentToHomeFragment()
                        findNavController().navigate(action)
                    }
                    // 画面を戻るだけ
                    result.shouldPopBackStack -> findNavController().popBackStack()
                }
            }
            // 処理済みのエラー内容を空にしておく
            viewModel.funApiErrorCode.value?.message = ""
            viewModel.funApiErrorCode.value?.code = ""
        }

        // Called after all observers are attached, so results arriving during this call reach
        // them.
        viewModel.loadUserInfo()

        centeringHeaderSet(getString(R.string.text_my_page), false)
        return binding.root
    }

    @Composable
    fun LoginBanner() {
        // observeAsState yields null until the LiveData has a value, and the image model below
        // treats null as its own case.
        val mainBannerImageUrl = viewModel.loginBanner.observeAsState()
        val isLoggedIn = viewModel.isLoggedIn.observeAsState()
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(colorResource(id = R.color.surfacecolor_gray)), // surface color
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A logged-in user gets an empty Column. That Column still takes its 16 dp top padding
            // and background.
            if (isLoggedIn.value == true) return@Column
            AsyncImage(
                model = when (mainBannerImageUrl.value) {
                    null -> R.drawable.banner_mypage_login_native
                    "" -> R.drawable.banner_mypage_login
                    "async_image_loading" -> R.drawable.banner_mypage_login_loading
                    else -> mainBannerImageUrl.value
                },
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .clickable {
                        FirebaseEventMyPage.tapLoginAndRegistrationItem()
                        navigateToLoginFragment()
                    },
                placeholder = painterResource(id = R.drawable.banner_mypage_login_loading),
                error = painterResource(id = R.drawable.banner_mypage_login_native),
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    @Composable
    fun Content(myPageViewModel: MyPageViewModel) {
        val isLoggedIn = myPageViewModel.isLoggedIn.observeAsState()
        Row(
            modifier = Modifier.clickable {
                // A login state that is still null counts as logged out, so the tap goes to the
                // login screen.
                if (isLoggedIn.value == true) {
                    navigateToAccountInformationFragment()
                } else {
                    navigateToLoginFragment()
                }
            },
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            Text(
                text = getString(R.string.account_information),
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 16.dp),
                color = colorResource(id = R.color.secondary_text), // text color
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The brand-colored dot appears only when the value is exactly false. While the state
            // is still null, no dot is drawn even though a tap leads to login.
            if (isLoggedIn.value == false) {
                Text(
                    text = "●",
                    modifier = Modifier.padding(start = 4.dp, bottom = 12.dp),
                    color = colorResource(id = R.color.brand_color), // text color
                    fontSize = 6.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(
                        Font(R.font.noto_sans_cjk_jp_bold)
                    )
                )
            }
            // The weighted spacer takes the remaining width, pushing the arrow icon to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = "",
                modifier = Modifier
                    .height(14.dp)
                    .width(28.dp)
                    .padding(end = 16.dp),
                tint = colorResource(id = R.color.secondary_text) // icon color
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation. The offer wall result callback logs the same screen class
        // again.
        AnalyticsManager.screenViewEvent(ScreenClass.MYPAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads the coin fields with !!, so each must be non-null when a value is posted. Paid status
     * shows the text from getRefundStatus and is visible only when that text is non-empty. Free
     * status is visible only when refundApplyStatus equals RefundStatus.APPLIED.value. For
     * example, an APPLIED status shows free status, and also paid status if its text is non-empty.
     * The fetch starts only after the observer is attached.
     */
    private fun loadCoin() {
        viewModel.coins.observe(viewLifecycleOwner) { coins ->
            binding.possessedCoinsValueText.text = coins.totalCoins!!.numberFormat()
            binding.paidCoinsValueText.text = coins.paidCoins!!.numberFormat()
            binding.freeCoinsValueText.text = coins.freeCoins!!.numberFormat()

            val refundStatus =
                RefundStatus.getRefundStatus(requireContext(), coins.refundApplyStatus!!)
            binding.paidCoinsStatus.text = refundStatus
            binding.paidCoinsStatus.visibility =
                if (refundStatus.isNotEmpty()) View.VISIBLE else View.GONE
            binding.freeCoinsStatus.visibility =
                if (RefundStatus.APPLIED.value == coins.refundApplyStatus) View.VISIBLE else View.GONE
        }
        viewModel.loadUserCoin()
    }

    /**
     * Tapping the buy coin row shows a dialog with the purchase not allowed message instead of
     * opening a purchase flow.
     */
    private fun setPurchaseCoinButtonListener() {
        binding.buyCoinButton.setOnClickListener {
            ErrorMessageDialog.show(
                context = requireContext(),
                message = requireContext()
                    .getString(R.string.new_coin_purchase_not_allowed)
            )
        }
    }

    /**
     * Opens the coin history screen through the navigation graph.
     */
    private fun setCoinHistoryButtonListener() {
        binding.coinHistoryBackground.setOnClickListener {
            val action =
                MyPageFragmentDirections.actionMyPageFragmentToCoinHistoryTopFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * Runs loadCoin again, which also requests a fresh coin load from the view model.
     */
    override fun onMissionClose() {
        // ミッションダイアログがクローズされたら、コインの表示更新をかけ直す。
        loadCoin()
    }

    private fun setTosButtonListener() {
        binding.tosButton.setOnClickListener {
            val action =
                MyPageFragmentDirections.actionMyPageFragmentToTosFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * The extra keys must match those CustomWebViewActivity reads. The page opens without an auth
     * token and without a footer, and from_my_page marks where it was opened from.
     */
    private fun setFaqButtonListener() {
        binding.faqButton.setOnClickListener {
            val intent = Intent(activity, CustomWebViewActivity::class.java)
            intent.putExtra("arg_go_to", "https://faq.example/")
            intent.putExtra("from_my_page", true)
            intent.putExtra("web_title", requireContext().getString(R.string.title_service_ended))
            intent.putExtra("use_auth_token", false)
            intent.putExtra("footer", false)
            startActivity(intent)
        }
    }

    /**
     * Settings open as a separate activity, outside this navigation graph.
     */
    private fun setSettingButtonListener() {
        binding.settingBackground.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    /**
     * The tap is logged to Firebase before navigating to the inquiry screen.
     */
    private fun setInquiryButtonListener() {
        binding.inquiryButton.setOnClickListener {
            FirebaseEventMyPage.tapInquiryItem()
            val action =
                MyPageFragmentDirections.actionMyPageFragmentToInquiryFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * The tap is logged to Firebase before navigating to the notification screen.
     */
    private fun setNotificationsButtonListener() {
        binding.notificationsBackground.setOnClickListener {
            FirebaseEventMyPage.tapNoticeItem()
            val action =
                MyPageFragmentDirections.actionMyPageFragmentToNotificationFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * The login action is built with an empty string argument. Both the banner and the logged-out
     * account row use this path.
     */
    private fun navigateToLoginFragment() {
        val action = MyPageFragmentDirections
            .actionMyPageFragmentToLoginFragment("")
        findNavController().navigate(action)
    }

    /**
     * Reached only from the account row when the login state is true.
     */
    private fun navigateToAccountInformationFragment() {
        val action = MyPageFragmentDirections
            .actionMyPageFragmentToAccountInformationFragment()
        findNavController().navigate(action)
    }

    /**
     * Makes the debug panel visible and fills it with IDs read from a new repository instance per
     * field, plus application ID, build type and version code from BuildConfig. The environment
     * label is fixed text.
     */
    private fun setDebugView() {
        binding.debugView.visibility = View.VISIBLE

        binding.telbevoIdText.text =
            "TelbeVoID : " + RealmTelbeVoUserInfoRepository().telbeVoUserId

        binding.funUserIdText.text =
            "FunUserID : " + RealmTelbeVoUserInfoRepository().funUserId

        binding.terminalIdText.text =
            "TerminalID : " + RealmTelbeVoUserInfoRepository().terminalId

        binding.useAppId.text =
            "APP ID : ${BuildConfig.APPLICATION_ID}"

        binding.blEnv.text =
            "接続先環境 : prod"

        binding.buildType.text =
            "build type : ${BuildConfig.BUILD_TYPE}"

        binding.buildVersionCode.text =
            "build version code : ${BuildConfig.VERSION_CODE}"
    }

    /**
     * Like the buy coin row, the get for free row shows a not allowed message dialog rather than
     * opening the offer wall launcher.
     */
    private fun setOfferWallButtonListener() {
        binding.getForFreeButton.setOnClickListener {
            ErrorMessageDialog.show(
                context = requireContext(),
                message = requireContext().getString(R.string.offer_wall_not_allowed)
            )
        }
    }

    /**
     * Unlike the other rows, this one uses setSafeClickListener. It opens the dialog for deleting
     * downloaded content.
     */
    private fun setDeleteDownloadContentButtonListener() {
        binding.deleteDownloadContentButton.setSafeClickListener {
            DeleteDownloadContentDialog().show(requireContext())
        }
    }
}
