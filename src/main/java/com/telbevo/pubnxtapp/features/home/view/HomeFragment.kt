/*
 * Builds the home screen from a view binding, a Compose banner strip and a list of content
 * cassettes, then connects them to LiveData from view models shared with the host activity. A
 * carousel tap goes from the pager callback to homeViewModel.sendCarouselEvent, comes back through
 * the carouselEvent observer, which navigates, and is then replaced by a blank event. User info
 * from the watcher view model gates reward confirmation, analytics and the first contents request,
 * and onResume requests contents again. Mission status drives a dialog and a floating icon;
 * onMissionClose marks the next status as an icon refresh. The scroll position is saved when the
 * view is destroyed and restored once every cassette has loaded.
 */
package com.telbevo.pubnxtapp.features.home.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import coil.compose.AsyncImage
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UserFlow
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.databinding.FragmentHomeBinding
import com.telbevo.pubnxtapp.extensions.getRewardedResults
import com.telbevo.pubnxtapp.extensions.navigate
import com.telbevo.pubnxtapp.extensions.setRewardedResults
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventHome
import com.telbevo.pubnxtapp.features.carousel.view.CarouselViewPager
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteModel
import com.telbevo.pubnxtapp.features.contentcassette.view.ContentCassetteAdapter
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseCallback
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseListener
import com.telbevo.pubnxtapp.features.dialog.mission.view.MissionDialogFragment
import com.telbevo.pubnxtapp.features.dialog.view.OnlineResumedDialog
import com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel.FunUserWatcherViewModel
import com.telbevo.pubnxtapp.features.home.model.HomeBannerListModel
import com.telbevo.pubnxtapp.features.home.viewmodel.HomeViewModel
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel.RewardedVideoViewModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewActivity
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), MissionCloseListener {
    /**
     * Activity-scoped, so this state outlives the fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val userWatcherViewModel: FunUserWatcherViewModel by activityViewModels()
    private val rewardedVideoViewModel: RewardedVideoViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so callbacks that may run later read _binding instead.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Set after the first getContents call from the user-info observer and never reset, so that
     * observer requests contents at most once per fragment instance, even across view recreation.
     */
    private var isViewCreatedLoad = false

    /**
     * Written in onDestroyView and read after the cassettes reload; it stays null on the first
     * creation, so nothing is scrolled then.
     */
    private var savedScrollY: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the search action.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val view = binding.root

        // The banner area is Compose content hosted inside the XML layout; Content() reads the
        // banner LiveData itself.
        binding.bannerContent.setContent {
            MaterialTheme {
                Content()
            }
        }

        // A null or empty list hides the pager; otherwise the pager gets the list and a callback
        // that sends each tap back into the view model.
        homeViewModel.carouselBannerListData.observe(viewLifecycleOwner) { result ->
            if (result.isNullOrEmpty()) {
                _binding?.carouselViewPager?.visibility = View.GONE
            } else {
                _binding?.carouselViewPager?.visibility = View.VISIBLE
                _binding?.carouselViewPager?.initialize(
                    bannerList = result,
                    onClickBannerListener = object : CarouselViewPager.OnClickBannerListener {
                        override fun onClick(bannerModel: HomeBannerListModel) = homeViewModel.sendCarouselEvent(bannerModel)
                    }
                )
            }
        }

        // Runs during view creation and clears its arguments, so a deep-link destination is opened
        // once and not again when the view is recreated.
        conditionalNavigate()

        val viewManager = LinearLayoutManager(context)
        val viewAdapter = ContentCassetteAdapter().apply {
            // 全カセットの読み込み後、UIが安定してからスクロール位置を反映させる。
            setOnAllCassetteLoadedListener {
                // Posting defers the restore until after the current layout pass, and _binding is
                // read again because the view may have been destroyed before the posted block
                // runs.
                _binding?.root?.post {
                    _binding?.let { binding ->
                        savedScrollY?.let { y ->
                            binding.scrollview.scrollY = y
                        }
                    }
                }
            }
        }

        _binding?.contentCassetteList?.apply {
            removeAllViews()
            adapter = viewAdapter
            layoutManager = viewManager
            // A new binding gives a new RecyclerView each time, so this decoration is added once
            // per list.
            addItemDecoration(DividerItemDecoration(this@HomeFragment.context, DividerItemDecoration.VERTICAL))
        }

        // The observer built by contentCassetteObserver passes each list update to this adapter,
        // which calls the listener above once every cassette has loaded.
        homeViewModel.contentCassetteListData.observe(
            viewLifecycleOwner,
            contentCassetteObserver(viewAdapter)
        )

        homeViewModel.carouselEvent.observe(viewLifecycleOwner) {
            // Type id "0" marks the blank event that each branch below sends, so that event is
            // never logged as a tap.
            if (it.bannerTypeId != "0") {
                FirebaseEventHome.tapLargeBanner(it.bannerTypeId, it.typeDetailId)
            }
            // The type id must be a numeric string, because toInt throws on anything else; a value
            // that matches no branch does nothing.
            when (it.bannerTypeId.toInt()) {
                BannerType.FEATURED.value -> {
                    findNavController().navigate(
                        HomeFragmentDirections.actionNavigationHomeToSpecialFeature(it.typeDetailId)
                    )
                    // LiveData gives its last value to a new observer, so without this blank
                    // event, returning to a recreated home view would repeat the navigation; every
                    // branch below does the same.
                    homeViewModel.sendCarouselEvent(
                        HomeBannerListModel(
                            bannerImageUrl = "",
                            bannerTypeId = "0",
                            typeDetailId = ""
                        )
                    )
                }

                // Only titleId carries meaning; the other TitleMiniModel fields are placeholders
                // for the title screen to fill.
                BannerType.COMIC_DETAIL.value -> {
                    findNavController().navigate(
                        HomeFragmentDirections.actionNavigationHomeToTitleInformationFragment(
                            titleId = TitleMiniModel(titleId = it.typeDetailId)
                        )
                    )
                    homeViewModel.sendCarouselEvent(
                        HomeBannerListModel(
                            bannerImageUrl = "",
                            bannerTypeId = "0",
                            typeDetailId = ""
                        )
                    )
                }

                BannerType.RANKING.value -> {
                    findNavController().navigate(
                        HomeFragmentDirections.actionNavigationHomeToRanking()
                    )
                    homeViewModel.sendCarouselEvent(
                        HomeBannerListModel(
                            bannerImageUrl = "",
                            bannerTypeId = "0",
                            typeDetailId = ""
                        )
                    )
                }

                // For notice banners, typeDetailId holds the numeric notice number.
                BannerType.NOTIFICATIONS.value -> {
                    findNavController().navigate(
                        HomeFragmentDirections.actionNavigationHomeToNotificationsDetailFragment(
                            it.typeDetailId.toInt()
                        )
                    )
                    homeViewModel.sendCarouselEvent(
                        HomeBannerListModel(
                            bannerImageUrl = "",
                            bannerTypeId = "0",
                            typeDetailId = ""
                        )
                    )
                }

                BannerType.COMIC_WEEK.value -> {
                    // ホーム画面を含めてバックスタックを破棄して遷移する
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.homeFragment, true)
                        .build()
                    // With home popped inclusively, Back from the weekly group does not return to
                    // this home instance.
                    findNavController().navigate(
                        R.id.navigation_weekly_contents_group,
                        null,
                        navOptions
                    )
                    homeViewModel.sendCarouselEvent(
                        HomeBannerListModel(
                            bannerImageUrl = "",
                            bannerTypeId = "0",
                            typeDetailId = ""
                        )
                    )
                }
            }
        }

        // Events can arrive after onDestroyView, so the observer returns when the binding is gone.
        homeViewModel.notificationData.observe(viewLifecycleOwner) { notice ->
            if (_binding == null) return@observe

            notice.infoList.let {
                // Only the first notice is shown; its page id is captured here, so both the text
                // and the arrow open that same notice until the next update.
                if (!it.isNullOrEmpty()) {
                    binding.notificationText.visibility = View.VISIBLE
                    binding.icRightArrow.visibility = View.VISIBLE
                    binding.notificationText.text = it.first().infoName
                    val infoPageId = it.first().infoPageId
                    binding.notificationText.setOnClickListener {
                        navigateToNotificationsDetail(infoPageId)
                    }
                    binding.icRightArrow.setOnClickListener {
                        navigateToNotificationsDetail(infoPageId)
                    }
                } else {
                    binding.notificationText.visibility = View.GONE
                    binding.icRightArrow.visibility = View.GONE
                }
            }
        }

        // ミッションステータス
        homeViewModel.missionStatus.observe(viewLifecycleOwner) { missionStatus ->
            missionStatus ?: return@observe

            // ミッションダイアログ表示
            if (missionStatus.missionDialogDispFlg &&
                !homeViewModel.isUpdateMissionIcon()) {
                // A status fetched after the dialog closed (isUpdateMissionIcon true) only
                // refreshes the icon, so closing the dialog does not reopen it.
                showMissionDialog(UserFlow.HOME, true)
            }
            // ミッション参加済アイコン表示
            setMissionIcon(missionStatus.missionEventJoinedFlg)

            // The flag is reset and the status cleared so that a redelivered status does not show
            // the dialog again when the view is recreated.
            homeViewModel.setUpdateMissionIcon(false)
            homeViewModel.clearMissionStatus()
        }

        // ツールバーにカスタムレイアウトを設定
        val activity = activity as AppCompatActivity
        // The host activity must have a support action bar, because the !! throws otherwise;
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM replaces every other display flag before
        // the title flag is turned back on.
        activity.supportActionBar!!.apply {
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setCustomView(R.layout.fragment_home_title_logo_actionbar_custom)
            setDisplayShowTitleEnabled(true)
        }
        setHasOptionsMenu(true)
        return view
    }

    /**
     * Each banner's LiveData is tri-state: null leaves that banner out, an empty string shows the
     * bundled drawable, and any other string is loaded as a URL. The remembered flags turn false
     * while loading or on error and true on success, and only while a flag is true does its image
     * get padding and a click handler. Example: a URL that fails gives the error painter with no
     * click action.
     */
    @Composable
    fun Content() {
        val isTerminatedBanner by homeViewModel.terminationInfo.observeAsState()
        val isLoginRequiredBanner by homeViewModel.loginBanner.observeAsState()
        val isRefundExecutableBanner by homeViewModel.refundBanner.observeAsState()

        val isVisibleTerminatedBanner = remember { mutableStateOf(true) }
        val isVisibleLoginRequiredBanner = remember { mutableStateOf(true) }
        val isVisibleRefundExecutableBanner = remember { mutableStateOf(true) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(colorResource(R.color.line_gray))
        ) {
            // Tapping opens the web view activity without an auth token or footer, titled with the
            // service-ended string.
            isTerminatedBanner?.let { bannerUrl ->
                AsyncImage(
                    model = if (bannerUrl.isNotEmpty()) bannerUrl else R.drawable.banner_home_notice,
                    error = painterResource(id = R.drawable.painter_error),
                    onError = { _ ->
                        isVisibleTerminatedBanner.value = false
                    },
                    onSuccess = { _ ->
                        isVisibleTerminatedBanner.value = true
                    },
                    onLoading = { _ ->
                        isVisibleTerminatedBanner.value = false
                    },
                    contentDescription = "",
                    modifier =
                    if (isVisibleTerminatedBanner.value) {
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                startActivity(
                                    Intent(activity, CustomWebViewActivity::class.java).apply {
                                        putExtra(
                                            "arg_go_to",
                                            "https://app.service.example/"
                                        )
                                        putExtra(
                                            "web_title",
                                            this@HomeFragment.requireContext().getString(R.string.title_service_ended)
                                        )
                                        // 認証なしで開く
                                        putExtra("use_auth_token", false)
                                        putExtra("footer", false)
                                    }
                                )
                            }
                    } else {
                        Modifier
                    },
                    contentScale = ContentScale.FillWidth,
                )
            }

            // Tapping opens login with an empty argument.
            isLoginRequiredBanner?.let { bannerUrl ->
                AsyncImage(
                    model = if (bannerUrl.isNotEmpty()) bannerUrl else R.drawable.banner_home_login,
                    error = painterResource(id = R.drawable.painter_error),
                    onError = { _ ->
                        isVisibleLoginRequiredBanner.value = false
                    },
                    onSuccess = { _ ->
                        isVisibleLoginRequiredBanner.value = true
                    },
                    onLoading = { _ ->
                        isVisibleLoginRequiredBanner.value = false
                    },
                    contentDescription = "",
                    modifier =
                    if (isVisibleLoginRequiredBanner.value) {
                        Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .fillMaxWidth()
                            .clickable {
                                navigate(
                                    HomeFragmentDirections.actionNavigationHomeToLoginFragment("")
                                )
                            }
                    } else {
                        Modifier
                    },
                    contentScale = ContentScale.FillWidth,
                )
            }

            // The refund page URL carries the user id as a query parameter.
            isRefundExecutableBanner?.let { bannerUrl ->
                AsyncImage(
                    model = if (bannerUrl.isNotEmpty()) bannerUrl else R.drawable.banner_home_refund,
                    error = painterResource(id = R.drawable.painter_error),
                    onError = { _ ->
                        isVisibleRefundExecutableBanner.value = false
                    },
                    onSuccess = { _ ->
                        isVisibleRefundExecutableBanner.value = true
                    },
                    onLoading = { _ ->
                        isVisibleRefundExecutableBanner.value = false
                    },
                    contentScale = ContentScale.FillWidth,
                    contentDescription = "",
                    modifier =
                    if (isVisibleRefundExecutableBanner.value) {
                        Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .clickable {
                                // The id is read from the Realm repository at tap time, so it
                                // reflects the user signed in at that moment.
                                val userId = RealmTelbeVoUserInfoRepository().getFunUserId()
                                val url = "https://service.example/refund/index/from/app/?fun_user_id=$userId"
                                // Footer, swipe refresh and back navigation are all turned off for
                                // the refund page.
                                startActivity(
                                    Intent(activity, CustomWebViewActivity::class.java).apply {
                                        putExtra("arg_go_to", url)
                                        putExtra("footer", false)
                                        putExtra(
                                            "swipe_refresh",
                                            false
                                        )
                                        putExtra(
                                            "go_back",
                                            false
                                        )
                                    }
                                )
                            }
                    } else {
                        Modifier
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val networkStatusManager = NetworkStatusManager(requireContext())
        // Checked on every view creation, before any observers below are registered.
        networkStatusManager.confirmOffline()

        // Work starts only once drmState has reached at least CLEANED, or is NORMAL; isAtLeast
        // depends on the enum's order.
        userWatcherViewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            if ((userInfo.drmState.isAtLeast(FunUserWatcherViewModel.CleaningState.CLEANED) ||
                userInfo.drmState == FunUserWatcherViewModel.CleaningState.NORMAL)
            ) {

                // Either a user id or a guest id is enough for reward confirmation and the launch
                // and screen analytics. Reward confirmation is skipped while OnlineResumedDialog
                // is showing.
                if (userInfo.loginInfo.funUserId.isNotEmpty() || userInfo.loginInfo.guestId.isNotEmpty()) {
                    PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                    if (!OnlineResumedDialog.isShowing()) {
                        confirmReward()
                    }

                    // 起動イベントの送信
                    AnalyticsManager.startUpCustomEvent(requireContext())

                    // Screen_名 の送信
                    AnalyticsManager.screenViewEvent(ScreenClass.HOME)
                }

                // ログイン済みの場合以外なら、コンテンツリスト取得APIを使わない
                if (userInfo.loginInfo.funUserId.isNotEmpty()) {
                    // APIコールのフラグ
                    if (!isViewCreatedLoad) {
                        // Guests skip this branch; their contents are requested in onResume
                        // instead.
                        homeViewModel.getContents()
                        isViewCreatedLoad = true
                    }
                    LogUtil.e("logged in")
                } else {
                    LogUtil.e("not ready")
                }
            }
        }

        // A null value means the exception was already handled. Clearing it afterwards keeps a
        // redelivered value from logging out or popping the back stack a second time.
        homeViewModel.exception.observe(viewLifecycleOwner) {
            val e = it ?: return@observe
            val bladeErrorHandler = BladeApiErrorHandler(requireContext())

            // Logout takes priority over popping the back stack, and a result that asks for
            // neither does nothing.
            bladeErrorHandler.handle(e = e) { bladeApiErrorResultType ->
                when {
                    // ログアウト処理
                    bladeApiErrorResultType.shouldLogout -> UserUtil.logout(requireContext())

                    // 戻る
                    bladeApiErrorResultType.shouldPopBackStack -> findNavController().popBackStack()
                }
            }

            // reset exception
            homeViewModel.clearException()
        }
    }

    /**
     * Contents are reloaded on every resume. On a first start, this and the user-info observer may
     * both request them.
     */
    override fun onResume() {
        super.onResume()

        // Runs before the reload so the view model knows whether a mission dialog is already on
        // screen.
        setShownMissionDialog()

        userWatcherViewModel.userInfo.value?.loginInfo?.funUserId.run {
            if (!this.isNullOrEmpty()) {
                homeViewModel.getContents()
                // The return exits onResume, so a user with both ids set gets exactly one
                // getContents call from here.
                return
            }
        }
        userWatcherViewModel.userInfo.value?.loginInfo?.guestId.run {
            if (!this.isNullOrEmpty()) {
                homeViewModel.getContents()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the carousel data makes a recreated view rebuild the pager from fresh data
        // instead of a stale list.
        homeViewModel.clearCarouselData()
        // Must come before _binding is nulled, because the binding getter throws after that.
        savedScrollY = binding.scrollview.scrollY
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search action is handled here: it logs the tap and opens search with an empty
        // query. Every other item goes to the superclass.
        when (item.itemId) {
            R.id.action_search -> {
                FirebaseEventHome.tapSearchIcon()
                navigate(HomeFragmentDirections.actionNavigationHomeToSearchFragment(""))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * リワード動画の視聴結果を確認する。
     */
    private fun confirmReward() {
        // SharedPreferenceを取得
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext().applicationContext)

        // リワード視聴済みのものだけを残して保存し直す
        preferences.setRewardedResults(preferences.getRewardedResults()?.filter { it.rewardedFlag })

        // リワード情報取得
        val rewardedResult = preferences.getRewardedResults()?.find { it.rewardedFlag }

        // With a pending reward, completion is posted for its log id, and the success and error
        // results are observed with its titleId; without one, only a status check is posted.
        if (rewardedResult != null) {
            val movieCmLogId = rewardedResult.movieCmLogId
            val titleId = rewardedResult.titleId

            // 動画視聴完了を送信
            rewardedVideoViewModel.postMovieCmComplete(requireContext(), movieCmLogId)

            // 成功と失敗の処理を行う
            rewardedVideoViewModel.movieCmCompleteResult.observe(viewLifecycleOwner, movieCmCompleteObserver(context = requireContext(), titleId = titleId, lifecycleOwner = this))
            rewardedVideoViewModel.movieCmCompleteErrorResult.observe(viewLifecycleOwner) { event ->
                event.handle(movieCmErrorHandler(lifecycleOwner = this, titleId = titleId))
            }
        } else {
            rewardedVideoViewModel.postMovieCmCheckStatus()
        }
    }

    private fun contentCassetteObserver(adapter: ContentCassetteAdapter) =
        ObserverAdapter { ContentCassetteUpdateHandler(adapter)(it as Array<ContentCassetteModel>?) }

    private fun movieCmCompleteObserver(context: Context, titleId: String, lifecycleOwner: HomeFragment) =
        ObserverAdapter { RewardEventHandler(context, titleId, lifecycleOwner)(it as SingleEvent<MovieCmCompleteModel>) }

    private fun movieCmErrorHandler(lifecycleOwner: HomeFragment, titleId: String) =
        RewardErrorHandler(lifecycleOwner, titleId)

    /**
     *  HomeFragment特有のconditional navigation
     */
    private fun conditionalNavigate() {
        // Throws if the fragment has no arguments, so the navigation graph must always supply a
        // bundle.
        val bundle = requireArguments()
        val titleId = bundle.getString("titleId")
        val specialFeatureId = bundle.getString("specialFeatureId")
        val contentCassetteId = bundle.getString("contentCassetteId")
        // Priority order: titleId first, then specialFeatureId, then contentCassetteId; an empty
        // string counts as absent.
        val navDirections = when {
            // 指定した名前の引数からtitleInfoへ
            !titleId.isNullOrEmpty() -> {
                HomeFragmentDirections.actionNavigationHomeToTitleInformationFragment(
                    titleId =
                    TitleMiniModel(titleId = titleId)
                )
            }

            // 特集へ
            specialFeatureId?.isNotEmpty() == true -> {
                HomeFragmentDirections.actionNavigationHomeToSpecialFeature(
                    specialFeatureId
                )
            }

            // コンテンツカセット詳細へ
            contentCassetteId?.isNotEmpty() == true -> {
                HomeFragmentDirections.actionNavigationHomeToContentCassetteDetail(
                    contentCassetteId = contentCassetteId,
                    contentCassetteName = "",
                    tabType = TitleInformationTabSelectType.STORY
                )
            }
            else -> null
        }

        // Clearing happens before navigating, so these arguments are used once even if the view is
        // built again.
        bundle.clear()
        navDirections?.let { findNavController().navigate(it) }
    }

    private fun navigateToNotificationsDetail(notificationsNo: Int) {
        // The notice number is sent to analytics as a string before navigating.
        FirebaseEventHome.tapNoticeLink(notificationsNo.toString())
        navigate(HomeFragmentDirections.actionNavigationHomeToNotificationsDetailFragment(notificationsNo))
    }

    // ミッション参加済アイコンのセット
    private fun setMissionIcon(isShown: Boolean) {
        // Can be called from a status update after the view is gone, so it returns early then.
        val binding = _binding ?: return

        // FABのBehaviorを設定
        val params = binding.fab.layoutParams as CoordinatorLayout.LayoutParams
        // A new behavior is attached on every call. The params are reassigned below so the
        // behavior and anchor changes reach the layout.
        params.behavior = FloatingActionButton.Behavior()

        if (isShown) {
            // ミッション参加済アイコン表示時アナリティクスイベント送信
            AnalyticsManager.sendMissionJoinedIconViewEvent()
        } else {
            // 非表示の場合はアンカーを無効にしておく
            params.anchorId = View.NO_ID
        }
        binding.fab.layoutParams = params

        // The click listener is set whether or not the icon is visible; a hidden icon simply
        // cannot be tapped.
        binding.fab.visibility = if (isShown) View.VISIBLE else View.GONE
        binding.fab.setOnClickListener {
            // ミッション参加済アイコンタップ時アナリティクスイベント送信
            AnalyticsManager.sendMissionJoinedIconTapEvent()
            // Opened from the icon, the dialog hides its "don't show again" checkbox; opened from
            // home status, it shows it.
            showMissionDialog(UserFlow.MISSION_JOINED_ICON, false)
        }
    }

    private fun showMissionDialog(userFlow: UserFlow, notDispCheckbox: Boolean) {
        // The close callback is registered before navigating so that closing the dialog reaches
        // onMissionClose on this instance.
        MissionCloseCallback.callback = this
        navigate(
            HomeFragmentDirections.actionNavigationHomeToMissionDialogFragment(
                userFlow,
                notDispCheckbox
            )
        )
    }

    /**
     * ミッションアイコン状態更新
     */
    override fun onMissionClose() {
        // The flag must be set before the fetch, so the missionStatus observer treats the answer
        // as an icon update only.
        homeViewModel.setUpdateMissionIcon(true)
        homeViewModel.getMissionStatus()
    }

    /**
     * ミッションダイアログが表示されているかの状態をセット
     */
    private fun setShownMissionDialog() {
        // True if any MissionDialogFragment is among the parent fragment manager's fragments, for
        // example one restored on top of home; false when the list holds none.
        var result = false
        for (f in parentFragmentManager.fragments) {
            if (f is MissionDialogFragment) result = true
        }

        homeViewModel.setShownMissionDialog(result)
    }
}
