/*
 * Runs the in-app reader for one downloaded volume or story. prepareContentLoading turns the
 * launch extras into the realm* fields, and onCreate passes those fields to the view model, asks
 * it for reading info and observes its LiveData to fill the toolbar and the next/previous buttons.
 * The opening itself is driven from outside onCreate: each viewModel.event runs loadEpub, which
 * finds "<contentId>.epub.dcf" and hands it to openViewer, or asks the view model to download it
 * again. The listeners installed by setupViewer keep the seek bar, the direction popup, the
 * thumbnails and the stored scroll direction in step with the BookPageView. Every exit path
 * deletes the files under filesDir/media, runs the offline check and calls finish.
 */
package com.talbeza.android.publus

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.talbeza.android.publus.common.GenericDialogFragment
import com.talbeza.android.publus.common.GenericPublusApplicationActivity
import com.talbeza.android.publus.common.util.showDialogFragment
import com.talbeza.android.publus.preference.TapPageMoveDirection
import com.talbeza.android.publus.ui.viewmodel.ExtendsEpubViewerViewModel
import com.talbeza.bookreader.AnalysisListener
import com.talbeza.bookreader.Axis
import com.talbeza.bookreader.BookPageView
import com.talbeza.bookreader.Configuration
import com.talbeza.bookreader.DrawListener
import com.talbeza.bookreader.EndOfBookListener
import com.talbeza.bookreader.TapEventListener
import com.talbeza.bookreader.container.Container
import com.talbeza.bookreader.container.PageProgressionDirection
import com.telbevo.pubnxtapp.common.enums.ContentsDirectionType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.ViewerErrorType
import com.telbevo.pubnxtapp.common.enums.getViewerErrorTypeMessage
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.BugReportSender
import com.telbevo.pubnxtapp.common.error.listener.IShowRebootMessageDialogListener
import com.telbevo.pubnxtapp.common.error.listener.ShowRebootMessageDialogCallBack
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.realm.repository.RealmDirectionRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.databinding.ActivityEpubViewerBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.RebootMessageDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager
import com.telbevo.pubnxtapp.features.title.story.model.StoryMiniModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeMiniModel
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToColophonListener
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToColophonListenerCallback
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToTitleFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadingInfoModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil

import dagger.hilt.android.AndroidEntryPoint

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

import jp.telbevo.`fun`.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides reading, the activity takes three callback roles: GenericDialogFragment.Callbacks
 * (onAlertDialogClicked and onAlertDialogCancelled), the reboot-dialog listener and the colophon
 * listener. onCreate registers it with ShowRebootMessageDialogCallBack and
 * IRequestViewerToColophonListenerCallback through their setCallback calls, so those callbacks can
 * reach this activity from other screens.
 */
