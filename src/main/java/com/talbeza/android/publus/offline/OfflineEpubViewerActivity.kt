/*
 * Shows a downloaded, encrypted EPUB for offline reading in a BookPageView, and stores the reading
 * position and scroll direction per title through repositories. onCreate reads the intent extras
 * in prepareContentLoading, builds and wires the viewer in setupViewer, then loadEpub starts
 * openViewer on the main dispatcher. openViewer decrypts and analyzes the file through
 * MediaStreamFileLoader and opens the book at a stored bookmark. The viewer listeners share the
 * direction field, the realm* identifiers and pageIndexMenu: scroll and page-change events save
 * bookmarks, draws sync the direction UI, and taps drive paging and toolbars. Most exit paths
 * delete the EPUB files under the media directory and then finish.
 */
package com.talbeza.android.publus.offline

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PointF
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
import com.talbeza.android.publus.MediaStreamFileLoader
import com.talbeza.android.publus.PageIndexComposable
import com.talbeza.android.publus.StartTrackingTouchListener
import com.talbeza.android.publus.StopTrackingTouchListener
import com.talbeza.android.publus.deleteAllEpubFileFilter
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.talbeza.android.publus.common.GenericDialogFragment
import com.talbeza.android.publus.common.GenericPublusApplicationActivity
import com.talbeza.android.publus.common.util.showDialogFragment
import com.talbeza.android.publus.preference.TapPageMoveDirection
import com.talbeza.bookreader.AnalysisListener
import com.talbeza.bookreader.Axis
import com.talbeza.bookreader.BookPageView
import com.talbeza.bookreader.Configuration
import com.talbeza.bookreader.DrawListener
import com.talbeza.bookreader.TapEventListener
import com.talbeza.bookreader.container.PageProgressionDirection
import com.telbevo.pubnxtapp.common.enums.ContentsDirectionType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.ViewerErrorType
import com.telbevo.pubnxtapp.common.enums.getViewerErrorTypeMessage
import com.telbevo.pubnxtapp.common.error.BugReportSender
import com.telbevo.pubnxtapp.common.error.listener.IShowRebootMessageDialogListener
import com.telbevo.pubnxtapp.common.error.listener.ShowRebootMessageDialogCallBack
import com.telbevo.pubnxtapp.common.realm.repository.RealmDirectionRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.databinding.ActivityEpubViewerBinding
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import jp.telbevo.`fun`.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * オフライン閲覧のアクティビティ
 */
@AndroidEntryPoint(GenericPublusApplicationActivity::class)
class OfflineEpubViewerActivity : Hilt_OfflineEpubViewerActivity(), GenericDialogFragment.Callbacks, IShowRebootMessageDialogListener {

    /**
     * Bundle key under which onSaveInstanceState stores dcfFilePath and onRestoreInstanceState
     * reads it back.
     */
    enum class SavedInstanceStateKey {
        EPUB_FILE_PATH
    }

    /**
     * Dialog fragment tags that onAlertDialogClicked and onAlertDialogCancelled compare by name to
     * choose their reaction.
     */
    enum class FragmentTag {
        OPEN_BOOK_FAILED,
        END_GUIDE_OPERATIONS,
        OPEN_ANOTHER_BOOK_FAILED,
        SETTINGS
    }

    /**
     * Argument key read in the END_GUIDE_OPERATIONS branch; a missing entry defaults to -1, which
     * means there is no content to buy.
     */
    enum class EndGuideDialogExtraKey {
        CONTENT_ID_TO_BUY
    }

    /**
     * Assigned by setContentView in onCreate; the lazy binding below reads it on first use, so
     * binding must not be touched before that call.
     */
    private lateinit var _binding: ActivityEpubViewerBinding
    /**
     * Last page progression direction reported by the viewer or set by the scroll toggle; null
     * until the first draw finishes. onPageDrawFinished compares against it to skip redundant UI
     * updates, and the tap and toggle handlers branch on it.
     */
    private var direction: PageProgressionDirection? = null
    /**
     * Kept so onDestroy can destroy it; it stays null when the viewer rejects the advertisement
     * deployment in openViewer.
     */
    private var offlineAfterReadingPageProvider: OfflineAfterReadingPageProvider? = null
    private var isWebToon: Boolean = false
    private var realmIsSample: Boolean = false
    /**
     * These lateinit fields are assigned only in prepareContentLoading's branch for a non-empty
     * file path.
     */
    private lateinit var realmTitleId: String
    private lateinit var realmVolNumber: String
    private lateinit var realmType: ContentsType
    private lateinit var volumeName: String
    private lateinit var storyName: String
    private lateinit var titleName: String

    private val viewModel: OfflineEpubViewerViewModel by viewModels()
    private val binding: ActivityEpubViewerBinding by lazy { _binding }
    /**
     * Together with the runnable below, hides the reading-direction popup icon; both
     * direction-change paths post it with a 1000 ms delay.
     */
    private val popUpVisibilityHidingHandler = Handler(Looper.getMainLooper())
    private val popUpVisibilityHiding =
        Runnable {
            findViewById<ImageView>(R.id.read_direction_popup_icon).visibility =
                View.GONE
        }

