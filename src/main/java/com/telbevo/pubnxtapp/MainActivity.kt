/*
 * Hosts the app's main navigation screen. It ties a bottom navigation bar and the action bar to
 * one NavController, drives a shared progress overlay from two view models, and turns incoming
 * intents into screen changes. Launch intents go first through checkIntent, which reads the
 * deep-link authority and lets authToExe pick a destination, a web page or a login flow. Its
 * result decides whether first-launch login benefits and the welcome screen run. Saved extras can
 * reopen an EPUB viewer, and returning from it after an online resume leads to confirmReward.
 * Logout and reboot requests arrive through static callbacks, and logout restarts this activity in
 * a fresh task.
 */
package com.telbevo.pubnxtapp

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.google.android.material.badge.BadgeDrawable
import com.talbeza.android.publus.DeleteAllEpubFileFilter
import com.talbeza.android.publus.EpubViewerActivity
import com.talbeza.android.publus.preference.EpubOpenContentInfo
import com.appsflyer.AppsFlyerLib
import com.telbevo.pubnxtapp.common.enums.BottomNavigationItemType
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.BugReportSender
import com.telbevo.pubnxtapp.common.error.listener.IShowRebootMessageDialogListener
import com.telbevo.pubnxtapp.common.error.listener.ShowRebootMessageDialogCallBack
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmAppsFlyerRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.toast.CustomToast
import com.telbevo.pubnxtapp.databinding.ActivityMainBinding
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.extensions.combineLatest
import com.telbevo.pubnxtapp.extensions.getRewardedResults
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.dialog.mission.view.MissionDialogFragment
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.dialog.view.OnlineResumedDialog
import com.telbevo.pubnxtapp.features.dialog.view.RebootMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.RewardedDialog
import com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel.FunUserWatcherViewModel
import com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel.FunUserWatcherViewModel.LoadingState
import com.telbevo.pubnxtapp.features.googleplay.review.ReviewManager
import com.telbevo.pubnxtapp.features.login.listener.ILogoutListener
import com.telbevo.pubnxtapp.features.login.listener.LogoutCallBack
import com.telbevo.pubnxtapp.features.login.view.NoBackWebViewActivity
import com.telbevo.pubnxtapp.features.login.viewmodel.LoginViewModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel.RewardedVideoViewModel
import com.telbevo.pubnxtapp.features.splash.view.SplashActivity
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewActivity
import com.telbevo.pubnxtapp.features.welcome.WelcomeHelper
import com.telbevo.pubnxtapp.features.welcome.view.WelcomeActivity
import com.telbevo.pubnxtapp.util.UserUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives logout and reboot-dialog requests through the two listener interfaces. onCreate stores
 * this instance in the static callback holders, so the most recently created MainActivity is the
 * one that answers them.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), ILogoutListener, IShowRebootMessageDialogListener {

    /**
     * Tracks whether the welcome screen was shown. Its state is written in onSaveInstanceState and
     * handed back through show(savedInstanceState), and onLogout resets its history before showing
     * it again.
     */
    private val myWelcomeScreen = WelcomeHelper(this, WelcomeActivity::class.java)
    private val mainViewModel: MainViewModel by viewModels()
    private val userViewModel: FunUserWatcherViewModel by viewModels()
    private val rewardedVideoViewModel: RewardedVideoViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding

    /**
     * Lazy because shownProgressCombiner is declared further down and is still null while the
     * field initializers run; by the first read in onCreate every field is set. The combiner
     * treats null as false, so (isProcessing=null, state=LOADING) gives true and (false, SUCCESS)
     * gives false.
     */
    private val isShownProgress: LiveData<Boolean> by lazy {
        combineLatest(mainViewModel.isProcessing, userViewModel.loadingState, shownProgressCombiner)
    }

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity is started. Only EPUB viewer launches made after an online resume use it. When the
     * viewer returns, the resume flag in the intent is reset and the online-resumed dialog is
     * shown, and dismissing that dialog runs confirmReward.
     */
    private val viewerActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Intentの設定を初期化
            intent?.putExtra(KEY_IS_ONLINE_RESUMED, false)
            OnlineResumedDialog.show(this) {
                this.confirmReward()
            }
        }

    /**
     * Built on the first back press at the home screen. It stays null when isInvalid() reports the
     * activity unusable; every caller then does nothing, so back presses at home neither show the
     * toast nor exit.
     */
    private val confirmExitAppToast: CustomToast? by lazy {
        if (isInvalid()) {
            return@lazy null
        }
        CustomToast(this, getString(R.string.confirm_exit_app_toast_message))
    }

    /**
     * The order inside matters. The layout is inflated before the nav host fragment can be found,
     * and the fragment callbacks and static listeners are registered before any navigation. The
     * intent extras are read last, so the viewer or a bottom tab opens over a fully wired screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 例外ハンドラを設定
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
            val bugReportSender = BugReportSender()
            // Set on the thread that runs onCreate, which for an activity is the main thread. Any
            // throwable that escapes it is passed with its stack trace to BugReportSender instead
            // of the thread's previous handler.
            bugReportSender.sendBugReport(throwable.stackTraceToString(), thread, throwable)
        }

        // Registered in onCreate, before any fragment can reach the resumed state, so the first
        // screen is logged too.
        registerFragmentLifecycleCallbackMain()

        // ログアウト用コールバック登録
        LogoutCallBack.callback = this
        // 再起動おすすめダイアログ用コールバック登録
        ShowRebootMessageDialogCallBack.callback = this

        // A white background, a custom back icon and zero elevation give the action bar a flat
        // look. The up arrow is enabled here, and the AppBarConfiguration below removes it on
        // top-level screens.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        themedContext,
                        R.color.white
                    )
                )
            )
            setHomeAsUpIndicator(R.drawable.ic_back)
            elevation = 0f
        }

        // The navigation graph lives in the nav host fragment from the layout.
        // setupWithNavController links menu ids to destination ids, but the item-selected listener
        // set further down replaces its default selection handling.
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val navView: BottomNavigationView = binding.bottomNavigation
        navView.setupWithNavController(navController)

        // Destinations in this set count as top-level, so the action bar shows no up arrow on
        // them; every other destination gets one.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.homeFragment,
                R.id.navigation_weekly_contents_group,
                R.id.navigation_volume_page_group,
                R.id.navigation_book_shelf_group,
                R.id.navigation_my_page_group
            )
        )

        setupActionBarWithNavController(navController, appBarConfiguration)

        // ログイン画面ではボトムナビゲーションを表示しない
        navController.addOnDestinationChangedListener { _, nd, _ ->
            val navFragments = listOf(
                R.id.loginFragment,
                R.id.loginFragment2,
                R.id.loginFragment3,
                R.id.loginFragment4,
                R.id.loginFragment5,
                R.id.loginFragment6
            )
            // The six login fragment ids hide the bar, and any other destination shows it. For
            // example, moving from loginFragment3 back to homeFragment makes the bar visible
            // again.
            val bottomNavVisibility = if (nd.id in navFragments) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.bottomNavigation.visibility = bottomNavVisibility
            // Runs on every destination change, including the call the NavController makes as soon
            // as the listener is added with a current destination.
            mainViewModel.getTelbeVoUserId()
        }

        // The badge on the my-page item starts hidden. The isLoggedIn observer later shows it only
        // while the user is not logged in.
        val navWarningJoshuTap = binding.bottomNavigation.getOrCreateBadge(
            R.id.navigation_my_page_group
        )
        navWarningJoshuTap.backgroundColor = ContextCompat.getColor(
            this,
            R.color.brand_color
        )
        navWarningJoshuTap.isVisible = false

        // 新規 UUID利用者の場合のみ
        if (checkIntent(intent).not()) {
            // checkIntent returns false for a missing intent, a missing authority, a dynamic link
            // still being resolved, or a link that authToExe did not claim. Only then, and only
            // when no user id is stored yet, are first-launch login benefits requested. The
            // welcome screen is shown if the callback reports a first login.
            if (RealmTelbeVoUserInfoRepository().funUserId.isEmpty()) {
                // 初回起動ログインメリット付与
                mainViewModel.getLoginMerit { isFirstLoggedIn ->
                    if (isFirstLoggedIn) {
                        myWelcomeScreen.show(savedInstanceState)
                    }
                }
            }
        }

        userViewModel.getFunUser()

        // Reselecting a tab returns to that tab's root screen. availableDestination holds the five
        // root ids. When the current screen is not one of them, the stack is popped to the root
        // mapped from the tapped item; reselecting home while on a title screen pops back to
        // homeFragment. On a root screen nothing happens, and an item missing from the map is
        // ignored.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            val map = mapOf(
                R.id.navigation_home_group to R.id.homeFragment,
                R.id.navigation_my_page_group to R.id.myPageFragment,
                R.id.navigation_book_shelf_group to R.id.book_shelf,
                R.id.navigation_weekly_contents_group to R.id.weekly_contents,
                R.id.navigation_volume_page_group to R.id.volumePageFragment
            )

            val availableDestination = map.values

            val displayingDestinationId = navController.currentDestination?.id
                ?: return@setOnItemReselectedListener
            val popToDestinationId = map[item.itemId]

            if (popToDestinationId != null && !availableDestination.contains(displayingDestinationId)) {
                navController.popBackStack(popToDestinationId, false)
            }
        }

        // Returning false keeps the tapped item unselected. The book shelf item only shows a
        // service-ended dialog, and the volume and weekly items only show a purchase-not-allowed
        // dialog. The remaining items navigate through NavigationUI, unless the controller has no
        // current destination; in that case the reboot dialog is requested instead.
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.navigation_book_shelf_group -> {
                    ErrorMessageDialog.show(
                        context = this,
                        message = getString(R.string.dialog_service_ended)
                    )
                    false
                }
                R.id.navigation_volume_page_group,
                R.id.navigation_weekly_contents_group -> {
                    ErrorMessageDialog.show(
                        context = this,
                        message = getString(R.string.new_purchase_not_allowed)
                    )
                    false
                }
                else -> {
                    // navController.currentDestination == null の場合は再起動ダイアログを表示して遷移しない
                    if (navController.currentDestination == null) {
                        onRequestShowRebootMessageDialog()
                        false
                    } else {
                        // Navigates to the destination whose id matches the menu item and marks
                        // the item selected.
                        NavigationUI.onNavDestinationSelected(menuItem, navController)
                        true
                    }
                }
            }
        }

        val pref = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        )

        // A non-empty consent_url preference opens NoBackWebViewActivity on top of this screen
        // during creation, passing the URL under the tos_page_number key. A missing or empty value
        // skips this.
        val redirectUrl = pref.getString("consent_url", "")
        if (redirectUrl.isNullOrEmpty().not()) {
            val intent = Intent(this, NoBackWebViewActivity::class.java)
            intent.putExtra("tos_page_number", redirectUrl)
            startActivity(intent)
        }

        // 再起動ダイアログ表示
        val isRestartFlag = pref.getBoolean("show_reboot_flag", false)
        if (isRestartFlag) {
            RebootMessageDialog()
                .openDialog(context = this@MainActivity)
        }

        // distinctUntilChanged drops repeated values, so the window flag is only added or cleared
        // when the combined state actually flips. While the bar is shown, FLAG_NOT_TOUCHABLE makes
        // the window ignore touch input.
        val currentlyShownProgress = isShownProgress.distinctUntilChanged()
        currentlyShownProgress.observe(this) { isShownProgress ->
            binding.mainProgressBar.visibility = if (isShownProgress) View.VISIBLE else View.GONE
            // 処理中は画面へのタッチを無効にする
            if (isShownProgress) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        // Builds a fresh handler lambda for each value. Only SUCCESS acts, by popping back to
        // homeFragment after a guest user is created.
        userViewModel.loadingState.observe(this) {
            loadingStateHandler(navController).invoke(it)
        }

        mainViewModel.checkUserTokenFlg()

        userViewModel.errorCode.observe(this) { errCode ->
            val bladeApiResultHandler = BladeApiResultHandler(this)
            // shouldLogout logs the user out, and the shouldPopBackStack branch performs no
            // navigation. Afterwards the message and code are blanked on the same object in place,
            // without posting a new value, so observers are not called again but later reads see
            // empty fields.
            bladeApiResultHandler.handle(errCode) {
                if (it.shouldLogout) {
                    UserUtil.logout(this@MainActivity)
                } else if (it.shouldPopBackStack) {
                    // 画面遷移は行わない
                }
            }
            // 状態を初期化する
            userViewModel.errorCode.value?.message = ""
            userViewModel.errorCode.value?.code = ""
        }

        mainViewModel.exception.observe(this) {
            // Null values, including the one produced by clearException, are skipped, so each
            // exception is handled once.
            it ?: return@observe
            val bladeApiErrorHandler = BladeApiErrorHandler(this)
            bladeApiErrorHandler.handle(it) {
                if (it.shouldLogout) {
                    UserUtil.logout(this@MainActivity)
                } else if (it.shouldPopBackStack) {
                    // 画面遷移は行わない
                }
            }
            // Clearing after handling keeps the same exception from being handled again when the
            // observer is re-attached, for example after the activity is recreated.
            mainViewModel.clearException()
        }

        mainViewModel.isLoading.observe(this) { isLoading ->
            val loadingDialog = LoadingProgressBarDialog.getInstance()
            if (isLoading) {
                if (!loadingDialog.isShown()) {
                    loadingDialog.openDialog(context = this@MainActivity)
                    loadingDialog.show()
                }
            } else {
                loadingDialog.hide()
            }
        }

        // ユーザートークンが存在しない場合はログイン画面に遷移する
        mainViewModel.isExistUserTokenVolume.observe(this) { isExistUserToken ->
            if (isExistUserToken != null && !isExistUserToken) {
                // Only an explicit false triggers this; null is ignored. Clearing first keeps a
                // re-delivered value from repeating the navigation. The stack is cut back to
                // homeFragment so the action defined from home can be used, and the login screen
                // gets loginToken "none". A navigation error is printed and otherwise dropped.
                mainViewModel.clearIsExistUserTokenVolume()
                val bundle = bundleOf(
                    "loginToken" to "none"
                )
                try {
                    navController.popBackStack(R.id.homeFragment, false)
                    navController.navigate(
                        R.id.action_navigation_home_to_loginFragment,
                        bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The badge is visible exactly when isLoggedIn is false, so a guest sees it on the my-page
        // item and it disappears after login.
        mainViewModel.isLoggedIn.observe(this) { isLoggedIn ->
            loggedInHandler(navWarningJoshuTap).invoke(isLoggedIn)
        }

        intent?.let { intent ->
            // isOnlineResumedがtrueの時dialogを出して広告を見れるようにする
            val bundle = savedInstanceState ?: intent.extras ?: return
            val isOnlineResumed = bundle.getBoolean(KEY_IS_ONLINE_RESUMED)
            val epubOpenContentInfo = bundle.getSerializable(KEY_EPUB_OPEN_CONTENT_INFO) as? EpubOpenContentInfo
            val selectedItemId = bundle.getSerializable(KEY_BOTTOM_NAVIGATION_SELECT_ITEM) as? BottomNavigationItemType

            // 処理済みのパラメータをクリアする
            intent.putExtra(KEY_BOTTOM_NAVIGATION_SELECT_ITEM, null as Serializable?)
            intent.putExtra(KEY_IS_ONLINE_RESUMED, false)
            intent.putExtra(KEY_EPUB_OPEN_CONTENT_INFO, null as Serializable?)

            if (epubOpenContentInfo != null) {
                // 文字ビューワー・Webビューワー
                val epubViewerOpenIntent = EpubViewerActivity.openContentIntent(
                    context = this,
                    contentId = epubOpenContentInfo.contentId,
                    contentType = epubOpenContentInfo.contentType,
                    contentFormat = epubOpenContentInfo.contentFormat,
                    volumeName = epubOpenContentInfo.volumeName,
                    requireSyncContentDescription = epubOpenContentInfo.requireSyncContentDescription,
                    titleId = epubOpenContentInfo.titleId,
                    vol_no = epubOpenContentInfo.volNo,
                    story_no = epubOpenContentInfo.storyNo,
                    type = epubOpenContentInfo.contentsType,
                    seq = epubOpenContentInfo.seq,
                    storyName = epubOpenContentInfo.storyName,
                    isSample = epubOpenContentInfo.isSample,
                    isWebtoon = epubOpenContentInfo.isWebToon,
                    thumbnailUrl = epubOpenContentInfo.thumbnailUrl
                )
                // After an online resume the viewer is started for a result, so the
                // viewerActivityForResult callback shows the resume dialog and then confirmReward
                // when the reader comes back. Otherwise the viewer gets a plain start.
                if (isOnlineResumed) {
                    viewerActivityForResult.launch(epubViewerOpenIntent)
                } else {
                    startActivity(epubViewerOpenIntent)
                }
            } else {
                // Without content to reopen, the online-resumed dialog appears at once and
                // confirmReward runs when it is dismissed.
                if (isOnlineResumed) {
                    OnlineResumedDialog.show(
                        context = this@MainActivity,
                        onDismiss = { confirmReward() }
                    )
                }
            }
            // Setting selectedItemId goes through the item-selected listener above, so the book
            // shelf, volume and weekly items still only show their dialogs.
            if (selectedItemId != null) {
                binding.bottomNavigation.selectedItemId = selectedItemId.itemId
            }
        }
    }

    /**
     * Asks Firebase Dynamic Links to resolve the intent; the success listener is scoped to this
     * activity. The link's url query parameter is parsed as a URI, and its authority picks the
     * action through authToExe, whose result is not used here. A missing link, parameter or
     * authority does nothing.
     */
    private fun checkDynamicLinks(intent: Intent) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null

                if (pendingDynamicLinkData != null) {
                    // link内のurlパラメータを解析
                    deepLink = pendingDynamicLinkData.link?.getQueryParameter("url")?.toUri()
                    // orEmpty plus takeIf turns both a null and an empty authority into no call.
                    deepLink?.authority.orEmpty()
                        .takeIf { it.isNotEmpty() }?.let {
                            authToExe(it, deepLink, intent.dataString)
                        }
                }
            }
    }

    /**
     * 各FragmentのライフサイクルコールバックをActivity上で監視する。
     */
    private fun registerFragmentLifecycleCallbackMain() {
        // The cast expects the layout's nav_host_fragment_activity_main to hold a NavHostFragment.
        // The callbacks go on its child manager because the navigated screens are its children,
        // and recursive=true also covers fragments nested inside them.
        val navHostFragmentMain: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navHostFragmentMain.childFragmentManager
            .registerFragmentLifecycleCallbacks(mainFragmentLifecycleCallbacks(), true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // When a fragment has registered an enabled back callback, the toolbar up arrow is routed
        // through the back dispatcher so that callback handles it as well. Otherwise the
        // NavController performs its usual up navigation.
        return if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onSupportNavigateUp()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val destinationId = navController.currentDestination?.id

        // Outside homeFragment, back behaves normally. On home, the first press only shows the
        // exit toast, and a press while that toast is still shown runs the default back handling.
        if (destinationId != R.id.homeFragment) {
            super.onBackPressed()
        } else {
            if (confirmExitAppToast?.isShown == true) {
                super.onBackPressed()
            } else {
                confirmExitAppToast?.show()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running activity get the same deep-link handling. The returned
        // flag is ignored here, so the first-launch welcome logic is not repeated.
        checkIntent(intent)

        // ディープリンク確認用ログ
        FirebaseCrashlyticsManager.logException(Exception("ディープリンク確認調査ログ"))
    }

    override fun onResume() {
        super.onResume()

        val telbeVoUserId = UserInfoRepository().telbeVoUserId
        // Only users with a stored id refresh volume data. The viewModels() delegate inside the
        // method returns the same activity-scoped LoginViewModel on every resume.
        if (telbeVoUserId.isNullOrEmpty().not()) {
            val loginViewModel: LoginViewModel by viewModels()
            loginViewModel.userVolume()
        }

        // The AppsFlyer event is sent off the main thread. Failures are logged to Crashlytics and
        // never reach the UI.
        CoroutineScope(Dispatchers.IO).launch {
            onResumeIoWork()
        }

        // ユーザIDの取得処理(AppsFlyer)の為にGAIDを登録する。
        mainViewModel.getAndStoreAdId()
        // When no AppsFlyer id is saved, the id is read from the SDK and stored, with a null
        // result stored as empty. Only when an id is already saved does this resume refresh the
        // user id through onResumeMainWork.
        if (RealmAppsFlyerRepository().getAppsFlyerId() == null) {
            // 1回だけAppsFlyerのIDを取得
            val appsFlyerId = AppsFlyerLib.getInstance()
                .getAppsFlyerUID(this)
            RealmAppsFlyerRepository().setAppsFlyerId(appsFlyerId.orEmpty())
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                onResumeMainWork()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, configuration changes included, so EPUB files under media are
        // removed whenever this activity instance goes away.
        deleteAllEpubFileFromStorage()
    }

    /**
     * Returns true when the caller should skip first-launch handling. That happens when
     * checkDeepLinkFlag says no deep link applies, when the app is restarted for missing ids, or
     * when authToExe claims the screen.
     */
    private fun checkIntent(intent: Intent?): Boolean {
        var isNotFirstActivity = false
        FirebaseCrashlyticsManager.logFirebase("ディープリンク確認：checkIntent処理開始")

        if (intent == null) {
            FirebaseCrashlyticsManager.logFirebase("ディープリンク確認：intent == null")
            return false
        }

        // 通知タップから起動された場合のフラグ（デフォルト：false）
        // ローカルプッシュのタップ時も同じフラグとする
        if (checkDeepLinkFlag(intent)) {
            FirebaseCrashlyticsManager.logFirebase("ディープリンク確認：checkDeepLinkFlag通過")
            // The authority of the intent's URI names the action. An intent whose URI authority is
            // open_webview, for example, takes that branch of authToExe.
            val data = intent.data
            var mainParam = data?.authority
            val intentDataString = intent.dataString

            // data == null の際は intent?.getData()が機能していない可能性があるので
            // 再取得してauthorityを再設定する。
            if (data == null && intentDataString != null) {
                // When getData() is null but the data string is not, the string is parsed again so
                // the authority can still be recovered.
                val newUri: Uri? = intentDataString.toUri()
                mainParam = newUri?.authority
            }

            if (!mainParam.isNullOrEmpty()) {
                val uriParam = data?.toString() ?: "null"
                FirebaseCrashlyticsManager.setCustomKey(
                    mapOf(
                        "checkIntent_param" to "$mainParam",
                        "checkIntent_uri" to "$uriParam",
                        "checkIntent_dataString" to "${intentDataString ?: "null"}"
                    )
                )

                // With neither a terminal id nor a user id stored, the link is not handled. The
                // app restarts from SplashActivity in a new task, and true is returned so onCreate
                // skips the login-benefit step.
                if (RealmTelbeVoUserInfoRepository().terminalId.isEmpty() &&
                    RealmTelbeVoUserInfoRepository().funUserId.isEmpty()
                ) {
                    FirebaseCrashlyticsManager.logFirebase("ディープリンク確認：ターミナルIDが取得できない")
                    // ターミナルIDも funUserId も存在しない場合は両方の再作成を試みる
                    restartAppExperience()
                    return true
                }

                // One reserved authority marks a Firebase Dynamic Link, which is resolved
                // asynchronously, so isNotFirstActivity stays false for it. Every other authority
                // is handled right away.
                if (mainParam != "app.example") {
                    // Clearing the activity's intent means the extras block at the end of onCreate
                    // finds no intent for this launch, and later reads of getIntent() do not see
                    // the link again.
                    setIntent(null)
                    isNotFirstActivity = authToExe(
                        param = mainParam,
                        uri = data,
                        dataString = intent.dataString
                    )
                } else {
                    FirebaseCrashlyticsManager.logFirebase("ディープリンク確認：Firebase Dynamic Linkの場合")
                    checkDynamicLinks(intent)
                }
            } else {
                FirebaseCrashlyticsManager.logFirebase("ディープリンク確認：param == null")
            }
        } else {
            // Reached only while the mission dialog is showing and the intent's deeplink_flag is
            // false or missing. Returning true again suppresses first-launch handling.
            return true
        }
        return isNotFirstActivity
    }

    /**
     * Maps a deep-link authority to an action and returns true when the link claimed the screen.
     * close_webview, open_webview and open_webview-funid always do. Login-type links do when the
     * user is already logged in or a one-time token is found. Unknown authorities show an error
     * dialog, and listed but unhandled ones do nothing; both return false.
     */
    private fun authToExe(param: String, uri: Uri?, dataString: String?): Boolean {
        FirebaseCrashlyticsManager.logFirebase("ディープリンク確認：authToExe処理開始")
        var isNotFirstActivity = false
        val navController = findNavController(R.id.nav_host_fragment_activity_main)

        val toUrl = uri?.getQueryParameter("url") ?: "null"
        FirebaseCrashlyticsManager.setCustomKey(
            mapOf("authToExe_toUrl" to "$toUrl")
        )

        when (param) {
            "comic-detail" -> {
                // 作品情報画面（未対応）
            }

            "open_login-register" -> {
                // 「新規会員登録」「ログイン」の選択メニューが出る。
                openLogin()
            }
            "close_webview" -> {
                // Asks the view model to check the stored token. A false result reaches the
                // isExistUserTokenVolume observer in onCreate, which sends the user to login.
                isNotFirstActivity = true
                mainViewModel.isExistUserTokenVolume()
            }
            "login-register" -> {
                openMyPage()
            }
            "request-review" -> {
                // アプリ評価画面
                ReviewManager.requestReviewFlow(this)
            }
            "weekly-publish" -> {
                // 未対応
            }
            "feature" -> {
                // 未対応
            }
            "offer-wall" -> {
                // 未対応
            }
            "cassette" -> {
                // 未対応
            }
            "favorite-history" -> {
                // 未対応
            }
            "open_webview" -> {
                isNotFirstActivity = true
                if (uri != null) {
                    // アンケートなど一般ページを開く
                    uri.getQueryParameter("url")?.let { url ->
                        val externalBrowser = uri.getQueryParameter("externalBrowser").orEmpty()

                        val isLoggedIn = RealmTelbeVoUserInfoRepository().isLoggedIn()
                        // externalBrowser equal to "1" hands the url to any app that can view it.
                        // Otherwise the in-app web view opens it, and for a logged-in user the
                        // stack is first cut back to home. A missing url parameter does nothing.
                        if (externalBrowser == "1") {
                            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                        } else if (isLoggedIn) {
                            navController.popBackStack(R.id.homeFragment, false)
                            openWeb(url)
                        } else {
                            openWeb(url)
                        }
                    }
                }
            }
            "open_webview-funid" -> {
                isNotFirstActivity = true
                if (uri != null) {
                    // おまけを貰うページを開く (the user's ID goes only to the store's own pages)
                    uri.getQueryParameter("url")?.let { url ->
                        val isStorePage = url.toUri().host == BuildConfig.STORE_WEB_END_POINT.toUri().host
                        // The user id is appended only when the url's host equals the host of the
                        // store endpoint; any other host gets the url unchanged. A store-host url
                        // becomes url + "?fun_user_id=" + the stored id. The page opens without a
                        // footer.
                        val toUrl2 = if (isStorePage) url + "?fun_user_id=" + RealmTelbeVoUserInfoRepository().funUserId else url
                        openWeb(toUrl2, false)
                    }
                }
            }
            "corp.example", "login" -> {
                // An already logged-in user is just returned to home. Otherwise one_time_token is
                // taken from the URI, or from the raw data string when the URI lacks it. With a
                // token, funLogin opens login with it; without one nothing happens and false is
                // returned.
                if (RealmTelbeVoUserInfoRepository().isLoggedIn()) {
                    isNotFirstActivity = true
                    navController.popBackStack(R.id.homeFragment, false)
                } else {
                    // auth-login/で表示させる。
                    var toOneTimeToken = uri?.getQueryParameter("one_time_token")
                    if (toOneTimeToken == null) {
                        toOneTimeToken = dataString?.let { Uri.parse(it) }?.getQueryParameter("one_time_token")
                    }
                    toOneTimeToken?.let {
                        funLogin(it)
                        isNotFirstActivity = true
                    }
                }
            }
            else -> {
                // 未対応リンク
                ErrorMessageDialog.show(
                    context = this@MainActivity,
                    message = getString(
                        R.string.dialog_error_message_deeplink_unknown_link
                    )
                )
            }
        }

        return isNotFirstActivity
    }

    /**
     * Only reached from the rewarded-video error handler. Passes the title id wrapped in a
     * TitleMiniModel under the titleId key.
     */
    private fun openDetail(titleId: String) {
        val bundle = bundleOf(
            "titleId" to TitleMiniModel(titleId)
        )

        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        navController.navigate(R.id.action_navigation_go_to_titleInformationFragment, bundle)
    }

    private fun openMyPage() {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        navController.navigate(R.id.action_navigation_go_to_myPageFragment, null)
    }

    /**
     * Cuts the stack back to home, then opens login with an empty loginToken. Any navigation
     * exception is logged to Crashlytics.
     */
    private fun openLogin() {
        try {
            val navController = findNavController(R.id.nav_host_fragment_activity_main)
            navController.popBackStack(R.id.homeFragment, false)
            val bundle = bundleOf(
                "loginToken" to ""
            )
            navController.navigate(R.id.action_navigation_home_to_loginFragment, bundle)
        } catch (e: Exception) {
            FirebaseCrashlyticsManager.logException(e)
        }
    }

    /**
     * The web activity receives the target URL under arg_go_to and the footer flag under footer;
     * the footer is on unless a caller passes false.
     */
    private fun openWeb(url: String?, isWithFooter: Boolean = true) {
        val customWebIntent = Intent(this, CustomWebViewActivity::class.java)
        customWebIntent.putExtra("arg_go_to", url)
        customWebIntent.putExtra("footer", isWithFooter)
        // 特定のURLだけBACK遷移・スワイプ更新をしない
        if (url != null && url.contains("https://shop.example/refund/activate-execute/")) {
            // For one refund activation page, both back navigation and swipe-to-refresh are turned
            // off by extras; every other url leaves these extras unset.
            customWebIntent.putExtra("go_back", false)
            customWebIntent.putExtra("swipe_refresh", false)
        }
        startActivity(customWebIntent)
    }

    /**
     * Completes a rewarded video. It takes the first saved result with rewardedFlag set, switches
     * the bottom bar to home, reports the log id, and then shows a rewarded dialog or handles the
     * error. Missing preference data, or no flagged result, returns with no effect.
     */
    private fun confirmReward() {
        val pref = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        )
        val videoData = pref.getRewardedResults() ?: return
        val rewardedData = videoData.find { it.rewardedFlag } ?: return
        val movieCmLogId = rewardedData.movieCmLogId
        val titleId = rewardedData.titleId

        // 広告を最後まで見て戻ってきた場合はホーム画面に遷移する
        if (::binding.isInitialized) {
            // Without an inflated binding the tab switch is skipped, but the completion report
            // still goes out.
            binding.bottomNavigation.selectedItemId = BottomNavigationItemType.HOME.itemId
        }
        rewardedVideoViewModel.postMovieCmComplete(this, movieCmLogId)

        // Observers are attached right after posting. The success path shows the title names in
        // RewardedDialog, and the error path may open the detail page for titleId taken from the
        // same result.
        rewardedVideoViewModel.movieCmCompleteResult.observe(this) {
            it.handle(movieCmCompleteHandler(this))
        }

        rewardedVideoViewModel.movieCmCompleteErrorResult.observe(this) {
            it.handle(movieCmCompleteErrorHandler(this, titleId))
        }
    }

    /**
     * Opens the login screen with a one-time token. When the current screen is not a login
     * fragment, the stack is cut back to home and login is opened from there. When login is
     * already showing, the screen below it decides. For a title, book-shelf or bulk-buying screen,
     * the current login is popped and reopened from that screen with shouldReturnPrevScreen=true;
     * otherwise it reopens from home.
     */
    private fun funLogin(oneToken: String) {
        val bundle = bundleOf(
            "loginToken" to oneToken
        )

        val navController = findNavController(R.id.nav_host_fragment_activity_main)

        try {
            val nowFragmentId = navController.currentBackStackEntry?.destination?.id
            val before = navController.previousBackStackEntry?.destination?.id
            val navFragments = listOf(
                R.id.loginFragment, R.id.loginFragment2, R.id.loginFragment3,
                R.id.loginFragment4, R.id.loginFragment5, R.id.loginFragment6
            )
            if (nowFragmentId !in navFragments) {
                navController.popBackStack(R.id.homeFragment, false)
                navController.navigate(
                    R.id.action_navigation_home_to_loginFragment,
                    bundle
                )
            } else {
                // ログイン画面の一つ前の画面に応じて遷移先を切り替える
                val titleFragments = listOf(
                    R.id.titleInformationFragment, R.id.titleInformationFragment2,
                    R.id.titleInformationFragment3, R.id.titleInformationFragment4
                )
                when (before) {
                    in titleFragments -> {
                        // Example: with home, then a title screen, then login on the stack,
                        // popBackStack removes the old login. The title screen is current again,
                        // and its own action opens a new login carrying the token.
                        navController.popBackStack()
                        bundle.putBoolean("shouldReturnPrevScreen", true)
                        navController.navigate(
                            R.id.action_titleInformationFragment_to_loginFragment,
                            bundle
                        )
                    }
                    R.id.book_shelf -> {
                        navController.popBackStack()
                        bundle.putBoolean("shouldReturnPrevScreen", true)
                        navController.navigate(
                            R.id.action_book_shelf_to_loginFragment,
                            bundle
                        )
                    }
                    in listOf(
                        R.id.bulkBuyingVolumeFragment, R.id.bulkBuyingVolumeFragment2,
                        R.id.bulkBuyingVolumeFragment3, R.id.bulkBuyingVolumeFragment4
                    ) -> {
                        navController.popBackStack()
                        bundle.putBoolean("shouldReturnPrevScreen", true)
                        navController.navigate(
                            R.id.action_bulkBuyingVolumeFragment_to_loginFragment,
                            bundle
                        )
                    }
                    else -> {
                        navController.popBackStack(R.id.homeFragment, false)
                        navController.navigate(
                            R.id.action_navigation_home_to_loginFragment,
                            bundle
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A navigation exception, such as an action that is not valid from the current
            // destination, is printed, and the token is not used.
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles the welcome screen result only for RESULT_OK with data. toLogin=1 opens login;
        // if that navigation throws, the stack is cut back to home and the same action is retried,
        // and a second failure is only printed. toLogin=2 continues as a guest, and any other
        // value does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == WelcomeHelper.DEFAULT_WELCOME_SCREEN_REQUEST && data != null) {
            if (data.getIntExtra("toLogin", 0) == 1) {
                // ログインなしの利用確認の結果「ログイン」を選択した場合
                try {
                    val bundle = bundleOf(
                        "loginToken" to ""
                    )
                    findNavController(R.id.nav_host_fragment_activity_main).navigate(
                        R.id.action_navigation_home_to_loginFragment,
                        bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        val init = findNavController(R.id.nav_host_fragment_activity_main)
                        init.popBackStack(R.id.homeFragment, false)
                        val bundle = bundleOf(
                            "loginToken" to ""
                        )
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(
                            R.id.action_navigation_home_to_loginFragment,
                            bundle
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (data.getIntExtra("toLogin", 0) == 2) {
                // ログインなしの利用確認の結果「ログインなしで利用する」を選択した場合
                startWithNoAccount()
            }
        }
    }

    /**
     * The guest setup reports through loadingState, whose SUCCESS value makes loadingStateHandler
     * pop back to home.
     */
    private fun startWithNoAccount() {
        userViewModel.funGuestUser(this@MainActivity)
    }

    /**
     * EPUBのデータをストレージから全削除する
     */
    private fun deleteAllEpubFileFromStorage() {
        // Walks every file and directory under filesDir/media, top-down, and deletes the entries
        // the shared EPUB filter accepts. File.delete does not remove a directory that still holds
        // files.
        val epubDirectory = File(filesDir.absolutePath + File.separator + "media" + File.separator)
        epubDirectory
            .walk()
            .filter(epubFileFilter)
            .forEach { it.delete() }
    }

    // ライフサイクルのタイミングでBundle情報を保存する
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 各welcomeスクリーンの表示ステータスを保存
        myWelcomeScreen.onSaveInstanceState(outState)
    }

    // ログアウト コールバック
    override fun onLogout() {
        // Runs on the main thread in a coroutine that is not cancelled when this activity
        // finishes. First the welcome history is reset and shown, and the current user id is
        // backed up before the stored user info is deleted. Then the token is removed, this
        // activity finishes and a fresh MainActivity starts in a cleared task. Last, DRM licenses
        // are removed on IO and processing is switched off.
        CoroutineScope(Dispatchers.Main).launch {
            // 初回起動ログインメリットの表示をリセットする
            myWelcomeScreen.resetShowHistory()
            myWelcomeScreen.show(null)

            val realm = RealmTelbeVoUserInfoRepository()
            // 退会前のfunユーザーIDを保存
            val funUserId = realm.funUserId
            // funUserId must be read before deleteRealmUserInfo; the deletion clears the stored
            // user info the backup is taken from.
            realm.setBackupFunUserId(funUserId)
            // 退会時処理
            realm.deleteRealmUserInfo()
            mainViewModel.deleteUserToken()
            finish()

            // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes every activity in the task before the
            // new MainActivity starts, so no screen of the logged-out session remains. Zero
            // animation ids make the switch instant.
            val intent = Intent(this@MainActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // 画面遷移時のアニメーションを無効にする
            val options = ActivityOptions.makeCustomAnimation(this@MainActivity, 0, 0)
            startActivity(intent, options.toBundle())

            withContext(Dispatchers.IO) {
                onLogoutBackground(this@MainActivity)
            }
            mainViewModel.applyProcessing(false)
        }
    }

    // 再起動おすすめダイアログ コールバック
    override fun onRequestShowRebootMessageDialog() {
        // Posted to the main looper so callers on any thread can request the dialog; it opens on
        // the main thread once the current message finishes.
        Handler(Looper.getMainLooper()).post {
            RebootMessageDialog()
                .openDialog(context = this@MainActivity)
        }
    }

    /**
     * Clears the whole task and starts over from SplashActivity, then finishes this instance.
     */
    private fun restartAppExperience() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * DeepLinkFlag判定処理
     * 通知タップから起動された場合のフラグ（デフォルト：false）
     * ローカルプッシュのタップ時も同じフラグとする
     */
    private fun checkDeepLinkFlag(intent: Intent): Boolean {
        // With no mission dialog showing, every intent is treated as a possible deep link and true
        // is returned. Only while that dialog shows does the deeplink_flag extra decide, and a
        // missing extra counts as false.
        val deepLinkFlag = intent.getBooleanExtra("deeplink_flag", false)

        // ミッションダイアログ表示中フラグの判定
        val missionDialogFragment = MissionDialogFragment.getInstance()
        // A null dialog, as before the fragment has created one, counts as not showing.
        val isShownMissionDialog = missionDialogFragment.dialog?.isShowing ?: false

        // ディープリンク確認調査用ログ
        FirebaseCrashlyticsManager.logFirebase("ディープリンク遷移判定：deepLinkFlag：$deepLinkFlag")
        FirebaseCrashlyticsManager.logFirebase("ディープリンク遷移判定：isShownMissionDialog：$isShownMissionDialog")
        // isShownMissionDialog=true：ミッションDialogを表示している状態ではdeepLinkFlagに従う
        if (isShownMissionDialog) {
            return deepLinkFlag
        } else {
            FirebaseCrashlyticsManager.logFirebase("ディープリンク遷移判定：return：true")
            return true
        }
    }

    // 処理中フラグとゲストユーザー取得中のどちらかでプログレスを表示する
    private val shownProgressCombiner: (Boolean?, LoadingState?) -> Boolean = { isProcessing, loadingState ->
        isProcessing == true || loadingState == LoadingState.LOADING
    }

    // ゲストユーザー作成後はホーム画面に戻る
    private fun loadingStateHandler(navController: NavController): (LoadingState) -> Unit = { loadingState ->
        if (loadingState == LoadingState.SUCCESS) {
            // Popping to home with inclusive=false keeps homeFragment itself on the stack.
            navController.popBackStack(R.id.homeFragment, false)
        }
    }

    // 未ログインの場合はマイページにバッジを表示する
    private fun loggedInHandler(badge: BadgeDrawable): (Boolean) -> Unit = { isLoggedIn ->
        badge.isVisible = !isLoggedIn
    }

    // 表示中のFragmentをCrashlyticsに記録する
    private fun mainFragmentLifecycleCallbacks() = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Logs the class name of each resumed fragment, nested ones included, as a Crashlytics
        // breadcrumb.
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            FirebaseCrashlyticsManager.logFirebase("画面表示：${f.javaClass.simpleName}")
        }
    }

    // AppsFlyerのアプリイベントを送信する
    private suspend fun onResumeIoWork() {
        // runCatching catches any failure of the request and wraps the throwable in an Exception
        // for logging; nothing is retried.
        runCatching { BladeServerApiClient().postAppsFlyerAnyEvent() }
            .onFailure { FirebaseCrashlyticsManager.logException(Exception(it)) }
    }

    // ログイン状態を更新する
    private fun onResumeMainWork() {
        // The same user-id refresh that runs on destination changes. It runs only on resumes where
        // an AppsFlyer id was already stored.
        mainViewModel.getTelbeVoUserId()
    }

    // ログアウトしたユーザーのライセンスを削除する
    private suspend fun onLogoutBackground(activity: Activity) {
        FirebaseCrashlyticsManager.logFirebase("ログアウト：${activity.javaClass.simpleName}")
        // Removes every DRM license after logout; it is called on the IO dispatcher from onLogout.
        DRMManager().removeAllLicenses()
    }

    // ごほうびCMの視聴完了を表示する
    private fun movieCmCompleteHandler(activity: Activity): (MovieCmCompleteModel) -> Unit = { response ->
        RewardedDialog.show(activity, response.titleName, response.titleWaName)
    }

    // ごほうびCMの視聴完了報告のエラーを処理する
    private fun movieCmCompleteErrorHandler(activity: Activity, titleId: String): (ErrorResultModel) -> Unit = { error ->
        BladeApiResultHandler(activity).handle(error) { resultType ->
            when {
                // Only the first matching flag acts, in this order: the title detail page, logout,
                // then a single pop of the back stack. If no flag is set, nothing happens.
                resultType.shouldToTitleInformation -> openDetail(titleId)
                resultType.shouldLogout -> UserUtil.logout(activity)
                resultType.shouldPopBackStack -> findNavController(R.id.nav_host_fragment_activity_main).popBackStack()
            }
        }
    }

    // media 配下の削除対象はビューワーと同じ
    private val epubFileFilter: (File) -> Boolean = DeleteAllEpubFileFilter

    /**
     * Keys read in onCreate from saved state or extras and reset on the intent afterwards, so a
     * handled value is not applied twice.
     */
    companion object {
        const val KEY_BOTTOM_NAVIGATION_SELECT_ITEM = "key_bottom_navigation_select_item"
        const val KEY_EPUB_OPEN_CONTENT_INFO = "key_epub_open_content_info"
        const val KEY_IS_ONLINE_RESUMED = "key_is_online_resumed"
    }
}