@AndroidEntryPoint(GenericPublusApplicationActivity::class)
class EpubViewerActivity : Hilt_EpubViewerActivity(), GenericDialogFragment.Callbacks, IShowRebootMessageDialogListener, IRequestViewerToColophonListener {
    companion object {
        /**
         * Each constant's name string is the extra key, both in openContentIntent and in
         * prepareContentLoading. Renaming a constant changes the key on both sides at once, but an
         * intent built before the rename would no longer match.
         */
        enum class ExtraKey {
            CONTENT_ID,
            CONTENT_TYPE,
            CONTENT_VOLUME_NAME,
            CONTENT_STORY_NAME,
            CONTENT_FORMAT,
            IS_SYNC_CONTENT_DESCRIPTION_REQUIRED,
            REALM_CONTENT_TITLE_ID,
            REALM_CONTENT_VOL_NUMBER,
            REALM_CONTENT_STORY_NUMBER,
            REALM_CONTENT_NUMBER_TYPE,
            REALM_CONTENT_SEQ,
            IS_SAMPLE,
            IS_WEBTOON,
            THUMBNAIL_URL,
            IS_PURCHASED_FLAG
        }

        /**
         * Assigned in onCreate, so it holds the activity that was created most recently.
         */
        @JvmStatic
        var instance: EpubViewerActivity? = null

        /**
         * Builds the launch intent that prepareContentLoading later reads back. A null
         * contentFormat is stored as REFLOWABLE. A null or empty story number is stored as "", so
         * the !! read of that extra still finds a value. When clearBackStack is true, NEW_TASK
         * together with CLEAR_TOP removes the activities that sit above an existing instance in
         * its task.
         */
        fun openContentIntent(
            context: Context, contentId: String, contentType: ContentType, contentFormat: ContentFormat?, volumeName: String = "",
            requireSyncContentDescription: Boolean = false, titleId: String, vol_no: String, story_no: String?, type: ContentsType,
            seq: String, storyName: String = "", isSample: Boolean = false, isWebtoon: Boolean = false, thumbnailUrl: String,
            clearBackStack: Boolean = true, isPurchased: Boolean = false
        ): Intent {
            val intent = Intent(context, EpubViewerActivity::class.java).apply {
                putExtra(EpubViewerActivity.Companion.ExtraKey.CONTENT_ID.name, contentId)
                putExtra(EpubViewerActivity.Companion.ExtraKey.CONTENT_TYPE.name, contentType.rawValue)
                putExtra(EpubViewerActivity.Companion.ExtraKey.CONTENT_VOLUME_NAME.name, volumeName)
                // The format goes in as its Int rawValue. prepareContentLoading maps it back and
                // throws for any raw value it does not recognise.
                putExtra(EpubViewerActivity.Companion.ExtraKey.CONTENT_FORMAT.name, (contentFormat ?: ContentFormat.REFLOWABLE).rawValue)
                putExtra(EpubViewerActivity.Companion.ExtraKey.IS_SYNC_CONTENT_DESCRIPTION_REQUIRED.name, requireSyncContentDescription)
                // for realm
                putExtra(EpubViewerActivity.Companion.ExtraKey.REALM_CONTENT_TITLE_ID.name, titleId)
                putExtra(EpubViewerActivity.Companion.ExtraKey.REALM_CONTENT_VOL_NUMBER.name, vol_no)
                // Normalises the story number so that every intent built here carries a non-null
                // String for this key.
                if (story_no.isNullOrEmpty()) {
                    putExtra(EpubViewerActivity.Companion.ExtraKey.REALM_CONTENT_STORY_NUMBER.name, "")
                } else {
                    putExtra(EpubViewerActivity.Companion.ExtraKey.REALM_CONTENT_STORY_NUMBER.name, story_no)
                }
                // The cast selects the Serializable overload of putExtra. prepareContentLoading
                // reads the value back with getSerializableExtra and casts it to ContentsType.
                putExtra(EpubViewerActivity.Companion.ExtraKey.REALM_CONTENT_NUMBER_TYPE.name, type as Serializable)
                putExtra(EpubViewerActivity.Companion.ExtraKey.REALM_CONTENT_SEQ.name, seq)
                // for story
                putExtra(EpubViewerActivity.Companion.ExtraKey.CONTENT_STORY_NAME.name, storyName)
                // テキストサンプルフラグ
                putExtra(EpubViewerActivity.Companion.ExtraKey.IS_SAMPLE.name, isSample)
                // ウェブトゥーンフラグ
                putExtra(EpubViewerActivity.Companion.ExtraKey.IS_WEBTOON.name, isWebtoon)
                // サムネイル
                putExtra(EpubViewerActivity.Companion.ExtraKey.THUMBNAIL_URL.name, thumbnailUrl)
                // 購入済みフラグ
                putExtra(EpubViewerActivity.Companion.ExtraKey.IS_PURCHASED_FLAG.name, isPurchased)

                // The flags are added only when asked for, so a caller that passes false leaves
                // the back stack as it is.
                if (clearBackStack) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            return intent
        }
    }

    /**
     * The names of these constants are the dialog tags. onAlertDialogClicked and
     * onAlertDialogCancelled dispatch on them by string comparison.
     */
    enum class FragmentTag {
        OPEN_BOOK_FAILED,
        END_GUIDE_OPERATIONS,
        OPEN_ANOTHER_BOOK_FAILED,
        SETTINGS,
    }

    /**
     * These are Bundle keys for the end-guide dialog. The click handler reads each one with -1 as
     * the default, so a missing key reads as "no such content".
     */
    enum class EndGuideDialogExtraKey {
        CONTENT_ID_TO_BUY,
        NEXT_CONTENT_ID,
        PREV_CONTENT_ID,
        OPERATIONS_SIZE,
    }

    /**
     * Key under which onSaveInstanceState stores contentId and onRestoreInstanceState reads it
     * back.
     */
    enum class SavedInstanceStateKey {
        CONTENT_ID
    }

    /**
     * Reads through to _binding on first use and caches the result. The first access must
     * therefore come after onCreate has assigned _binding, or the lateinit read throws.
     */
    private val binding by lazy { _binding }
    private lateinit var _binding: ActivityEpubViewerBinding

    /**
     * Activity-scoped view model. It outlives configuration changes, which is why observers
     * registered in onCreate can receive values that were set earlier.
     */
    internal val viewModel: ExtendsEpubViewerViewModel by viewModels()

    // BookPageView生成後は必ず初期化される
    lateinit var viewer: BookPageView
    /**
     * Main-looper handler that hides the read-direction popup. The draw listener and
     * viewerSwitchScrollDirection both post popUpVisibilityHiding on it 1000 ms after they show
     * the popup.
     */
    private val popUpVisibilityHidingHandler = Handler(Looper.getMainLooper())
    private val popUpVisibilityHiding = Runnable {
        val readDirectionPopupIcon = findViewById<ImageView>(R.id.read_direction_popup_icon)
        readDirectionPopupIcon.visibility = View.GONE
    }
    /**
     * Last page progression direction reported by the viewer, null until the first draw finishes.
     * The draw listener compares against it to skip repeated UI updates. Tap handling and
     * viewerSwitchScrollDirection both branch on it.
     */
    private var direction: PageProgressionDirection? = null

    /**
     * Resolved on first use, so it needs the content view, which onCreate sets, to be in place.
     */
    private val progressBar by lazy { findViewById<View>(R.id.epub_viewer_progress) }

    /**
     * Starts as "-1". It is replaced from the intent in prepareContentLoading and, if the activity
     * is recreated, from saved state. loadEpub builds the DCF file name from it.
     */
    private var contentId: String = "-1"
    private var contentType: ContentType = ContentType.FULL
    private var contentFormat: ContentFormat = ContentFormat.defaultFormat

    /**
     * These lateinit fields are assigned only in prepareContentLoading's non-empty-contentId
     * branch. onCreate and the viewer listeners read them on the assumption that this branch has
     * run.
     */
    private lateinit var realmTitleId: String
    private lateinit var realmVolNumber: String
    private var realmStoryNumber: String = ""
    private lateinit var realmType: ContentsType
    private lateinit var realmSeq: String
    private lateinit var storyName: String
    private lateinit var volumeName: String
    private var realmIsSample = false
    private var isWebtoon = false
    private var realmThumbnailUrl: String = ""
    private var isPurchasedFlag = false

    //OMF
    private val epubCheckFragmentTag = "dummy_fragment"
    /**
     * Looks the fragment up by tag on every access. The safe cast gives null when the fragment is
     * absent or of another type, and the ?. calls that use it then do nothing.
     */
    private val epubCheckFragment
        get() = supportFragmentManager.findFragmentByTag(epubCheckFragmentTag) as? EpubCheckFragment

    /**
     * onResume hands this event a block that registers OnResumeStoryReadingInfoListener on
     * storyReadingInfo.
     */
    private val sendLogEvent = SingleEvent(Unit)

    /**
     * Built on first access and kept for the life of the activity. Its touch-tracking listeners
     * receive the activity itself.
     */
    internal val pageIndexMenu by lazy {
        val composableView = PageIndexComposable(this@EpubViewerActivity)
        composableView.onStartTrackingTouchListener =
            StartTrackingTouchListener(this)
        composableView.onStopTrackingTouchListener =
            StopTrackingTouchListener(this)
        composableView
    }

    /**
     * The order of the steps matters. The binding must exist before any `binding` read. The extras
     * must be parsed before the realm* fields seed the view model. The view model must be seeded
     * before the reading-info requests, because getPurchaseVolumePrice reads viewModel.titleId and
     * viewModel.volumeNumber.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        instance = this@EpubViewerActivity

        // DataBinding inflates the layout and sets it as the content view. From here on,
        // `binding`, progressBar and the findViewById lookups can resolve.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_epub_viewer)
        // The !! requires the activity theme to supply an action bar.
        supportActionBar!!.hide()

        // 未捕捉の例外をバグレポートとして送信する
        Thread.currentThread().setUncaughtExceptionHandler { t, e ->
            val bugReportSender = BugReportSender()
            bugReportSender.sendBugReport(e.stackTraceToString(),t,e)
        }

        ShowRebootMessageDialogCallBack.callback = this

        // intent が null のときは終了する
        if (intent == null) {
            // Takes the same exit path as the other close paths: delete the media files, run the
            // offline check, finish.
            deleteAllEpubFileFromStorage()
            NetworkStatusManager(this@EpubViewerActivity).confirmOffline()
            finish()
        }
        val intent: Intent = getIntent()


        // Fills contentId, contentType, contentFormat and the realm* fields. It must run before
        // the view model setters below read them.
        prepareContentLoading(intent)

        // 左右から上下表示変更ボタン
        binding.partViewerController.viewerSwitchScrollDirection.setOnClickListener {
            viewerSwitchScrollDirection()
        }

        // Lets the view model's lifecycleStateFlow follow this activity's lifecycle events.
        lifecycle.addObserver(viewModel.lifecycleStateFlow)

        // 画面作成時に一回だけこの処理をする
        // 巻情報
        viewModel.contentNumberType = realmType
        viewModel.titleId = realmTitleId
        viewModel.volumeNumber = realmVolNumber
        viewModel.isSample = realmIsSample
        viewModel.storyNumber = realmStoryNumber

        // 価格情報を受け取ったら価格を設定する
        viewModel.volumePriceInfoData.observe(this) {
            viewModel.price = it.coin
        }

        // 読むための情報取る
        if (realmType == ContentsType.VOLUME) {
            if (realmIsSample) {
                viewModel.getPurchaseVolumePrice(viewModel.titleId, viewModel.volumeNumber)
            }
            viewModel.getVolumeReadingInfo(realmTitleId, realmVolNumber, realmIsSample)
        } else {
            viewModel.getStoryReadingInfo(realmTitleId, realmVolNumber, realmStoryNumber)
        }

        // リワード広告
        val rewardedVideoManager = RewardedVideoManager(this, RewardedVideoManager.AdType.CONTENT_END)
        // The ad is preloaded here only when the manager reports that it can load one.
        if (rewardedVideoManager.canAdLoad) {
            rewardedVideoManager.loadAd(3)
        }


        viewer = setupViewer()

        // イベントを受信する
        lifecycleScope.launch {
            viewModel.event.collect {
                loadEpub()
            }
        }

        // コンテンツ確認用のフラグメントを追加する
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.dummy_container, EpubCheckFragment::class.java, null, epubCheckFragmentTag)
            setReorderingAllowed(true)
            addToBackStack(null)
            commit()
        }

        // An error whose message equals the free-book string is ignored. Any other error goes to
        // BladeApiResultHandler, which can log out and close or go back.
        viewModel.errorCode.observe(this) { error ->
            if (error.message == resources.getString(R.string.error_book_free)) {
                return@observe
            }
            val bladeApiResultHandler = BladeApiResultHandler(this)
            bladeApiResultHandler.handle(error) { resultType ->
                when {
                    resultType.shouldLogout -> {
                        UserUtil.logout(this)
                        deleteAllEpubFileFromStorage()
                        finish()
                    }
                    resultType.shouldPopBackStack -> {
                        onBackPressed()
                    }
                    else -> {}
                }
            }
            // Blanks the fields inside the current value without setting a new value, so no
            // observer is notified again. An observer that attaches later receives the blanked
            // error.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // 巻を開く要求を受けたら、その巻を開く
        viewModel.requestOpenVolumeFlag.observe(this) { isVolumeOpen ->
            if (isVolumeOpen) {
                openVolume()
            }
        }
        viewModel.requestOpenNextVolumeFlag.observe(this) { isOpenNextVolume ->
            if (isOpenNextVolume) {
                openNextVolume()
            }
        }
        // 次の話を開く要求を受けたら、その話を開く
        viewModel.requestOpenNextStoryFlag.observe(this) { isOpenNextStory ->
            if (isOpenNextStory) {
                openNextStory()
            }
        }
        // タイトル画面に切り替え
        viewModel.requestFinishActivityFlag.observe(this, Observer {
            transitionTitleAllVolumeList(it.titleId, it.titleName)
        })
        // 巻情報データの受信
        viewModel.volumeReadingInfo.observe(this) { volumeReadingInfo ->
            // ToolBar の文章を巻の名前に変更
            reloadToolbar(volumeReadingInfo.volumeName, "")

            // ボタンのテキストと処理を変更
            binding.partViewerController.apply {
                if (viewModel.isSample == false) {
                    if (realmType == ContentsType.VOLUME) {
                        epubViewerNextButtonText.text = getString(R.string.next_volume)
                        epubViewerPreviousButtonText.text = getString(R.string.previous_volume)
                        if (volumeReadingInfo.next != null) {
                            epubViewerNextButton.setOnClickListener {
                                LogUtil.e("go next volume")
                                openNextVolume()
                            }
                        } else {
                            epubViewerNextButtonText.setTextColor(getColor(R.color.secondary_text))
                        }
                        if (volumeReadingInfo.prev != null) {
                            epubViewerPreviousButton.setOnClickListener {
                                LogUtil.e("go prev volume")
                                openPrevVolume()
                            }
                        } else {
                            epubViewerPreviousButtonText.setTextColor(getColor(R.color.secondary_text))
                        }
                    }
                } else {
                    epubViewerNextButton.visibility = View.GONE
                    epubViewerPreviousButton.visibility = View.GONE
                    epubViewerButtonLine.visibility = View.GONE
                }
            }
        }
        // 話情報データの受信
        viewModel.storyReadingInfo.observe(this) { storyReadingInfo ->
            // ToolBar の文章をタイトル名と話の名前に変更
            reloadToolbar(storyReadingInfo.titleName, storyReadingInfo.storyName)

            // ボタンのテキストと処理を変更
            binding.partViewerController.apply {
                epubViewerNextButtonText.text = getString(R.string.next_story)
                epubViewerPreviousButtonText.text = getString(R.string.previous_story)
                if (storyReadingInfo.next != null) {
                    epubViewerNextButton.setOnClickListener {
                        LogUtil.e("go next story")
                        openNextStory()
                    }
                } else {
                    epubViewerNextButtonText.setTextColor(getColor(R.color.secondary_text))
                }
                if (storyReadingInfo.prev != null) {
                    epubViewerPreviousButton.setOnClickListener {
                        LogUtil.e("go prev story")
                        openPrevStory()
                    }
                } else {
                    epubViewerPreviousButtonText.setTextColor(getColor(R.color.secondary_text))
                }
            }
        }
        //ツールバー表示
        viewModel.toolBarShowFlag.observe(this) {
            pageIndexMenu.showToolbars()
        }

        // エラーダイアログを出す
        viewModel.errorDialogOfViewerErrorType.observe(this) {
            showErrorDialog(it)
        }

        // The flag is reset before the download starts, so a true value that is delivered again,
        // for example after recreation, does not start a second download.
        viewModel.isStartReDownload.observe(this) {
            if (it) {
                viewModel.initIsStartReDownload()
                startReDownload()
            }
        }

        IRequestViewerToColophonListenerCallback.callback = this
    }

    /**
     * The block handed to sendLogEvent registers another observer on storyReadingInfo. After the
     * viewer exists, the stored direction is applied again on every resume. Example: stored
     * VERTICAL, viewer HORIZONTAL and direction RIGHT_TO_LEFT lead to alignment VERTICAL, after
     * which viewerSwitchScrollDirection branches on `direction` and not on the alignment just set,
     * and saves VERTICAL again.
     */
    override fun onResume() {
        super.onResume()

        // ログをsendする
        sendLogEvent.handle {
            viewModel.storyReadingInfo.observe(this@EpubViewerActivity, OnResumeStoryReadingInfoListener(this@EpubViewerActivity))
        }
        // 開き直した際は毎回保存されている最新の上下設定に切り替える
        if (this::viewer.isInitialized) {
            val direction = RealmDirectionRepository().getDirection(realmTitleId)
            if (direction == ContentsDirectionType.VERTICAL.id) {
                if (viewer.configuration.pageAlignmentDirection != Axis.VERTICAL) {
                    viewer.configuration.pageAlignmentDirection = Axis.VERTICAL
                    viewerSwitchScrollDirection()
                }
            } else if (direction == ContentsDirectionType.HORIZONTAL.id) {
                if (viewer.configuration.pageAlignmentDirection != Axis.HORIZONTAL) {
                    viewer.configuration.pageAlignmentDirection = Axis.HORIZONTAL
                    viewerSwitchScrollDirection()
                }
            }
        }
    }

    /**
     * getStringExtra gives null for a missing content id, and toString turns that into the text
     * "null". That text is non-empty, so the normal branch runs.
     */
    private fun prepareContentLoading(intent: Intent) {
        val serializableExtra = intent.getStringExtra(ExtraKey.CONTENT_ID.name)
        contentId = serializableExtra.toString()
        // Only FULL's raw value maps to FULL. Any other value, and a missing extra, which defaults
        // to SAMPLE's raw value, gives SAMPLE.
        contentType = if (intent.getIntExtra(ExtraKey.CONTENT_TYPE.name, ContentType.SAMPLE.rawValue) == ContentType.FULL.rawValue) {
            ContentType.FULL
        } else {
            ContentType.SAMPLE
        }
        // A missing extra falls back to defaultFormat. A raw value that matches none of the three
        // formats throws AssertionError, which ends onCreate.
        contentFormat = when (intent.getIntExtra(ExtraKey.CONTENT_FORMAT.name, ContentFormat.defaultFormat.rawValue)) {
            ContentFormat.FIXED_LAYOUT.rawValue -> ContentFormat.FIXED_LAYOUT
            ContentFormat.REFLOWABLE.rawValue -> ContentFormat.REFLOWABLE
            ContentFormat.OMF.rawValue -> ContentFormat.OMF
            else -> throw AssertionError("unknown content format")
        }

        // An empty id shows the open-failure dialog instead, and clicking it closes the activity
        // through onAlertDialogClicked.
        if (contentId.isNotEmpty()) {
            // These !! reads depend on the extras written by openContentIntent, which always
            // writes them and stores the story number as "" when there is none.
            realmSeq = intent.getStringExtra(ExtraKey.REALM_CONTENT_SEQ.name)!!

            realmTitleId = intent.getStringExtra(ExtraKey.REALM_CONTENT_TITLE_ID.name)!!
            realmVolNumber = intent.getStringExtra(ExtraKey.REALM_CONTENT_VOL_NUMBER.name)!!
            realmStoryNumber = intent.getStringExtra(ExtraKey.REALM_CONTENT_STORY_NUMBER.name)!!

            realmType = intent.getSerializableExtra(ExtraKey.REALM_CONTENT_NUMBER_TYPE.name) as ContentsType

            volumeName = intent.getStringExtra(ExtraKey.CONTENT_VOLUME_NAME.name)!!

            storyName = intent.getStringExtra(ExtraKey.CONTENT_STORY_NAME.name)!!

            // openViewer applies the same type and format again before each open.
            pageIndexMenu.contentType = contentType
            pageIndexMenu.contentFormat = contentFormat

            realmIsSample = intent.getBooleanExtra(ExtraKey.IS_SAMPLE.name, false)
            isWebtoon = intent.getBooleanExtra(ExtraKey.IS_WEBTOON.name, false)
            // A missing thumbnail URL becomes "", which getImageFilePath answers at once with an
            // empty path.
            realmThumbnailUrl = intent.getStringExtra(ExtraKey.THUMBNAIL_URL.name) ?: ""
            isPurchasedFlag = intent.getBooleanExtra(ExtraKey.IS_PURCHASED_FLAG.name, false)
        } else {
            val alertMessage = getString(R.string.content_does_not_exist_error)
            showBookOpeningFailureAlert(alertMessage)
        }
    }

    /**
     * Runs after onCreate, so a saved id replaces the one just taken from the intent. A missing
     * saved key gives "".
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        contentId = savedInstanceState.getString(SavedInstanceStateKey.CONTENT_ID.name, "") ?: ""
    }


    /**
     * Example: contentId "123" resolves to filesDir/123.epub.dcf. getDcfFileAbsolutePath returns
     * "" for a missing file, and File("") does not exist, so that case takes the re-download
     * branch. The launch uses a new CoroutineScope that is not tied to the lifecycle.
     */
    internal fun loadEpub() {
        val dcfPath = getDcfFileAbsolutePath(contentId)
        val file = File(dcfPath)
        if (file.exists()) {
            CoroutineScope(Dispatchers.Main).launch {
                openViewer(file)
            }
        } else {
            // ファイルが存在しない場合は Firebase に記録する
            FirebaseCrashlyticsManager.logFirebase("file does not exists.")
            FirebaseCrashlyticsManager.logException(
                Exception("再ダウンロード調査ログ：「コンテンツファイルなし」"),
                mapOf(
                    FirebaseCrashlyticsManager.CustomKey.FILE_PATH.key to file.path
                )
            )

            // 再ダウンロードを実施し、必要に応じてエラーダイアログを出力する
            viewModel.reDownloadContentOrShowError(ViewerErrorType.DCF_DOES_NOT_EXISTS, file, contentId)
        }
    }

    /**
     * Logs the content identity, records reading history by type and builds the media through the
     * view model. The book is opened only when the media is both decrypted and analysed; otherwise
     * this method opens nothing.
     */
    private fun openViewer(file: File) {
        val logMessage = "openViewer: realmType: ${realmType}, " +
                "titleId: ${realmTitleId}, volumeNumber: ${realmVolNumber}, sampleFlg: ${realmIsSample}, " +
                "fileNo: ${realmStoryNumber}, contentType: ${contentType}, contentFormat: ${contentFormat}, " +
                "contentId: ${contentId}"
        FirebaseCrashlyticsManager.logFirebase(logMessage, false)

        when(realmType) {
            ContentsType.VOLUME -> viewModel.registerReadingHistoryForVolume(realmTitleId, realmVolNumber, realmIsSample)
            ContentsType.STORY -> viewModel.registerReadingHistoryForStory(realmTitleId, realmVolNumber, realmStoryNumber)
            else -> {}
        }
        pageIndexMenu.contentType = contentType
        pageIndexMenu.contentFormat = contentFormat


        // コンテンツローダを作成
        val media = viewModel.mediaLoad(file, contentId)

        // コンテンツが復号済み＆解析済みなら自動的にbookViewで表示
        if (media.isDecrypted() && media.isAnalyzed()) {
            // Both branches cover ContentsType's two entries. Lookup keys are concatenations: a
            // volume uses titleId+volNumber, so "T01" and "3" give "T013"; a story uses
            // volumeName+titleId+storyNumber. Any throwable from the lookup or from parsing gives
            // a null uri.
            val uri = try {
                when (realmType) {
                    ContentsType.VOLUME -> Uri.parse(RealmVolumeRepository().getVolumeUri(realmTitleId + realmVolNumber))
                    ContentsType.STORY -> Uri.parse(RealmStoryRepository().getStoryUri(volumeName + realmTitleId + realmStoryNumber))
                }
            } catch (t: Throwable) {
                null
            }
            // `viewer` must already hold the view returned by setupViewer. A successful open
            // reports analytics and completes the re-download process. Any exception instead logs
            // the file path and hands FAILURE_TO_OPEN_VIEWER to the re-download-or-error flow.
            try {
                viewer.openBook(media, uri)
                AnalyticsManager.openViewer(this, realmTitleId, realmVolNumber, realmStoryNumber)
                viewModel.reDownloadSuccessProcess()
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logFirebase("再ダウンロード調査ログ：「ビューアエラー」出力")
                FirebaseCrashlyticsManager.logException(
                    e,
                    mapOf(
                        FirebaseCrashlyticsManager.CustomKey.FILE_PATH.key to file.path
                    )
                )
                // 再ダウンロードを実施し、必要に応じてエラーダイアログを出力する
                viewModel.reDownloadContentOrShowError(ViewerErrorType.FAILURE_TO_OPEN_VIEWER, file, contentId)
            }
        }
    }

    /**
     * Reached from the isStartReDownload observer. It opens the content again through the check
     * fragment according to its type.
     */
    private fun startReDownload() {
        // realmTypeによって開く巻/話を変更する
        when (realmType) {
            ContentsType.VOLUME -> openVolumeFromReDownload()
            ContentsType.STORY -> openStoryFromReDownload()
            else -> return
        }
    }

    /**
     * Any viewer error ends the activity: dismissing the dialog deletes the media files and
     * finishes.
     */
    private fun showErrorDialog(errorType: ViewerErrorType) {
        FirebaseCrashlyticsManager.logFirebase()

        val message = getViewerErrorTypeMessage(errorType, true)

        ErrorMessageDialog.show(this, message) {
            // ファイルを削除して画面を閉じる
            deleteAllEpubFileFromStorage()
            finish()
        }
   }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 復元用にコンテンツIDを保存する
        outState.putString(SavedInstanceStateKey.CONTENT_ID.name, contentId)
    }