    /**
     * Assigned only when realmTitleId is non-empty, which is why onDestroy checks isInitialized
     * before using it.
     */
    lateinit var viewer: BookPageView
    /**
     * Built on first access; the seek-bar start and stop tracking listeners receive this activity.
     */
    private val pageIndexMenu: PageIndexComposable by lazy {
        PageIndexComposable(this).apply {
            onStartTrackingTouchListener = StartTrackingTouchListener(this@OfflineEpubViewerActivity)
            onStopTrackingTouchListener = StopTrackingTouchListener(this@OfflineEpubViewerActivity)
        }
    }
    private val progressBar: View by lazy {
        findViewById<View>(
            R.id.epub_viewer_progress,
        )
    }
    /**
     * Defaults that stay in place until prepareContentLoading overwrites them from the intent.
     */
    private var contentId = ""
    private var dcfFilePath = ""
    private var contentType = ContentType.FULL
    private var contentFormat = ContentFormat.defaultFormat
    private var realmStoryNumber: String = ""
    private var realmThumbnailUrl: String = ""

    companion object {
        /**
         * Set to the newest activity in onCreate.
         */
        @JvmStatic
        var instance: OfflineEpubViewerActivity? = null

        /**
         * Builds the launch intent. The keys must match those read in prepareContentLoading;
         * ContentType and ContentFormat travel as raw ints, and ContentsType travels as a
         * Serializable enum that is read back with getSerializableExtra. Name, number and story
         * extras default to empty strings, so the !! reads in prepareContentLoading succeed for
         * intents built here.
         */
        fun openContentIntent(
            context: Context,
            contentId: String,
            epubFilePath: String,
            contentType: ContentType = ContentType.FULL,
            contentFormat: ContentFormat = ContentFormat.FIXED_LAYOUT,
            titleName: String = "",
            volumeName: String = "",
            titleId: String,
            volNo: String = "",
            storyNo: String = "",
            type: ContentsType,
            storyName: String = "",
            isSample: Boolean = false,
            isWebToon: Boolean = false,
            thumbnailUrl: String,
        ): Intent {
            val intent = Intent(context, OfflineEpubViewerActivity::class.java)
            intent.putExtra("CONTENT_ID", contentId)
            intent.putExtra("EPUB_FILE_PATH", epubFilePath)
            intent.putExtra("CONTENT_TYPE", contentType.rawValue)
            intent.putExtra("CONTENT_VOLUME_NAME", volumeName)
            intent.putExtra("CONTENT_TITLE_NAME", titleName)
            intent.putExtra("CONTENT_FORMAT", contentFormat.rawValue)
            intent.putExtra("REALM_CONTENT_TITLE_ID", titleId)
            intent.putExtra("REALM_CONTENT_VOL_NUMBER", volNo)
            intent.putExtra("REALM_CONTENT_STORY_NUMBER", storyNo)
            intent.putExtra("REALM_CONTENT_NUMBER_TYPE", type)
            intent.putExtra("CONTENT_STORY_NAME", storyName)
            intent.putExtra("IS_SAMPLE", isSample)
            intent.putExtra("IS_WEB_TOON", isWebToon)
            intent.putExtra("THUMBNAIL_URL", thumbnailUrl)
            return intent
        }
    }

    /**
     * The order matters: extras must be read before the title is built and the viewer is set up,
     * because both read fields that prepareContentLoading assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_epub_viewer)

        supportActionBar!!.hide()

        // onCreate runs on the main thread, so this replaces that thread's uncaught-exception
        // handler; every crash there is forwarded as a stack-trace report to BugReportSender.
        Thread.currentThread().setUncaughtExceptionHandler { t, e ->
            val bugReportSender = BugReportSender()
            bugReportSender.sendBugReport(e.stackTraceToString(), t, e)
        }

        // Registers this activity as the reboot-dialog listener; its
        // onRequestShowRebootMessageDialog below does nothing.
        ShowRebootMessageDialogCallBack.callback = this

        prepareContentLoading(intent)

        binding.partViewerController.viewerSwitchScrollDirection.setOnClickListener { viewerSwitchScrollDirection() }
        // Prefers the volume name and falls back to the title name, e.g. volumeName "" with
        // titleName "Sample" gives "Sample".
        val title = if (::volumeName.isInitialized) volumeName.ifEmpty { titleName } else ""

        reloadToolbar(title, if (::storyName.isInitialized) storyName else "")

        // Without a title id, the viewer is never created and only the failure alert is shown;
        // closing that alert deletes the files and finishes.
        if (::realmTitleId.isInitialized && realmTitleId.isNotEmpty()) {
            viewer = setupViewer()
            loadEpub()
        } else if (::realmTitleId.isInitialized) {
            showBookOpeningFailureAlert(getString(R.string.unreadable_error))
        }
        // The offline viewer hides the next, previous and divider controls of the shared
        // controller layout.
        val controller = binding.partViewerController
        controller.epubViewerNextButton.visibility = View.GONE
        controller.epubViewerPreviousButton.visibility = View.GONE
        controller.epubViewerButtonLine.visibility = View.GONE

        // Every emission shows the toolbars, whatever value is emitted.
        viewModel.toolBarShowFlag.observe(this) {
            pageIndexMenu.showToolbars()
        }
    }

    /**
     * Runs after onCreate, so it replaces the path read from the intent; loadEpub has already
     * captured its File by then, so the restored value matters for the next save.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val savedFilePath = savedInstanceState.getString(SavedInstanceStateKey.EPUB_FILE_PATH.name, "")
        this.dcfFilePath = savedFilePath ?: ""
    }

    /**
     * Keeps the file path in the saved state so a recreated activity can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // viewerActivityが完全に削除される前にEPUBファイルのファイルパスを保存
        outState.putString(SavedInstanceStateKey.EPUB_FILE_PATH.name, dcfFilePath)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the page index navigation bar is visible, the toolbars are hidden and the menu's
        // back stack is popped to Normal mode.
        if (pageIndexMenu.currentNavigationBarState.isVisible) {
            pageIndexMenu.hideToolbars()
            pageIndexMenu.popBackStack(PageIndexComposable.Companion.NavigationBarMode.Normal)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The viewer is destroyed only if setupViewer ran, and its advertisement deployment is
     * cleared. The after-reading provider is destroyed if one was created.
     */
    override fun onDestroy() {
        if (::viewer.isInitialized) {
            viewer.destroy()
            viewer.setAdvertisementDeployments(null)
        }
        offlineAfterReadingPageProvider?.destroy()
        if (instance === this) {
            instance = null
        }
        if (ShowRebootMessageDialogCallBack.callback === this) {
            ShowRebootMessageDialogCallBack.callback = null
        }
        super.onDestroy()
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    /**
     * Routes button clicks from dialogs by tag. OPEN_BOOK_FAILED always deletes the files and
     * closes the viewer.
     */
    override fun onAlertDialogClicked(
        tag: String,
        args: Bundle,
        which: Int,
    ) {
        when (tag) {
            FragmentTag.OPEN_BOOK_FAILED.name -> {
                deleteAllEpubFileFromStorage()
                finish()
            }
            FragmentTag.END_GUIDE_OPERATIONS.name -> {
                // Closes only for button index 0 when no purchasable content id was passed. For
                // example, args without the key give -1, so index 0 closes the viewer; an id of 5
                // keeps it open.
                val contentIdToBuy = args.getLong(EndGuideDialogExtraKey.CONTENT_ID_TO_BUY.name, -1)
                if (which == 0 && contentIdToBuy < 0) {
                    deleteAllEpubFileFromStorage()
                    finish()
                }
            }
            // No reaction for this tag.
            FragmentTag.OPEN_ANOTHER_BOOK_FAILED.name -> {}
            else -> {
                // do nothing.
            }
        }
    }

    /**
     * Cancelling the settings dialog re-syncs the page index. If analysis is still running, the
     * back stack is cleared and the mode is set to PageNotFixed so the index waits for
     * onAnalysisFinished; otherwise the page is fixed at once. Other tags fall through to the
     * default handling.
     */
    override fun onAlertDialogCancelled(
        tag: String,
        args: Bundle,
    ) {
        if (tag == FragmentTag.SETTINGS.name) {
            if (viewer.isAnalyzing) {
                pageIndexMenu.clearBackStack()
                pageIndexMenu.setNewMode(PageIndexComposable.Companion.NavigationBarMode.PageNotFixed)
            } else {
                pageIndexMenu.onPageFixed()
            }
        } else {
            super.onAlertDialogCancelled(tag, args)
        }
    }

    /**
     * Once the failover has finished, the local EPUB files are deleted and the viewer closes.
     */
    override fun onSaveLocationFailoverFinished() {
        super.onSaveLocationFailoverFinished()
        deleteAllEpubFileFromStorage()
        finish()
    }

    /**
     * No dialog is shown for reboot requests in this viewer.
     */
    override fun onRequestShowRebootMessageDialog() {
    }

    private fun prepareContentLoading(intent: Intent) {
        this.contentId = intent.getStringExtra("CONTENT_ID").toString()
        this.dcfFilePath = intent.getStringExtra("EPUB_FILE_PATH").toString()

        // Only the exact FULL raw value maps to FULL; a missing extra (default SAMPLE) or any
        // other int maps to SAMPLE.
        this.contentType =
            if (intent.getIntExtra(
                    "CONTENT_TYPE",
                    ContentType.SAMPLE.rawValue,
                ) == ContentType.FULL.rawValue
            ) {
                ContentType.FULL
            } else {
                ContentType.SAMPLE
            }
        val rawFormat =
            intent.getIntExtra(
                "CONTENT_FORMAT",
                ContentFormat.defaultFormat.rawValue,
            )

        // Any raw value other than the three known formats throws AssertionError out of onCreate.
        this.contentFormat =
            when (rawFormat) {
                ContentFormat.FIXED_LAYOUT.rawValue -> ContentFormat.FIXED_LAYOUT
                ContentFormat.REFLOWABLE.rawValue -> ContentFormat.REFLOWABLE
                ContentFormat.OMF.rawValue -> ContentFormat.OMF
                else -> throw AssertionError("unknown content format")
            }

        // With an empty path, the failure alert is shown and the remaining fields are left
        // unassigned.
        if (dcfFilePath.isEmpty()) {
            showBookOpeningFailureAlert(getString(R.string.content_does_not_exist_error))
        } else {
            // The !! reads require these extras to be present, which openContentIntent guarantees.
            realmTitleId = intent.getStringExtra("REALM_CONTENT_TITLE_ID")!!
            realmVolNumber = intent.getStringExtra("REALM_CONTENT_VOL_NUMBER")!!
            realmStoryNumber = intent.getStringExtra("REALM_CONTENT_STORY_NUMBER")!!
            realmType = intent.getSerializableExtra("REALM_CONTENT_NUMBER_TYPE") as ContentsType
            titleName = intent.getStringExtra("CONTENT_TITLE_NAME")!!
            volumeName = intent.getStringExtra("CONTENT_VOLUME_NAME")!!
            storyName = intent.getStringExtra("CONTENT_STORY_NAME")!!

            // The menu is configured here and again in openViewer with the same values.
            pageIndexMenu.contentType = contentType
            pageIndexMenu.contentFormat = contentFormat
            realmIsSample = intent.getBooleanExtra("IS_SAMPLE", false)
            isWebToon = intent.getBooleanExtra("IS_WEB_TOON", false)
            // A missing thumbnail URL becomes empty rather than null, so the repository calls
            // always receive a string.
            realmThumbnailUrl = intent.getStringExtra("THUMBNAIL_URL") ?: ""
        }
    }

    /**
     * An existing file is opened in a coroutine on the main dispatcher, so openViewer runs after
     * onCreate returns. A missing file or empty path logs the path to Firebase Crashlytics and
     * shows DCF_DOES_NOT_EXISTS, whose dismissal deletes the files and finishes.
     */
    private fun loadEpub() {
        val file = if (dcfFilePath.isEmpty()) null else File(dcfFilePath)
        if (file != null && file.exists()) {
            CoroutineScope(Dispatchers.Main).launch {
                openViewer(file)
            }
        } else {
            FirebaseCrashlyticsManager.logFirebase("file does not exists.")
            FirebaseCrashlyticsManager
                .logException(
                    Exception("再ダウンロード調査ログ：「コンテンツファイルなし」"),
                    mapOf(Pair(FirebaseCrashlyticsManager.CustomKey.FILE_PATH.key, dcfFilePath)),
                )
            showErrorDialog(ViewerErrorType.DCF_DOES_NOT_EXISTS)
        }
    }

    /**
     * Configures the layout's BookPageView and attaches every listener; the stored direction and
     * the flags from prepareContentLoading must already be set.
     */
    private fun setupViewer(): BookPageView {
        val viewer: BookPageView = findViewById(R.id.epub_engine_viewer)

        // OMF content uses the app's viewer color behind the pages; the other formats use white.
        if (contentFormat == ContentFormat.OMF) {
            viewer.configuration.setBlankSpaceColor(ContextCompat.getColor(this, R.color.viewer_epub_omf_default_color))
        } else {
            viewer.configuration.setBlankSpaceColor(Color.WHITE)
        }

        viewer.setPageAnimationType(BookPageView.PageAnimationType.SLIDE)
        viewer.setSlideAnimationDuration(resources.getInteger(R.integer.viewer_pageanim_speed_normal))

        // Reads the per-title direction that viewerSwitchScrollDirection saves. VERTICAL and
        // HORIZONTAL set the axis directly; DEFAULT_DIRECTION gives webtoons vertical scroll mode
        // and other content a horizontal axis; any other id leaves the viewer's own default.
        val realmDirectionRepository = RealmDirectionRepository()
        val directionType = realmDirectionRepository.getDirection(realmTitleId)

        if (directionType == ContentsDirectionType.VERTICAL.id) {
            viewer.configuration.setPageAlignmentDirection(Axis.VERTICAL)
        } else if (directionType == ContentsDirectionType.HORIZONTAL.id) {
            viewer.configuration.setPageAlignmentDirection(Axis.HORIZONTAL)
        } else {
            if (directionType == ContentsDirectionType.DEFAULT_DIRECTION.id) {
                if (isWebToon) {
                    viewer.applyVerticalScrollMode()
                } else {
                    viewer.configuration.setPageAlignmentDirection(Axis.HORIZONTAL)
                }
            }
        }

        // Flick page switching is turned off, and a drag must pass half the page before the page
        // changes.
        viewer.isFlickSwitchingEnabled = false
        viewer.pageTransitionThreshold = 0.5f
        // Each scroll indicator is set only when its drawable resolves.
        val vImage =
            ResourcesCompat.getDrawable(resources, R.drawable.viewer_scroll_v_a, null)
        if (vImage != null) {
            viewer.configuration.setVerticalScrollIndicator(vImage)
        }
        val hImage =
            ResourcesCompat.getDrawable(resources, R.drawable.viewer_scroll_h_a, null)
        if (hImage != null) {
            viewer.configuration.setHorizontalScrollIndicator(hImage)
        }

        viewer.setAnalysisListener(createPageAnalysisListener())

        // Alias for the enclosing activity, used inside the nested listener lambdas.
        val activity = this
        // After each scroll, the bookmark is fetched and saved. When page numbers are known, it is
        // cleared if it contains "end-pgae" (the advertisement ID deployed in openViewer) or if
        // the highest visible page exceeds totalPageCount - 1. For example, with 100 pages, [98,
        // 99] is kept and [100] is cleared. Volumes are saved only when they are not samples;
        // every other type is saved as a story.
        viewer.setScrollListener {
            viewer.requestAcsBookmark {
                if (it != null) {
                    var newBookmark = "$it"
                    if (viewer.currentPageNumbers != null) {
                        if (!newBookmark.contains("end-pgae")) {
                            if (viewer.currentPageNumbers?.maxOrNull()!! > viewer.totalPageCount - 1) {
                                newBookmark = ""
                            }
                        } else {
                            newBookmark = ""
                        }
                    }
                    if (activity.realmType == ContentsType.VOLUME) {
                        if (!activity.realmIsSample) {
                            // The volume key concatenates title id and volume number, e.g. "T1" +
                            // "3" gives "T13"; openViewer reads the bookmark with the same key.
                            val volumeId = activity.realmTitleId + activity.realmVolNumber
                            val realmVolumeRepository = RealmVolumeRepository()
                            realmVolumeRepository.setVolumeInfo(
                                volumeId,
                                activity.contentId,
                                activity.realmVolNumber,
                                activity.realmTitleId,
                                activity.realmVolNumber,
                                activity.titleName,
                                activity.volumeName,
                                activity.getDcfFileAbsolutePath(activity.contentId),
                                activity.realmThumbnailUrl,
                                newBookmark,
                            )
                        }
                    } else {
                        // The story key concatenates title name, title id and story number.
                        val storyId = activity.titleName + activity.realmTitleId + activity.realmStoryNumber
                        val realmStoryRepository = RealmStoryRepository()
                        realmStoryRepository.setStoryInfo(
                            storyId,
                            activity.contentId,
                            activity.realmStoryNumber,
                            activity.realmTitleId,
                            activity.realmVolNumber,
                            activity.realmStoryNumber,
                            activity.titleName,
                            activity.storyName,
                            activity.getDcfFileAbsolutePath(activity.contentId),
                            activity.realmThumbnailUrl,
                            newBookmark,
                            isWebToon,
                        )
                    }
                }
            }
        }

        // When the first page comes into view, the files are deleted and the raw bookmark is saved
        // without the end-page filtering that the scroll listener applies. On every page change,
        // the page index and seek bar are refreshed.
        viewer.setPageChangeListener { event ->
            if (event.containsFirstPage()) {
                deleteAllEpubFileFromStorage()
                viewer.requestAcsBookmark {
                    if (it != null) {
                        val newBookmark = "$it"
                        if (activity.realmType == ContentsType.VOLUME) {
                            if (!activity.realmIsSample) {
                                val volumeId = activity.realmTitleId + activity.realmVolNumber
                                val realmVolumeRepository = RealmVolumeRepository()
                                realmVolumeRepository.setVolumeInfo(
                                    volumeId,
                                    activity.contentId,
                                    activity.realmVolNumber,
                                    activity.realmTitleId,
                                    activity.realmVolNumber,
                                    activity.titleName,
                                    activity.volumeName,
                                    activity.getDcfFileAbsolutePath(activity.contentId),
                                    activity.realmThumbnailUrl,
                                    newBookmark,
                                )
                            }
                        } else {
                            val storyId = activity.titleName + activity.realmTitleId + activity.realmStoryNumber
                            val realmStoryRepository = RealmStoryRepository()
                            realmStoryRepository.setStoryInfo(
                                storyId,
                                activity.contentId,
                                activity.realmStoryNumber,
                                activity.realmTitleId,
                                activity.realmVolNumber,
                                activity.realmStoryNumber,
                                activity.titleName,
                                activity.storyName,
                                activity.getDcfFileAbsolutePath(activity.contentId),
                                activity.realmThumbnailUrl,
                                newBookmark,
                                isWebToon,
                            )
                        }
                    }
                }
            }

            pageIndexMenu.notifyPageChanged()
            // Both values become zero-based, e.g. 120 pages at page 5 gives a range of (119, 4).
            setSeekBarRangeRelatively(viewer.totalPageCount, event.newPageNumber)
            pageIndexMenu.updateCurrentPageIndexView(
                isFixed = true, axis = viewer.configuration.pageAlignmentDirection,
            )
        }

        // After each draw, the files are deleted and the progression direction is queried. The
        // progress view is hidden and the viewer is re-enabled. When the direction changed, the
        // popup and the toggle button are updated.
        viewer.setDrawListener(
            object : DrawListener {
                override fun onPageDrawFinished() {
                    deleteAllEpubFileFromStorage()
                    viewer.requestPageProgressionDirection { direction ->
                        setProgressViewVisibility(false)
                        // Stopping on an unchanged direction keeps the popup from reappearing on
                        // every redraw.
                        if (direction == this@OfflineEpubViewerActivity.direction) {
                            return@requestPageProgressionDirection
                        }
                        this@OfflineEpubViewerActivity.direction = direction
                        // The toggle button always advertises the opposite mode: horizontal
                        // reading offers "vertical" and vertical offers "horizontal". Webtoons
                        // hide the toggle instead.
                        if (this@OfflineEpubViewerActivity.direction ==
                            PageProgressionDirection.RIGHT_TO_LEFT
                        ) {
                            binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_horizontal_popup)
                            binding.readDirectionPopupIcon.visibility = View.VISIBLE
                            if (!isWebToon) {
                                binding.partViewerController.viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_vertical)
                                binding.partViewerController.viewerScrollDirectionText.text =
                                    getString(R.string.read_vertical)
                            } else {
                                binding.partViewerController.viewerScrollDirectionIcon.visibility =
                                    View.GONE
                                binding.partViewerController.viewerScrollDirectionText.visibility =
                                    View.GONE
                            }
                        } else if (this@OfflineEpubViewerActivity.direction ==
                            PageProgressionDirection.TOP_TO_BOTTOM
                        ) {
                            binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_vertical_popup)
                            binding.readDirectionPopupIcon.visibility = View.VISIBLE
                            if (!isWebToon) {
                                binding.partViewerController.viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_horizontal)
                                binding.partViewerController.viewerScrollDirectionText.text =
                                    getString(R.string.read_horizontal)
                            } else {
                                binding.partViewerController.viewerScrollDirectionIcon.visibility =
                                    View.GONE
                                binding.partViewerController.viewerScrollDirectionText.visibility =
                                    View.GONE
                            }
                        }
                        // The popup is hidden one second after each direction change.
                        popUpVisibilityHidingHandler.postDelayed(popUpVisibilityHiding, 1000)
                    }
                }