    /**
     * While the navigation bar is visible, back first hides the toolbars and returns the menu to
     * Normal mode.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (pageIndexMenu.currentNavigationBarState.isVisible) {
            pageIndexMenu.hideToolbars()
            pageIndexMenu.popBackStack(PageIndexComposable.Companion.NavigationBarMode.Normal)
        } else {
            // The first call pops EpubCheckFragment's back stack entry, the second leaves the reader.
            super.onBackPressed()
            super.onBackPressed()
        }
    }


    /**
     * The cleanup runs on IO in a scope that is not tied to the lifecycle, so it can finish after
     * the activity is gone. The viewer is destroyed, and its ads cleared, only if it was ever
     * assigned. The orientation request comes after super.onDestroy: unspecified on API 26,
     * portrait everywhere else.
     */
    override fun onDestroy() {
        FirebaseCrashlyticsManager.logFirebase()

        // IO スレッドで処理する
        CoroutineScope(Dispatchers.Main).launch {
            // 閉じたことをサーバーに通知する
            AnalyticsManager.closeViewer(
                this@EpubViewerActivity, realmTitleId, realmVolNumber, realmStoryNumber,
                isPurchasedFlag, RealmTelbeVoUserInfoRepository().isLoggedIn()
            )
            withContext(Dispatchers.IO) {
                // 複製データの削除
                Container.cleanup(this@EpubViewerActivity)
            }
        }

        if (instance === this) {
            instance = null
        }
        if (ShowRebootMessageDialogCallBack.callback === this) {
            ShowRebootMessageDialogCallBack.callback = null
        }

        // viewer を破棄する
        if (this::viewer.isInitialized) {
            viewer.destroy()
            viewer.setAdvertisementDeployments(null)
        }
        super.onDestroy()

        // 画面の向きを設定する
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Called on every reading-info emission, which sets the back-button listener again each time.
     * The story name is "" for volumes.
     */
    private fun reloadToolbar(volumeName: String, storyName: String) {
        // ToolBar を画面表示
        pageIndexMenu.onBackButtonTouchListener = View.OnClickListener {
            deleteAllEpubFileFromStorage()
            NetworkStatusManager(this).confirmOffline()
            finish()
        }
        pageIndexMenu.setContentName(volumeName, storyName)
    }

    /**
     * Looks up the BookPageView and configures it, then returns it. The result is what `viewer`
     * must hold before loadEpub runs. The stored direction wins: VERTICAL gives vertical,
     * HORIZONTAL gives horizontal, and DEFAULT_DIRECTION gives vertical scroll mode only for
     * webtoons. Any other stored value leaves the alignment as the view had it.
     */
    internal fun setupViewer(): BookPageView {
        val pageView = findViewById<BookPageView>(R.id.epub_engine_viewer)
        //背景色設定
        if (contentFormat == ContentFormat.OMF) {
            pageView.configuration.blankSpaceColor = ContextCompat.getColor(this, R.color.viewer_epub_omf_default_color)
        } else {
            pageView.configuration.blankSpaceColor = Color.WHITE
        }
        //アニメーション設定
        pageView.setPageAnimationType(BookPageView.PageAnimationType.SLIDE)
        pageView.setSlideAnimationDuration(resources.getInteger(R.integer.viewer_pageanim_speed_normal))

        val savedDirection = RealmDirectionRepository().getDirection(realmTitleId)
        if (savedDirection == ContentsDirectionType.VERTICAL.id) {
            // サービス詳細にて上下設定を行っている場合、その設定を適用する
            pageView.configuration.pageAlignmentDirection = Axis.VERTICAL
        } else if (savedDirection == ContentsDirectionType.HORIZONTAL.id) {
            pageView.configuration.pageAlignmentDirection = Axis.HORIZONTAL
        } else if (savedDirection == ContentsDirectionType.DEFAULT_DIRECTION.id) {
            // サービス詳細にて上下設定を行っていない場合、ウェブトゥーンのときのみ上下表示にする
            if (isWebtoon) {
                pageView.applyVerticalScrollMode()
            } else {
                pageView.configuration.pageAlignmentDirection = Axis.HORIZONTAL
            }
        }

        // With flick switching disabled, page turns come from drags past the threshold, taps and
        // the seek bar.
        pageView.setFlickSwitchingEnabled(false)
        // ページ遷移しきい値（隣接ページの表示の現行の画面比率の何パーセント超えからページ遷移にするのか）
        pageView.setPageTransitionThreshold(0.5f)
        //上下スクロールアイコン
        ResourcesCompat.getDrawable(resources, R.drawable.viewer_scroll_v_a, null)?.let {
            pageView.getConfiguration().setVerticalScrollIndicator(it)
        }
        //左右スクロールアイコン
        ResourcesCompat.getDrawable(resources, R.drawable.viewer_scroll_h_a, null)?.let {
            pageView.getConfiguration().setHorizontalScrollIndicator(it)
        }

        pageView.setAnalysisListener(createPageAnalysisListener())

        //スクロールリスナー
        pageView.setScrollListener {
            pageView.requestAcsBookmark { acsBookmarkStringValue: Uri? ->
                if (acsBookmarkStringValue != null) {
                    var acsUriStringValue = acsBookmarkStringValue.toString()
                    //最終ページの際はサムネイル更新処理を行わない
                    if (pageView.currentPageNumbers != null) {
                        if (acsUriStringValue.contains("end-pgae")) {
                            acsUriStringValue = ""
                        } else {
                            val maxPage = pageView.currentPageNumbers?.maxOrNull()
                            if (maxPage!! > pageView.totalPageCount - 1) {
                                acsUriStringValue = ""
                            }
                        }
                    }
                    // Sample volumes save no thumbnail. A volume's thumbnail is stored as
                    // titleId+volNumber; a story's as titleName+titleId+storyNumber, with a
                    // missing title name counting as "".
                    if (realmType == ContentsType.VOLUME) {
                        if (realmIsSample == false) {
                            getImageFilePath(
                                realmThumbnailUrl, realmTitleId + realmVolNumber,
                                ThumbnailCallbackForVolume(this@EpubViewerActivity, realmTitleId + realmVolNumber, acsUriStringValue)
                            )
                        }
                    } else {
                        // Fills an empty storyName from the latest story info, which the thumbnail
                        // callback and the colophon intent read later.
                        if (storyName.isEmpty()) {
                            storyName = viewModel.storyReadingInfo.value?.storyName ?: ""
                        }
                        getImageFilePath(
                            realmThumbnailUrl,
                            (viewModel.storyReadingInfo.value?.titleName ?: "") + realmTitleId + realmStoryNumber,
                            ThumbnailCallbackForStory(
                                (viewModel.storyReadingInfo.value?.titleName ?: "") + realmTitleId + realmStoryNumber,
                                this@EpubViewerActivity, viewModel.storyReadingInfo.value?.titleName ?: "", acsUriStringValue
                            )
                        )
                    }
                }
            }
        }
        //ページ変更リスナー
        pageView.setPageChangeListener { event ->
            if (event.containsFirstPage()) {
                //不要なepubファイルを削除する
                deleteAllEpubFileFromStorage()
                pageView.requestAcsBookmark { acsBookmarkStringValue: Uri? ->
                    if (acsBookmarkStringValue != null) {
                        val acsUriStringValue = acsBookmarkStringValue.toString()
                        if (realmType == ContentsType.VOLUME) {
                            if (realmIsSample == false) {
                                getImageFilePath(
                                    realmThumbnailUrl,
                                    realmTitleId + realmVolNumber,
                                    PageChangeThumbnailCallbackForVolume(this@EpubViewerActivity, realmTitleId + realmVolNumber, acsUriStringValue)
                                )
                            }
                        } else {
                            if (storyName.isEmpty()) {
                                storyName = viewModel.storyReadingInfo.value?.storyName ?: ""
                            }
                            getImageFilePath(
                                realmThumbnailUrl,
                                (viewModel.storyReadingInfo.value?.titleName ?: "") + realmTitleId + realmStoryNumber,
                                PageChangeThumbnailCallbackForStory(
                                    (viewModel.storyReadingInfo.value?.titleName ?: "") + realmTitleId + realmStoryNumber,
                                    this@EpubViewerActivity, viewModel.storyReadingInfo.value?.titleName ?: "", acsUriStringValue
                                )
                            )
                        }

                    }
                }
            }
            pageIndexMenu.notifyPageChanged()
            setSeekBarRangeRelatively(pageView.totalPageCount, event.newPageNumber)
            pageIndexMenu.updateCurrentPageIndexView(isFixed = true, axis = pageView.configuration.pageAlignmentDirection)
        }

        //ページ描画リスナー
        pageView.setDrawListener(object : DrawListener {
            override fun onPageDrawFinished() {
                //不要なepubファイルを削除する
                deleteAllEpubFileFromStorage()
                pageView.requestPageProgressionDirection { newDirection: PageProgressionDirection ->
                    LogUtil.e("on page draw finish")
                    setProgressViewVisibility(false)
                    if (newDirection == direction) {
                        return@requestPageProgressionDirection
                    }
                    direction = newDirection
                    if (direction == PageProgressionDirection.RIGHT_TO_LEFT) {
                        binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_horizontal_popup)
                        binding.readDirectionPopupIcon.visibility = View.VISIBLE
                        if (isWebtoon == false) {
                            binding.partViewerController.apply {
                                viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_vertical)
                                viewerScrollDirectionText.text = getString(R.string.read_vertical)
                            }
                        } else {
                            // ウェブトゥーンの場合は上下表示切替を表示しない
                            binding.partViewerController.apply {
                                viewerScrollDirectionIcon.visibility = View.GONE
                                viewerScrollDirectionText.visibility = View.GONE
                            }
                        }
                    } else if (direction == PageProgressionDirection.TOP_TO_BOTTOM) {
                        binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_vertical_popup)
                        binding.readDirectionPopupIcon.visibility = View.VISIBLE
                        if (isWebtoon == false) {
                            binding.partViewerController.apply {
                                viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_horizontal)
                                viewerScrollDirectionText.text = getString(R.string.read_horizontal)
                            }
                        } else {
                            binding.partViewerController.apply {
                                viewerScrollDirectionIcon.visibility = View.GONE
                                viewerScrollDirectionText.visibility = View.GONE
                            }
                        }
                    }
                    popUpVisibilityHidingHandler.postDelayed(popUpVisibilityHiding, 1000)
                }
            }