                // Missed draws are ignored.
                override fun onPageDrawMiss() {}
            },
        )

        // In vertical (top-to-bottom) mode, a single tap only toggles the toolbars. Otherwise, the
        // tap position picks a neighbour page, and a NONE zone or an unmappable direction falls
        // back to toggling the toolbars.
        viewer.setTapEventListener(
            object : TapEventListener {
                override fun onSingleTap(event: TapEventListener.TapEvent) {
                    if (direction == PageProgressionDirection.TOP_TO_BOTTOM) {
                        pageIndexMenu.switchToolbarsVisibility()
                        if (binding.readDirectionPopupIcon.visibility == View.VISIBLE) {
                            binding.readDirectionPopupIcon.visibility = View.GONE
                        }
                        return
                    }
                    val tapMoveDirection =
                        TapPageMoveDirection.computeTapPageMoveDirection(
                            viewer,
                            event.x,
                            event.y,
                        )
                    val physicalDirection = tapMoveDirection.toPhysicalDirection()
                    if (tapMoveDirection != TapPageMoveDirection.NONE && physicalDirection != null) {
                        viewer.goNeighborPage(physicalDirection, null)
                    } else {
                        pageIndexMenu.switchToolbarsVisibility()
                        if (binding.readDirectionPopupIcon.visibility == View.VISIBLE) {
                            binding.readDirectionPopupIcon.visibility = View.GONE
                        }
                    }
                }

                // Zoom toggles between 1x and 2x around the tap point; any scale other than
                // exactly 1.0, such as 1.5 after a pinch, resets to 1.0. The toolbars are always
                // hidden afterwards.
                override fun onDoubleTap(event: TapEventListener.TapEvent) {
                    if (viewer.scale == 1.0f) {
                        viewer.setScale(2.0f, PointF(event.x, event.y))
                    } else {
                        viewer.setScale(1.0f)
                    }
                    pageIndexMenu.hideToolbars()
                }

                override fun onLongPress(event: TapEventListener.TapEvent) {}
            },
        )
        // Zoom is capped at 12x, the gutter is hidden, pages sit with no gap, and the font
        // families come from string resources.
        viewer.maxClampedScale = 12.0f
        viewer.configuration.setGutterDisplayMode(Configuration.GutterDisplayMode.INVISIBLE)
        viewer.configuration.setInterpageSpace(0)
        viewer.configuration.setStandardFontFamily(getString(R.string.standard_font_family))
        viewer.configuration.setSerifFontFamily(getString(R.string.serif_font_family))
        viewer.configuration.setSansSerifFontFamily(getString(R.string.sans_serif_font_family))

        return viewer
    }

    /**
     * Attaches the after-reading page, decrypts and analyzes the file, looks up the stored
     * bookmark and opens the book.
     */
    private fun openViewer(file: File) {
        pageIndexMenu.contentType = contentType
        pageIndexMenu.contentFormat = contentFormat

        // Deploys one advertisement entry whose ID "end-pgae" is the marker that the scroll
        // listener looks for in bookmarks; the provider is attached only if the viewer accepts the
        // deployment.
        if (viewer.setAdvertisementDeployments("{\"version\":1,\"advertisements\":[{\"ID\":\"end-pgae\",\"afterPage\":-1}]}")) {
            OfflineAfterReadingPageProvider(this, viewModel).let {
                viewer.setAdvertisementViewProvider(it)
                offlineAfterReadingPageProvider = it
            }
        }

        val epubFilePath = file.absolutePath
        // Decrypt and analysis failures each show their own error dialog, which deletes the files
        // and finishes when dismissed.
        val loader =
            MediaStreamFileLoader(epubFilePath, contentId).apply {
                setOnFailedDecryptListener { showErrorDialog(ViewerErrorType.FAILURE_TO_DECRYPT_DCF) }

                setOnFailedAnalyzeListener { showErrorDialog(ViewerErrorType.FAILURE_TO_ANALYZE_EPUB) }
            }

        loader.load()

        // The book is opened only when the loader reports that it is both decrypted and analyzed;
        // otherwise this method does nothing further.
        val isReadyToOpenViewer =
            loader.run {
                isDecrypted() && isAnalyzed()
            }

        if (isReadyToOpenViewer) {
            var newBookmarkUri: Uri? = null
            // VOLUME bookmarks are read by title id plus volume number, and STORY bookmarks by
            // title name plus title id plus story number, the keys the listeners save them under. Any throwable leaves the URI null, so
            // the book opens without a bookmark.
            try {
                when (realmType) {
                    ContentsType.VOLUME -> {
                        val repository = RealmVolumeRepository()
                        newBookmarkUri = Uri.parse(repository.getVolumeUri(realmTitleId + realmVolNumber))
                    }
                    ContentsType.STORY -> {
                        val repository = RealmStoryRepository()
                        newBookmarkUri =
                            Uri.parse(
                                repository.getStoryUri(titleName + realmTitleId + realmStoryNumber),
                            )
                    }
                }
            } catch (e: Throwable) {
                // 取得できない場合はnullのまま開く
            }

            // If openBook throws, the exception is logged with the file path and
            // FAILURE_TO_OPEN_VIEWER is shown.
            try {
                viewer.openBook(loader, newBookmarkUri)
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logFirebase("再ダウンロード調査ログ：「ビューアエラー」出力")
                FirebaseCrashlyticsManager
                    .logException(
                        e,
                        mapOf(Pair(FirebaseCrashlyticsManager.CustomKey.FILE_PATH.key, file.path)),
                    )
                showErrorDialog(ViewerErrorType.FAILURE_TO_OPEN_VIEWER)
            }
        }
    }

    /**
     * Shows the offline variant of the error message; its completion handler deletes the EPUB
     * files and closes the activity.
     */
    private fun showErrorDialog(errorType: ViewerErrorType) {
        ErrorMessageDialog.show(
            this,
            getViewerErrorTypeMessage(
                errorType,
                needAdditionalMessage = false,
            ),
        ) {
            deleteAllEpubFileFromStorage()
            finish()
        }
    }

    /**
     * Flips the layout based on the current direction: right-to-left switches to vertical single
     * scrollable spreads; anything else, including a null direction before the first draw,
     * switches to horizontal double spreads. Each switch re-runs analysis and shows the matching
     * popup. For non-webtoons, it also updates direction and saves the choice per title for
     * setupViewer; webtoons hide the toggle and leave direction unchanged.
     */
    private fun viewerSwitchScrollDirection() {
        val controller = binding.partViewerController
        if (direction == PageProgressionDirection.RIGHT_TO_LEFT) {
            viewer.configuration.setPageAlignmentDirection(Axis.VERTICAL)
            viewer.configuration.setLandscapeSyntheticSpread(Configuration.LandscapeSyntheticSpread.SINGLE_SCROLLABLE)
            // Re-analysis ends in onAnalysisFinished, which re-fixes the page index and seek bar.
            viewer.requestAnalysis()
            pageIndexMenu.hideToolbars()
            binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_vertical_popup)
            binding.readDirectionPopupIcon.visibility = View.VISIBLE
            if (!isWebToon) {
                controller.viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_horizontal)
                controller.viewerScrollDirectionText.text = getString(R.string.read_horizontal)
                direction = PageProgressionDirection.TOP_TO_BOTTOM

                val realmDirectionRepository = RealmDirectionRepository()
                realmDirectionRepository.setDirection(realmTitleId, ContentsDirectionType.VERTICAL.id)
            } else {
                binding.partViewerController.viewerScrollDirectionIcon.visibility = View.GONE
                binding.partViewerController.viewerScrollDirectionText.visibility = View.GONE
            }
        } else {
            viewer.configuration.setPageAlignmentDirection(Axis.HORIZONTAL)
            viewer.configuration.setLandscapeSyntheticSpread(Configuration.LandscapeSyntheticSpread.DOUBLE)
            viewer.requestAnalysis()
            pageIndexMenu.hideToolbars()
            binding.readDirectionPopupIcon.setImageResource(R.drawable.ic_read_horizontal_popup)
            binding.readDirectionPopupIcon.visibility = View.VISIBLE
            if (!isWebToon) {
                controller.viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_vertical)
                controller.viewerScrollDirectionText.text = getString(R.string.read_vertical)
                direction = PageProgressionDirection.RIGHT_TO_LEFT

                val realmDirectionRepository = RealmDirectionRepository()
                realmDirectionRepository.setDirection(realmTitleId, ContentsDirectionType.HORIZONTAL.id)
            } else {
                controller.viewerScrollDirectionIcon.visibility = View.GONE
                controller.viewerScrollDirectionText.visibility = View.GONE
            }
        }
        // The seek bar follows the axis that was just applied, and the popup is hidden after one
        // second.
        val currentDirection = viewer.configuration.pageAlignmentDirection
        pageIndexMenu.switchSeekBarDirection(currentDirection)
        popUpVisibilityHidingHandler.postDelayed(popUpVisibilityHiding, 1000)
    }

    /**
     * The volumeName parameter shadows the field; onCreate passes the volume name or falls back to
     * the title name. The back button sets RESULT_OK, deletes the files and finishes.
     */
    private fun reloadToolbar(
        volumeName: String,
        storyName: String,
    ) {
        val activity = this

        pageIndexMenu.onBackButtonTouchListener = View.OnClickListener {
            activity.setResult(RESULT_OK)
            activity.deleteAllEpubFileFromStorage()
            activity.finish()
        }

        pageIndexMenu.setContentName(volumeName, storyName)
    }

    /**
     * The OPEN_BOOK_FAILED tag makes any button click delete the files and finish in
     * onAlertDialogClicked.
     */
    private fun showBookOpeningFailureAlert(message: String) {
        showDialogFragment(
            errorDialogFragment(message),
            FragmentTag.OPEN_BOOK_FAILED.name,
        )
    }

    /**
     * Analysis completion counts only when it succeeded and no further analysis is running, so an
     * outdated result never fixes the page index.
     */
    private fun createPageAnalysisListener() =
        object : AnalysisListener {
            override fun onAnalysisStarted(isVerticalAlignmentDirection: Boolean) {
            }

            override fun onAnalysisFinished(success: Boolean) {
                if (success && !viewer.isAnalyzing) {
                    pageIndexMenu.notifyPageFixed()
                    setupSeekbarRange()
                }
            }

            private fun setupSeekbarRange() {
                // Posted to the main looper so the menu updates run on the UI thread whichever
                // thread calls the listener. The page is fixed first, then the seek bar is ranged
                // from the current page.
                Handler(Looper.getMainLooper()).post {
                    this@OfflineEpubViewerActivity.pageIndexMenu.onPageFixed()
                    this@OfflineEpubViewerActivity.requestSingleCurrentPageNumber(viewer) { pageNo ->
                        this@OfflineEpubViewerActivity.setSeekBarRangeRelatively(
                            viewer.totalPageCount,
                            relativePageLocationFrom(pageNo),
                        )
                    }
                }
            }
        }

    /**
     * Converts a one-based page count and position to zero-based seek-bar values, e.g. 50 pages at
     * page 1 gives (49, 0).
     */
    private fun setSeekBarRangeRelatively(
        relativeMaxPageLocation: Int,
        relativeCurrentPageLocation: Int,
    ) {
        pageIndexMenu.setSeekBarRange(
            pageNoFrom(relativeMaxPageLocation),
            pageNoFrom(relativeCurrentPageLocation),
        )
    }

    /**
     * The one-argument form also blocks viewer input while the progress view is shown; the call in
     * onPageDrawFinished resolves here and re-enables input.
     */
    private fun setProgressViewVisibility(isVisible: Boolean) {
        setProgressViewVisibility(isVisible) {
            viewer.isEnabled = !isVisible
        }
    }

    private fun setProgressViewVisibility(
        isVisible: Boolean,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        progressBar.visibility =
            if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        callback?.invoke(isVisible)
    }

    /**
     * Looks for "<contentId>.epub.dcf" in filesDir, e.g. "123.epub.dcf", and returns an empty
     * string when that file does not exist.
     */
    private fun getDcfFileAbsolutePath(contentId: String): String {
        val fileName = "$contentId.epub.dcf"
        val f = File(applicationContext.filesDir, fileName)
        return if (f.exists()) f.absolutePath else ""
    }

    /**
     * Walks filesDir/media and deletes each entry that deleteAllEpubFileFilter accepts; the
     * boolean results of delete are ignored.
     */
    private fun deleteAllEpubFileFromStorage() {
        val mediaDir = filesDir.absolutePath + File.separator + "media" + File.separator
        File(mediaDir).walk().filter { deleteAllEpubFileFilter(it) }.forEach { it.delete() }
    }

    /**
     * For a null or empty page list, the callback is never invoked. With a two-page spread, the
     * smaller number wins, e.g. [12, 13] gives 12.
     */
    private fun requestSingleCurrentPageNumber(
        bookPageView: BookPageView,
        callback: (pageNo: Int) -> Unit,
    ) {
        bookPageView.requestCurrentPageNumbers { pageNumbers ->
            if (pageNumbers == null) return@requestCurrentPageNumbers
            val pageNo = pageNumbers.minOrNull() ?: return@requestCurrentPageNumbers
            callback.invoke(pageNo)
        }
    }

    /**
     * One-based position to zero-based index: 1 gives 0.
     */
    private fun pageNoFrom(relativePageLocation: Int): Int = relativePageLocation - 1

    /**
     * Inverse of pageNoFrom: 0 gives 1.
     */
    private fun relativePageLocationFrom(pageNo: Int): Int = pageNo + 1
}