            override fun onPageDrawMiss() {}
        })

        // In vertical scroll every tap toggles the toolbars. Otherwise the tap position picks a
        // page move. NONE, or a direction with no physical counterpart, toggles the toolbars and
        // hides a visible popup; any other result turns to the neighbouring page.
        pageView.setTapEventListener(object : TapEventListener {
            override fun onSingleTap(event: TapEventListener.TapEvent) {
                if (direction == PageProgressionDirection.TOP_TO_BOTTOM) {
                    // 上下スクロールの場合、どこをタップしてもメニュー表示切替
                    pageIndexMenu.switchToolbarsVisibility()
                    if (binding.readDirectionPopupIcon.visibility == View.VISIBLE) {
                        binding.readDirectionPopupIcon.visibility = View.GONE
                    }
                } else {
                    val tapPageMoveDirection = TapPageMoveDirection.computeTapPageMoveDirection(pageView, event.x, event.y)
                    val physicalDirection = tapPageMoveDirection.toPhysicalDirection()
                    if (tapPageMoveDirection == TapPageMoveDirection.NONE || physicalDirection == null) {
                        // メニュー表示切替
                        pageIndexMenu.switchToolbarsVisibility()
                        if (binding.readDirectionPopupIcon.visibility == View.VISIBLE) {
                            binding.readDirectionPopupIcon.visibility = View.GONE
                        }
                    } else {
                        // ページ遷移をさせる
                        pageView.goNeighborPage(physicalDirection, null)
                    }
                }
            }

            // Exactly 1.0 zooms to 2.0 around the tap point. Any other scale, such as 1.5 after a
            // pinch, resets to 1.0. Either way, the toolbars are hidden.
            override fun onDoubleTap(event: TapEventListener.TapEvent) {
                if (pageView.scale == 1.0f) {
                    pageView.setScale(2.0f, PointF(event.x, event.y))
                } else {
                    pageView.setScale(1.0f)
                }
                pageIndexMenu.hideToolbars()
            }

            override fun onLongPress(event: TapEventListener.TapEvent) {}
        })

        // Every end-of-book callback opens the colophon, whatever the flag's value. The colophon
        // is launched as FULL and FIXED_LAYOUT, with the realm fields copied over so it can
        // continue to the next content.
        pageView.setEndOfBookListener(object : EndOfBookListener {
            override fun onEndOfBook(newEndOfBookState: Boolean) {
                startActivity(ColophonActivity.openContentIntent(
                    this@EpubViewerActivity,
                    contentId,
                    ContentType.FULL,
                    ContentFormat.FIXED_LAYOUT,
                    titleId = realmTitleId, vol_no = realmVolNumber, story_no = realmStoryNumber, type = realmType, seq = realmSeq, storyName = storyName, isSample = realmIsSample, isWebtoon = isWebtoon, thumbnailUrl = realmThumbnailUrl
                ))
            }

            override fun onStartOfBook(newStartOfBookState: Boolean) {}
        })

        // Caps the pinch zoom at 12 times.
        pageView.setMaxClampedScale(12.0f)

        // No gutter and no gap between pages. The three font families come from string resources
        // so they can vary by locale.
        pageView.configuration.apply {
            gutterDisplayMode = Configuration.GutterDisplayMode.INVISIBLE
            interpageSpace = 0
            // フォントの設定
            standardFontFamily = this@EpubViewerActivity.getString(R.string.standard_font_family)
            serifFontFamily = this@EpubViewerActivity.getString(R.string.serif_font_family)
            sansSerifFontFamily = this@EpubViewerActivity.getString(R.string.sans_serif_font_family)
        }

        return pageView
    }

    /**
     * Opens only when the view model holds a title id; otherwise it just logs. The check fragment
     * performs the open.
     */
    private fun openVolume(){
        if(viewModel.titleId.isNullOrEmpty().not()){
            LogUtil.e("try to open volume")
            epubCheckFragment?.openVolume(VolumeMiniModel(viewModel.titleId, viewModel.volumeNumber))
        }else{
            FirebaseCrashlyticsManager.logFirebase("don't have volume info...")
        }
    }

    // 再ダウンロード調査フロー
    private fun openVolumeFromReDownload(){
        if(viewModel.titleId.length > 0){
            FirebaseCrashlyticsManager.logFirebase("try to open volume from re-download")
            epubCheckFragment?.openVolumeFromReDownload(
                VolumeMiniModel(viewModel.titleId, viewModel.volumeNumber),
                viewModel.isSample
            )
        }else{
            FirebaseCrashlyticsManager.logFirebase("don't have volume info...")
        }
    }

    // 再ダウンロード調査フロー
    private fun openStoryFromReDownload() {
        FirebaseCrashlyticsManager.logFirebase("retry to open story")
        epubCheckFragment?.openStoryFromReDownload(
            StoryMiniModel(realmTitleId, realmVolNumber, realmStoryNumber)
        )
    }

    /**
     * The next entry is passed to the view model before the null check, so a null is recorded as
     * well when there is no next volume.
     */
    private fun openNextVolume(){
        val miniModel = viewModel.volumeReadingInfo.value?.next
        viewModel.nextContent = viewModel.volumeReadingInfo.value?.next
        if(miniModel != null){
            FirebaseCrashlyticsManager.logFirebase("読書開始：ビューア「次巻 >」")
            epubCheckFragment?.openVolume(miniModel)
        }else{
            FirebaseCrashlyticsManager.logFirebase("don't have next info...")
        }
    }

    private fun openPrevVolume(){
        val miniModel = viewModel.volumeReadingInfo.value?.prev
        if(miniModel != null){
            FirebaseCrashlyticsManager.logFirebase("読書開始：ビューア「< 前巻」")
            epubCheckFragment?.openVolume(miniModel)
        }else{
            FirebaseCrashlyticsManager.logFirebase("don't have previous info...")
        }
    }

    private fun openNextStory(){
        val miniModel = viewModel.storyReadingInfo.value?.next
        if(miniModel != null){
            FirebaseCrashlyticsManager.logFirebase("読書開始：ビューア「次話 >」")
            epubCheckFragment?.openStory(miniModel)
        }else{
            FirebaseCrashlyticsManager.logFirebase("don't have next info...")
        }
    }

    private fun openPrevStory(){
        val miniModel = viewModel.storyReadingInfo.value?.prev
        if(miniModel != null){
            FirebaseCrashlyticsManager.logFirebase("読書開始：ビューア「< 前話」")
            epubCheckFragment?.openStory(miniModel)
        }else{
            FirebaseCrashlyticsManager.logFirebase("don't have previous info...")
        }
    }

    /**
     * The volume-list request is posted 100 ms later on the main looper, while finish is requested
     * at once. The notification therefore runs after this activity has started finishing.
     */
    private fun transitionTitleAllVolumeList(titleId: String, titleName: String?){
            Handler(Looper.getMainLooper()).postDelayed({
            RequestViewerToTitleFragmentListenerCallback.notifyRequestScreenTransactionToVolumeList(titleId, titleName)
        },100)

        deleteAllEpubFileFromStorage()
        NetworkStatusManager(this).confirmOffline()
        finish()
    }

    // ページ番号は１始まり
    internal fun setSeekBarRangeRelatively(relativeMaxPageLocation: Int, relativeCurrentPageLocation: Int) {
        // Both values pass through pageNoFrom, which subtracts one. For example, (120, 1) becomes
        // max 119 and progress 0.
        pageIndexMenu.setSeekBarRange(
            absoluteMaxPageLocation = pageNoFrom(relativeMaxPageLocation),
            absoluteCurrentPageLocation = pageNoFrom(relativeCurrentPageLocation)
        )
    }

    /**
     * Acts only when analysis reports finished and the viewer is no longer analysing, so a finish
     * that arrives while analysis is still running is ignored. The seek bar setup is posted to the
     * main thread.
     */
    private fun createPageAnalysisListener(): AnalysisListener {
        return object : AnalysisListener {
            override fun onAnalysisFinished(analysisFinished: Boolean) {
                if (analysisFinished && !viewer.isAnalyzing) {
                    pageIndexMenu.notifyPageFixed()
                    setupSeekbarRange()
                }
            }

            override fun onAnalysisStarted(analysisStarted: Boolean) {}

            private fun setupSeekbarRange() {
                Handler(Looper.getMainLooper()).post {
                    pageIndexMenu.onPageFixed()
                    // The smallest visible page is converted up with relativePageLocationFrom and
                    // back down by setSeekBarRangeRelatively, so the progress equals the page
                    // number. For example, visible pages [6, 7] give progress 6.
                    requestSingleCurrentPageNumber(this@EpubViewerActivity.viewer) { minimumPageNumber ->
                        val pageNo = minimumPageNumber
                        setSeekBarRangeRelatively(
                            viewer.totalPageCount,
                            relativePageLocationFrom(pageNo)
                        )
                    }
                }
            }

        }
    }

    // ページ1ベースに変換
    internal fun relativePageLocationFrom(pageNo: Int) = pageNo + 1

    // ページ0ベースに変換
    private fun pageNoFrom(relativePageLocation: Int) = relativePageLocation - 1

    /**
     * The tag OPEN_BOOK_FAILED routes the click to onAlertDialogClicked, which closes the
     * activity.
     */
    internal fun showBookOpeningFailureAlert(message: String) {
        showDialogFragment(
            errorDialogFragment(message),
            FragmentTag.OPEN_BOOK_FAILED.name
        )
    }

    /**
     * For the end guide, which=0 closes only when there is nothing to buy (id ≤ 0, including a
     * missing -1). which=1 with fewer than 3 operations and no next id opens the previous id if
     * one exists; in every other case it takes the next id. which=2 acts only with 3 or more
     * operations and a previous id. Example: size 2, next -1, prev 42 sends button 1 to 42.
     */
    override fun onAlertDialogClicked(tag: String, args: Bundle, which: Int) {
        when (tag) {
            FragmentTag.OPEN_BOOK_FAILED.name -> {
                deleteAllEpubFileFromStorage()
                NetworkStatusManager(this).confirmOffline()
                finish()
            }
            FragmentTag.END_GUIDE_OPERATIONS.name -> {
                val operationsSize = args.getInt(EndGuideDialogExtraKey.OPERATIONS_SIZE.name, -1)
                val contentIdToBuy = args.getLong(EndGuideDialogExtraKey.CONTENT_ID_TO_BUY.name, -1)
                val nextContentIdToRead = args.getLong(EndGuideDialogExtraKey.NEXT_CONTENT_ID.name, -1)
                val prevContentIdToRead = args.getLong(EndGuideDialogExtraKey.PREV_CONTENT_ID.name, -1)
                when (which) {
                    0 -> {
                        if (contentIdToBuy <= 0) {
                            deleteAllEpubFileFromStorage()
                            NetworkStatusManager(this).confirmOffline()
                            finish()
                        }
                    }
                    1 -> {
                        if (operationsSize < 3 && nextContentIdToRead <= 0) {
                            if (prevContentIdToRead > 0) {
                                openPrevContent(prevContentIdToRead)
                            }
                        } else {
                            openNextContent(nextContentIdToRead)
                        }
                    }
                    2 -> {
                        if (operationsSize >= 3 && prevContentIdToRead > 0) {
                            openPrevContent(prevContentIdToRead)
                        }
                    }
                }
            }
            FragmentTag.OPEN_ANOTHER_BOOK_FAILED.name -> {
            }
        }
    }

    /**
     * Cancelling the settings dialog during analysis clears the menu back stack and sets
     * PageNotFixed mode; otherwise the pages are treated as fixed. Other tags go to the default
     * handling.
     */
    override fun onAlertDialogCancelled(tag: String, args: Bundle) {
        when (tag) {
            FragmentTag.SETTINGS.name -> {
                if (viewer.isAnalyzing) {
                    pageIndexMenu.clearBackStack()
                    pageIndexMenu.setNewMode(PageIndexComposable.Companion.NavigationBarMode.PageNotFixed)
                } else {
                    pageIndexMenu.onPageFixed()
                }
            }
            else -> super.onAlertDialogCancelled(tag, args)
        }
    }

    private fun openNextContent(nextContentId: Long) {
        // 処理なし
    }

    private fun openPrevContent(prevContentId: Long) {
        // 処理なし
    }

    private fun setProgressViewVisibility(isVisible: Boolean) {
        setProgressViewVisibility(isVisible) {
            LogUtil.e("progress view visible: $isVisible")
        }
    }

    /**
     * Visibility switches between VISIBLE and GONE, never INVISIBLE. The optional callback
     * receives the value that was just applied.
     */
    private fun setProgressViewVisibility(isVisible: Boolean, callback: ((isVisible:Boolean) -> Unit)? = null) {
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        callback?.invoke(isVisible)
    }

    /** コンテンツファイル(DCF)の絶対パスを返却。存在しない場合は空文字 */
    internal fun getDcfFileAbsolutePath(contentId: String): String {
        // For example, contentId "123" gives filesDir/123.epub.dcf.
        val file = File(applicationContext.filesDir, contentId + ".epub.dcf")

        var dcfFilePath = ""
        if(file.exists()){
            dcfFilePath = file.absolutePath
        }
        return dcfFilePath
    }

    /**
     * Runs the default handling first, then leaves the same way as the other close paths.
     */
    override fun onSaveLocationFailoverFinished() {
        super.onSaveLocationFailoverFinished()
        // 画面を閉じる
        deleteAllEpubFileFromStorage()
        NetworkStatusManager(this).confirmOffline()
        finish()
    }

    /**
     * Reports the smallest visible page, so [10, 11] gives 10. A null or empty list never calls
     * the callback.
     */
    internal fun requestSingleCurrentPageNumber(bookPageView: BookPageView, callback: ((pageNumber: Int) -> Unit)) {
        bookPageView.requestCurrentPageNumbers { pageNumbers ->
            val pageNumber = pageNumbers?.minOrNull()
            if (pageNumber != null) {
                callback(pageNumber)
            }
        }
    }

    /**
     * Branches on `direction`: RIGHT_TO_LEFT switches to vertical with a single scrollable spread,
     * and every other value, null included, switches to horizontal with a double spread. Both ask
     * the view to re-analyse, which fires the analysis listener again. Webtoons hide the switch
     * without updating `direction` or saving anything. The seek bar then follows the new
     * alignment, and the popup is hidden after 1000 ms.
     */
    private fun viewerSwitchScrollDirection() {
        binding.partViewerController.apply {
            if (direction == PageProgressionDirection.RIGHT_TO_LEFT) {
                viewer.configuration.pageAlignmentDirection = Axis.VERTICAL
                viewer.configuration.setLandscapeSyntheticSpread(Configuration.LandscapeSyntheticSpread.SINGLE_SCROLLABLE)
                viewer.requestAnalysis()
                pageIndexMenu.hideToolbars()
                binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_vertical_popup)
                binding.readDirectionPopupIcon.visibility = View.VISIBLE
                if (isWebtoon == false) {
                    viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_horizontal)
                    viewerScrollDirectionText.text = getString(R.string.read_horizontal)
                    direction = PageProgressionDirection.TOP_TO_BOTTOM
                    RealmDirectionRepository().setDirection(realmTitleId, ContentsDirectionType.VERTICAL.id)
                } else {
                    binding.partViewerController.apply {
                        viewerScrollDirectionIcon.visibility = View.GONE
                        viewerScrollDirectionText.visibility = View.GONE
                    }
                }
            } else {
                viewer.configuration.pageAlignmentDirection = Axis.HORIZONTAL
                viewer.configuration.setLandscapeSyntheticSpread(Configuration.LandscapeSyntheticSpread.DOUBLE)
                viewer.requestAnalysis()
                pageIndexMenu.hideToolbars()
                binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_horizontal_popup)
                binding.readDirectionPopupIcon.visibility = View.VISIBLE
                if (isWebtoon == false) {
                    viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_vertical)
                    viewerScrollDirectionText.text = getString(R.string.read_vertical)
                    direction = PageProgressionDirection.RIGHT_TO_LEFT
                    RealmDirectionRepository().setDirection(realmTitleId, ContentsDirectionType.HORIZONTAL.id)
                } else {
                    viewerScrollDirectionIcon.visibility = View.GONE
                    viewerScrollDirectionText.visibility = View.GONE
                }
            }
        }
        pageIndexMenu.switchSeekBarDirection(viewer.configuration.pageAlignmentDirection)
        popUpVisibilityHidingHandler.postDelayed(popUpVisibilityHiding, 1000)
    }

    override fun onRequestShowRebootMessageDialog() {
        // Posted to the main looper so it can be requested from any thread. It is skipped once the
        // activity is finishing.
        Handler(Looper.getMainLooper()).post {
            if (!isFinishing) {
                RebootMessageDialog().openDialog(this)
            }
        }
    }

    /**
     * An empty URL answers at once with "". The extension is taken from the last path segment:
     * "cover.jpeg" gives ".jpeg" and JPEG, "cover.webp" is saved as PNG but keeps ".webp", and no
     * dot gives "" and PNG.
     */
    private fun getImageFilePath (imageUrl: String, fileName: String, callback: ((imgPath: String) -> Unit )) {
        if (imageUrl.isEmpty()) {
            callback("")
            return
        }
        val url = Uri.parse(imageUrl)
        val lastPathSegment = url.lastPathSegment ?: ""
        val extensionIndex = lastPathSegment.lastIndexOf(".")
        // 拡張子が無い場合は空文字
        val saveFileExtension = if (extensionIndex >= 0) lastPathSegment.substring(extensionIndex) else ""
        val compressFormat = when (saveFileExtension) {
            ".jpg" -> Bitmap.CompressFormat.JPEG
            ".JPG" -> Bitmap.CompressFormat.JPEG
            ".jpeg" -> Bitmap.CompressFormat.JPEG
            ".JPEG" -> Bitmap.CompressFormat.JPEG
            ".png" -> Bitmap.CompressFormat.PNG
            else -> Bitmap.CompressFormat.PNG
        }
        // The load is asynchronous. On success, filesDir/fileName+extension is overwritten at
        // quality 70 (PNG ignores quality) and the callback receives the path. On error the
        // callback is never called.
        Coil.imageLoader(this).enqueue(
            ImageRequest.Builder(this)
                .data(url)
                .target(
                    onStart = { placeholder ->
                    },
                    onSuccess = { result ->
                        val file = File(applicationContext.filesDir, fileName + saveFileExtension)
                        BufferedOutputStream(FileOutputStream(file)).use { bos ->
                            (result as BitmapDrawable).bitmap.compress(
                                compressFormat, 70, bos
                            )
                        }
                        callback(file.absolutePath)
                    },
                    onError = { error ->
                    }
                )
                .build()
        )
    }

    // media 配下の不要なファイルを削除
    private fun deleteAllEpubFileFromStorage() {
        // Walks filesDir/media recursively and deletes each entry that DeleteAllEpubFileFilter
        // accepts. It runs on the calling thread, which is the main thread when called from the
        // draw and page listeners.
        val epubUriPrefix = filesDir.absolutePath + File.separator + "media" + File.separator
        File(epubUriPrefix).walk()
            .filter(DeleteAllEpubFileFilter)
            .forEach { it.delete() }
    }

    /**
     * A back request from the colophon closes this viewer the same way its own back button does.
     */
    override fun onRequestScreenTransactionBack() {
        deleteAllEpubFileFromStorage()
        NetworkStatusManager(this).confirmOffline()
        finish()
    }

    /**
     * A move request from the colophon goes to the title's volume list through the same delayed
     * notification and finish.
     */
    override fun onRequestScreenTransactionMove(titleId: String, titleName: String?) {
        transitionTitleAllVolumeList(titleId, titleName)
    }

    /**
     * Sends the viewer screen log with the story's title name once per resume.
     */
    private class OnResumeStoryReadingInfoListener(
        private val activity: EpubViewerActivity
    ) : Observer<StoryReadingInfoModel> {
        override fun onChanged(value: StoryReadingInfoModel) {
            AnalyticsManager.viewerScreenViewEvent(activity.realmType, activity.realmTitleId, value.titleName)
        }
    }

    /**
     * Receives the saved thumbnail path and stores the volume, its thumbnail and its bookmark under
     * the given key, as the offline viewer does.
     */
    private open class ThumbnailCallbackForVolume(
        private val activity: EpubViewerActivity,
        private val key: String,
        private val bookmark: String
    ) : (String) -> Unit {
        override fun invoke(imgPath: String) {
            with(activity) {
                RealmVolumeRepository().setVolumeInfo(
                    key,
                    contentId,
                    realmSeq,
                    realmTitleId,
                    realmVolNumber,
                    viewModel.volumeReadingInfo.value?.titleName ?: "",
                    volumeName,
                    getDcfFileAbsolutePath(contentId),
                    imgPath,
                    bookmark,
                )
            }
        }
    }

    /**
     * Receives the saved thumbnail path and stores the story, its thumbnail and its bookmark under
     * the given key, as the offline viewer does.
     */
    private open class ThumbnailCallbackForStory(
        private val key: String,
        private val activity: EpubViewerActivity,
        private val titleName: String,
        private val bookmark: String
    ) : (String) -> Unit {
        override fun invoke(imgPath: String) {
            with(activity) {
                RealmStoryRepository().setStoryInfo(
                    key,
                    contentId,
                    realmSeq,
                    realmTitleId,
                    realmVolNumber,
                    realmStoryNumber,
                    titleName,
                    storyName,
                    getDcfFileAbsolutePath(contentId),
                    imgPath,
                    bookmark,
                    isWebtoon,
                )
            }
        }
    }

    /** The first-page form of ThumbnailCallbackForVolume; it stores the same way. */
    private class PageChangeThumbnailCallbackForVolume(
        activity: EpubViewerActivity,
        key: String,
        bookmark: String
    ) : ThumbnailCallbackForVolume(activity, key, bookmark)

    /** The first-page form of ThumbnailCallbackForStory; it stores the same way. */
    private class PageChangeThumbnailCallbackForStory(
        key: String,
        activity: EpubViewerActivity,
        titleName: String,
        bookmark: String
    ) : ThumbnailCallbackForStory(key, activity, titleName, bookmark)
}
