/*
 * Shows the end-of-reading screen for a volume or a story and routes the reader onward from it.
 * onCreate reads the launch extras written by openContentIntent and copies the IDs into
 * EpubViewerViewModel. It then requests reading info, after-reading info, prices and
 * recommendations, and observes the LiveData results to fill the views and wire the share, like,
 * favorite, purchase and next/previous buttons. Opening another volume or story is delegated to an
 * EpubCheckFragment placed in a hidden container and found again by its tag. Every way of closing
 * the screen posts a notification through IRequestViewerToColophonListenerCallback, re-checks the
 * offline state and then calls finish().
 */
package com.talbeza.android.publus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.talbeza.android.publus.common.GenericPublusApplicationActivity
import com.talbeza.bookreader.container.PageProgressionDirection
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.ContentsDirectionType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.realm.repository.RealmDirectionRepository
import com.telbevo.pubnxtapp.databinding.ActivityColophonBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventFinishReading
import com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.PurchaseContentDialog
import com.telbevo.pubnxtapp.features.offerwall.view.OfferWallActivity
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeMiniModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToColophonListenerCallback
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.ShareUtil
import dagger.hilt.android.AndroidEntryPoint
import jp.telbevo.`fun`.R
import kotlin.jvm.internal.Ref

/**
 * 読了画面を表示するActivity
 */

@AndroidEntryPoint(GenericPublusApplicationActivity::class)
class ColophonActivity : Hilt_ColophonActivity() {

    /**
     * Assigned by DataBindingUtil.setContentView in onCreate; reading it, or the lazy binding
     * below, before that assignment throws.
     */
    private lateinit var _binding: ActivityColophonBinding

    /**
     * The lazy getter returns whatever _binding holds on first access, so binding must not be
     * touched before onCreate has set _binding.
     */
    private val binding: ActivityColophonBinding by lazy { _binding }
    private val viewModel: EpubViewerViewModel by viewModels()

    /**
     * The realm* fields, volumeName, storyName and isWebtoon are filled only by
     * prepareContentLoading, and only when contentId is not empty; the lateinit ones throw if read
     * before then.
     */
    private lateinit var realmTitleId: String
    private lateinit var realmSeq: String
    private lateinit var realmVolNumber: String
    /**
     * Holds an empty string for volumes, because openContentIntent replaces a null or empty story
     * number with "".
     */
    private var realmStoryNumber: String? = ""
    private lateinit var realmType: ContentsType
    private var realmIsSample = false
    private var isWebtoon = false

    /**
     * Overwritten from the intent in prepareContentLoading; the initial value is used only until
     * then.
     */
    private var contentFormat: ContentFormat = ContentFormat.defaultFormat
    private var contentType: ContentType = ContentType.FULL
    private var contentId: String = "-1"
    private lateinit var volumeName: String
    private lateinit var storyName: String
    private var realmThumbnailUrl: String = ""

    /**
     * Stays null until onCreate finds a stored vertical or horizontal direction for the title;
     * viewerSwitchScrollDirection treats null like any value other than RIGHT_TO_LEFT.
     */
    private var direction: PageProgressionDirection? = null

    /**
     * The same tag is used to add the fragment in onCreate and to look it up in
     * getEpubCheckFragment; the two must match or every navigation call finds nothing.
     */
    private val epubCheckFragmentTag = "dummy_fragment"

    /**
     * One instance per activity; onResume sends its analytics through handle on this object, so
     * how often they repeat follows SingleEvent's handling.
     */
    private val sendLogEvent = SingleEvent(Unit)

    /**
     * Created on the first reloadToolbar call and bound to this activity; its touch-tracking
     * listeners are set to empty lambdas.
     */
    private val pageIndexMenu: PageIndexComposable by lazy {
        PageIndexComposable(this).apply {
            onStartTrackingTouchListener = PageIndexComposable.OnStartTrackingTouchListener { }
            onStopTrackingTouchListener = PageIndexComposable.OnStopTrackingTouchListener { }
        }
    }

    /**
     * The order of steps matters: prepareContentLoading must fill the realm fields before they are
     * copied into the view model, and contentNumberType must be set before the requests and before
     * setUpLikeButton and setUpFavoriteButton, which branch on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Run at the start and again in both finishing paths, so the offline check happens on
        // entering and on leaving this screen.
        NetworkStatusManager(this).confirmOffline()
        // データバインディング
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_colophon)

        // アクションバーを非表示にする
        supportActionBar?.hide()

        // 端末の物理的な「戻る」ボタンの処理を登録する
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The hardware back button takes the same route as the toolbar back button, so the
            // caller is notified before the activity closes.
            override fun handleOnBackPressed() {
                finishViewer()
            }
        })

        // Returning false leaves the touch unconsumed, so child views still receive it.
        _binding.colophonParentLayout.setOnTouchListener { _, _ -> false }

        if (intent == null) {
            finish()
        }
        // Views inside colophonViewContent are looked up by id rather than through the binding; a
        // missing id would give null and fail on the next call.
        val scrollView = binding.colophonViewContent.findViewById<ScrollView>(R.id.colophon_scroll_view)
        scrollView.setOnTouchListener { _, _ -> false }
        val nextButtonView =
            binding.colophonViewContent.findViewById<ViewGroup>(R.id.read_next_button)
        // Cleared so no label shows until setViewData writes the volume or story text.
        nextButtonView.findViewById<TextView>(R.id.button_text).text = ""

        // prepareContentLoading reads the extras; with an unknown content format it throws and
        // onCreate stops here.
        val intent = getIntent()
        prepareContentLoading(intent)
        viewModel.contentNumberType = realmType
        viewModel.titleId = realmTitleId
        viewModel.volumeNumber = realmVolNumber
        viewModel.isSample = realmIsSample
        viewModel.storyNumber = realmStoryNumber!!

        // Each price response sets viewModel.price and rewrites the purchase label as the coin
        // count followed by the fixed purchase text, so a coin value of 300 shows 300 in front of
        // it.
        viewModel.volumePriceInfoData.observe(this) { response ->
            viewModel.price = response.coin
            val purchaseButtonText =
                binding.colophonViewContent.findViewById<TextView>(R.id.purchase_button_text)
            purchaseButtonText.text = "${viewModel.price}で購入する"
        }

        // Volumes fetch a price only when they are samples, because only the sample branch of
        // setViewData shows the purchase button; stories first report the read mission and then
        // fetch story info.
        if (realmType == ContentsType.VOLUME) {
            if (realmIsSample) {
                viewModel.getPurchaseVolumePrice(viewModel.titleId, viewModel.volumeNumber)
            }
            viewModel.getVolumeReadingInfo(
                titleId = realmTitleId,
                volumeNumber = realmVolNumber,
                sampleFlg = realmIsSample
            )
        } else {

            viewModel.achieveReadMission()

            viewModel.getStoryReadingInfo(realmTitleId, realmVolNumber, realmStoryNumber!!)
        }
        if (viewModel.isSample) {
            LogUtil.e("aaaaaaa")
        }
        val listTitleTextView =
            binding.colophonViewContent.findViewById<TextView>(R.id.read_after_text)
        val listTitleButtonView = binding.colophonViewContent.findViewById<ConstraintLayout>(R.id.read_after_buttons)
        // Sets the first visibility of the after-reading block by type; for volumes the observer
        // on volumeAfterReadingInfo below changes it again once the response arrives.
        if (viewModel.contentNumberType == ContentsType.STORY) {
            listTitleTextView.visibility = View.VISIBLE
            listTitleButtonView.visibility = View.VISIBLE
        } else {
            listTitleTextView.visibility = View.GONE
            listTitleButtonView.visibility = View.GONE
        }
        // A NOT_FUNAPP_TITLE result hides the after-reading text and buttons; any other result
        // shows them and loads extraImageUrl into the title image.
        viewModel.volumeAfterReadingInfo.observe(this) { response ->

            if (response.result == BladeServerApiResultType.NOT_FUNAPP_TITLE.code) {
                binding.colophonViewContent.findViewById<View>(R.id.read_after_text).visibility =
                    View.GONE
                binding.colophonViewContent.findViewById<View>(R.id.read_after_buttons).visibility =
                    View.GONE
            } else {
                binding.colophonViewContent.findViewById<View>(R.id.read_after_text).visibility =
                    View.VISIBLE
                binding.colophonViewContent.findViewById<View>(R.id.read_after_buttons).visibility =
                    View.VISIBLE

                val titleImageView =
                    binding.colophonViewContent.findViewById<ImageView>(R.id.title_image)
                // A null response, data or URL becomes an empty string, which is still handed to
                // Coil as the request data.
                val imageUrl = response?.data?.extraImageUrl ?: ""
                val imageLoader = Coil.imageLoader(titleImageView.context)
                val request = ImageRequest.Builder(titleImageView.context)
                    .data(imageUrl)
                    .target(titleImageView)
                    .apply {
                        // Scale.FIT scales the image to fit inside the ImageView bounds instead of
                        // filling and cropping it.
                        scale(Scale.FIT)
                    }.build()
                imageLoader.enqueue(request)
            }

        }

        // Loads the recommended title image for stories in the same way, with a null URL again
        // replaced by an empty string.
        viewModel.storyAfterReadingInfo.observe(this) { data ->
            val recommendTitleImageView =
                binding.colophonViewContent.findViewById<ImageView>(R.id.recommend_title_image)
            val recommendImageUrl = data.titleVolExtraImageUrl ?: ""
            val recommendImageLoader = Coil.imageLoader(recommendTitleImageView.context)
            val recommendRequest = ImageRequest.Builder(recommendTitleImageView.context)
                .data(recommendImageUrl)
                .target(recommendTitleImageView)
                .apply {
                    scale(Scale.FIT)
                }.build()
            recommendImageLoader.enqueue(recommendRequest)
        }

        // setViewData reads volumeReadingInfo.value itself, so it is called from this observer,
        // after the value exists.
        viewModel.volumeReadingInfo.observe(this) { volumeInfo ->
            binding.colophonViewContent.findViewById<TextView>(R.id.title_text).text =
                volumeInfo.volumeName
            // The title and volume names are joined with no separator between them.
            setTitle(volumeInfo.titleName + volumeInfo.volumeName)
            setViewData()
        }

        // The story counterpart of the observer above; setViewData then reads
        // storyReadingInfo.value.
        viewModel.storyReadingInfo.observe(this) { storyInfo ->
            binding.colophonViewContent.findViewById<TextView>(R.id.title_text).text =
                storyInfo.storyName
            setTitle(storyInfo.titleName + storyInfo.storyName)
            setViewData()
        }

        // Null values are ignored; each non-null share payload opens the share view.
        viewModel.shareData.observe(this) { shareData ->
            if (shareData != null) {
                val shareModel = ShareUtil()
                shareModel.showShareView(shareData, this@ColophonActivity)
            }
        }

        // The three button setups run after contentNumberType has been set, because each chooses
        // its volume or story LiveData from it.
        val shareButton = binding.colophonViewContent.findViewById<ViewGroup>(R.id.share_circle)
        setUpShareButton(shareButton)

        val likeButton = binding.colophonViewContent.findViewById<ViewGroup>(R.id.like_circle)

        setUpLikeButton(likeButton)

        val favoriteButton =
            binding.colophonViewContent.findViewById<ViewGroup>(R.id.favorite_circle)

        setUpFavoriteButton(favoriteButton)

        // The after-reading response feeds the observers above and the like and favorite handlers
        // registered by the setup methods.
        if (viewModel.contentNumberType == ContentsType.VOLUME) {
            viewModel.getVolumeAfterReading(
                viewModel.titleId,
                viewModel.volumeNumber,
                viewModel.isSample
            )
        } else {
            viewModel.getStoryAfterReading(
                viewModel.titleId,
                viewModel.volumeNumber,
                viewModel.storyNumber
            )
        }
        // Sent on every onCreate, so the read-finish post is made again whenever the activity is
        // recreated.
        viewModel.postReadFinish(viewModel.titleId, viewModel.volumeNumber, viewModel.storyNumber)
        binding.partViewerController.viewerSwitchScrollDirection.setOnClickListener {
            viewerSwitchScrollDirection()
        }
        // When the view model signals a finish request, the screen closes and asks the caller to
        // move to the title's volume list.
        viewModel.requestFinishActivityFlag.observe(this) { data ->
            transitionTitleAllVolumeList(data.titleId, data.titleName)
        }

        // These flags connect the view model to navigation: click handlers call
        // requestOpenNextStory, requestOpenVolume or requestOpenNextVolume, and each observer
        // navigates only when the value is true.
        viewModel.requestOpenNextStoryFlag.observe(this) {
            if (it) openNextStory()
        }
        viewModel.requestOpenVolumeFlag.observe(this) {
            if (it) openVolume()
        }
        viewModel.requestOpenNextVolumeFlag.observe(this) {
            if (it) openNextVolume()
        }

        // A second observer on volumeReadingInfo, which sets up the toolbar and the viewer
        // controller's previous and next buttons.
        viewModel.volumeReadingInfo.observe(this) { data ->
            reloadToolbar(data.volumeName, "")
            binding.partViewerController.also {
                // Samples hide the previous and next buttons and the divider line entirely; full
                // volumes get them only when the type is VOLUME.
                if (!viewModel.isSample) {
                    if (realmType == ContentsType.VOLUME) {
                        it.epubViewerNextButtonText.text = getString(R.string.next_volume)
                        it.epubViewerPreviousButtonText.text = getString(R.string.previous_volume)
                        // With no next volume, no click listener is set and only the text colour
                        // changes to the secondary colour, so the button does nothing when tapped.
                        if (data.next != null) {
                            it.epubViewerNextButton.setOnClickListener {
                                LogUtil.e("go next volume")
                                openNextVolume()
                            }
                        } else {
                            it.epubViewerNextButtonText.setTextColor(getColor(R.color.secondary_text))
                        }
                        // The same rule holds for the previous volume: a missing prev leaves the
                        // button without a listener.
                        if (data.prev != null) {
                            it.epubViewerPreviousButton.setOnClickListener {
                                LogUtil.e("go prev volume")
                                openPrevVolume()
                            }

                        } else {
                            it.epubViewerPreviousButtonText.setTextColor(getColor(R.color.secondary_text))
                        }
                    }
                } else {
                    it.epubViewerNextButton.visibility = View.GONE
                    it.epubViewerPreviousButton.visibility = View.GONE
                    it.epubViewerButtonLine.visibility = View.GONE
                }
            }
        }

        // Stories get the controller buttons with no sample check, and a missing next or prev
        // likewise only changes the text colour.
        viewModel.storyReadingInfo.observe(this) { data ->
            reloadToolbar(data.titleName, data.storyName)
            binding.partViewerController.also {
                it.epubViewerNextButtonText.text = getString(R.string.next_story)
                it.epubViewerPreviousButtonText.text = getString(R.string.previous_story)
                if (data.next != null) {
                    it.epubViewerNextButton.setOnClickListener {
                        LogUtil.e("go next story")
                        openNextStory()
                    }
                } else {
                    it.epubViewerNextButtonText.setTextColor(getColor(R.color.secondary_text))
                }
                if (data.prev != null) {
                    it.epubViewerPreviousButton.setOnClickListener {
                        LogUtil.e("go prev story")
                        openPrevStory()
                    }
                } else {
                    it.epubViewerPreviousButtonText.setTextColor(getColor(R.color.secondary_text))
                }
            }
        }

        // Adds the fragment that performs volume and story opening into the hidden container under
        // the shared tag; getEpubCheckFragment returns null until this transaction has run.
        supportFragmentManager.commit {
            replace(R.id.dummy_container, EpubCheckFragment::class.java, null, epubCheckFragmentTag)
            setReorderingAllowed(true)
            addToBackStack(null)
        }

        // ウェブトゥーンのときは切り替えボタンを非表示にする
        if (isWebtoon) {
            with(binding.partViewerController) {
                viewerScrollDirectionIcon.visibility = View.GONE
                viewerScrollDirectionText.visibility = View.GONE
            }
        }

        // 縦書き横書きの向きをcontent情報から持ってくる
        val realmDirectionRepository = RealmDirectionRepository()
        // The stored direction is per title. Vertical maps to TOP_TO_BOTTOM and the button offers
        // horizontal reading; horizontal maps to RIGHT_TO_LEFT and the button offers vertical
        // reading. Any other value leaves direction null and the icon unchanged.
        val direction = realmDirectionRepository.getDirection(titleId = realmTitleId)

        if (direction == ContentsDirectionType.VERTICAL.id) {
            this.direction = PageProgressionDirection.TOP_TO_BOTTOM
            with(binding.partViewerController) {
                viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_horizontal)
                viewerScrollDirectionText.text = getString(R.string.read_horizontal)
            }

        } else if (direction == ContentsDirectionType.HORIZONTAL.id) {
            this.direction = PageProgressionDirection.RIGHT_TO_LEFT
            with(binding.partViewerController) {
                viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_vertical)
                viewerScrollDirectionText.text = getString(R.string.read_vertical)
            }
        }

        // The lookup is nullable and the cast is safe, so when the view is missing or is not an
        // ImageView no listener is set.
        binding.colophonViewContent.findViewById<View?>(R.id.ow_banner_image_view)
            .let { it as? ImageView }
            ?.setSafeClickListener {
                OfferWallActivity.startActivity(
                    context = this,
                    fromScreenType = OfferWallActivity.FromScreenType.FINISH_READING
                )
            }
        val freePassBannerView =
            binding.colophonViewContent.findViewById<View?>(R.id.free_pass_banner_image_view)
                .let { it as? ImageView }
        // Tapping the free-pass banner is handed to the fragment; if it is not found, the tap does
        // nothing.
        freePassBannerView?.setOnClickListener {
            getEpubCheckFragment()?.transitionSpecialFeature()
        }

        // Both requests start before their observers are attached; LiveData still delivers the
        // latest value to an observer once it is registered.
        viewModel.getRecommendGenre(realmTitleId)
        viewModel.hasBannerLinkFreePass()
        val recommendGenreView =
            binding.colophonViewContent.findViewById<View?>(R.id.content_cassette_recommend_view)
                .let { it as? ContentCassetteRecommendView }
        // The handler receives a nullable ContentCassetteRecommendView, which is null when the
        // layout has no such view or the cast fails.
        viewModel.recommend.observe(
            /* owner = */ this,
            /* observer = */
            recommendGenreHandler(
                genreRecyclerView = recommendGenreView,
                context = this,
            ),
        )
        viewModel.freePassBannerLinkModel.observe(
            /* owner = */ this,
            /* observer = */ freePassBannerHandler(freePassBannerView),
        )
    }

    /**
     * Sends the content-end and finish-reading screen analytics, with an empty story number used
     * for volumes.
     */
    override fun onResume() {
        super.onResume()
        sendLogEvent.handle {
            // アナリティクスのログ発行
            // 閲覧終了
            AnalyticsManager.contentEnd(
                context = this,
                titleId = realmTitleId,
                volumeNo = realmVolNumber,
                storyNo = realmStoryNumber ?: ""
            )

            // スクリーン 読了
            AnalyticsManager.screenViewEvent(ScreenClass.FINISHREADING)
        }
    }

    companion object {

        ///////////////////////////////////////////////////////////////////////////
        // MARK: Properties
        ///////////////////////////////////////////////////////////////////////////

        @JvmStatic
        var instance: ColophonActivity? = null

        /**
         * Each constant's name is used as an intent extra key, by openContentIntent when writing
         * and by prepareContentLoading when reading, so renaming a constant changes the key on
         * both sides.
         */
        enum class ExtraKey {
            CONTENT_ID, CONTENT_TYPE,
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
            THUMBNAIL_URL
        }

        /**
         * Builds the launch intent for this screen. Optional values are normalised: a null format
         * becomes REFLOWABLE and a null or empty story number becomes "". The caller starts the
         * intent.
         */
        fun openContentIntent(
            context: Context,
            contentId: String,
            contentType: ContentType,
            contentFormat: ContentFormat?,
            volumeName: String = "",
            requireSyncContentDescription: Boolean = false,
            titleId: String,
            vol_no: String,
            story_no: String?,
            type: ContentsType,
            seq: String,
            storyName: String = "",
            isSample: Boolean = false,
            isWebtoon: Boolean = false,
            thumbnailUrl: String,
            clearBackStack: Boolean = true,
        ): Intent {
            val intent = Intent(context, ColophonActivity::class.java)
            intent.putExtra(ExtraKey.CONTENT_ID.name, contentId)
            intent.putExtra(ExtraKey.CONTENT_TYPE.name, contentType.rawValue)
            intent.putExtra(ExtraKey.CONTENT_VOLUME_NAME.name, volumeName)
            // A null format is stored as REFLOWABLE's raw value, which prepareContentLoading maps
            // back to REFLOWABLE.
            intent.putExtra(ExtraKey.CONTENT_FORMAT.name, (contentFormat ?: ContentFormat.REFLOWABLE).rawValue)
            intent.putExtra(ExtraKey.IS_SYNC_CONTENT_DESCRIPTION_REQUIRED.name, requireSyncContentDescription)
            intent.putExtra(ExtraKey.REALM_CONTENT_TITLE_ID.name, titleId)
            intent.putExtra(ExtraKey.REALM_CONTENT_VOL_NUMBER.name, vol_no)
            // Always writing a string means the reader's !! on the story number does not fail for
            // intents built here.
            if (!story_no.isNullOrEmpty()) {
                intent.putExtra(ExtraKey.REALM_CONTENT_STORY_NUMBER.name, story_no)
            } else {
                intent.putExtra(ExtraKey.REALM_CONTENT_STORY_NUMBER.name, "")
            }
            // The enum is stored as a Serializable extra and is read back with
            // getSerializableExtra and a cast to ContentsType.
            intent.putExtra(ExtraKey.REALM_CONTENT_NUMBER_TYPE.name, type)
            intent.putExtra(ExtraKey.REALM_CONTENT_SEQ.name, seq)
            intent.putExtra(ExtraKey.CONTENT_STORY_NAME.name, storyName)
            intent.putExtra(ExtraKey.IS_SAMPLE.name, isSample)
            intent.putExtra(ExtraKey.IS_WEBTOON.name, isWebtoon)
            intent.putExtra(ExtraKey.THUMBNAIL_URL.name, thumbnailUrl)
            // With clearBackStack, FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
            // instance of this screen in its task, and FLAG_ACTIVITY_NEW_TASK allows a start from
            // a non-activity context.
            if (clearBackStack) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    /**
     * Returns null when no fragment has this tag or it is not an EpubCheckFragment; every caller
     * uses ?., so navigation is silently skipped in that case.
     */
    private fun getEpubCheckFragment(): EpubCheckFragment? =
        supportFragmentManager.findFragmentByTag(epubCheckFragmentTag) as? EpubCheckFragment

    /**
     * 現在の巻を開く
     */
    private fun openVolume() {
        // 新しく開く本の情報を用意
        if (!viewModel.titleId.isNullOrEmpty()) {
            // Reopens the current title and volume, built from the view model's IDs; purchase
            // paths reach this through requestOpenVolume.
            FirebaseCrashlyticsManager.logFirebase("読書開始：読了購入後")
            getEpubCheckFragment()?.openVolume(
                VolumeMiniModel(
                    titleId = viewModel.titleId,
                    volumeNo = viewModel.volumeNumber,
                )
            )
        } else {
            FirebaseCrashlyticsManager.logFirebase("don't have volume info...")
        }
    }

    /**
     * 次の巻へ進む
     */
    private fun openNextVolume() {
        // The next volume is also stored in viewModel.nextContent before the fragment is asked to
        // open it.
        val nextContent = viewModel.volumeReadingInfo.value?.next
        viewModel.nextContent = viewModel.volumeReadingInfo.value?.next
        if (nextContent != null) {
            FirebaseCrashlyticsManager.logFirebase("読書開始：読了「< 次巻」or「次の巻を読む」")
            getEpubCheckFragment()?.openVolume(nextContent)
        } else {
            FirebaseCrashlyticsManager.logFirebase("don't have next Volume info...")
        }
    }
    /**
     * 前の巻へ進む
     */
    private fun openPrevVolume() {
        // Uses the prev entry of the last volume info; with no info yet or no previous volume,
        // only the log line is written.
        val previousContent = viewModel.volumeReadingInfo.value?.prev
        if (previousContent != null) {
            FirebaseCrashlyticsManager.logFirebase("読書開始：読了「前巻 >」")
            getEpubCheckFragment()?.openVolume(previousContent)
        } else {
            FirebaseCrashlyticsManager.logFirebase("don't have previous Volume info...")
        }
    }

    /**
     * 次のお話へ進む
     */
    private fun openNextStory() {
        // Story navigation reads storyReadingInfo.value, so it does nothing until story info has
        // arrived.
        val nextContent = viewModel.storyReadingInfo.value?.next
        if (nextContent != null) {
            FirebaseCrashlyticsManager.logFirebase("読書開始：読了「< 次話」or「次の話を読む」")
            getEpubCheckFragment()?.openStory(nextContent)
        } else {
            FirebaseCrashlyticsManager.logFirebase("don't have next Story info...")
        }
    }
    /**
     * 前のお話へ進む
     */
    private fun openPrevStory() {
        // Same as openPrevVolume, but for stories.
        val previousContent = viewModel.storyReadingInfo.value?.prev
        if (previousContent != null) {
            FirebaseCrashlyticsManager.logFirebase("読書開始：読了「前話 >」")
            getEpubCheckFragment()?.openStory(previousContent)
        } else {
            FirebaseCrashlyticsManager.logFirebase("don't have previous Story info...")
        }
    }

    /**
     * responseに応じて画面の内容を変更する
     */
    private fun setViewData() {
        // Samples show a purchase area and hide the social and next buttons. Full content hides
        // title_text and shows a next-volume or next-story button only when a next item exists.
        val listTitleMessageTextView = binding.colophonViewContent.findViewById<TextView>(R.id.read_after_text)
        if (viewModel.isSample) {
            // サンプルの場合
            val volumeNameArea = binding.colophonViewContent.findViewById<ViewGroup>(R.id.title_view)
            val guideHorizontal = binding.colophonViewContent.findViewById<Guideline>(R.id.guidelineH)
            val guide1 = binding.colophonViewContent.findViewById<Guideline>(R.id.guideline1)
            val guide2 = binding.colophonViewContent.findViewById<Guideline>(R.id.guideline2)
            val shareButton = binding.colophonViewContent.findViewById<ViewGroup>(R.id.share_circle)
            val likeButton = binding.colophonViewContent.findViewById<ViewGroup>(R.id.like_circle)
            val favoriteButton =
                binding.colophonViewContent.findViewById<ViewGroup>(R.id.favorite_circle)
            val readNextButton =
                binding.colophonViewContent.findViewById<ViewGroup>(R.id.read_next_button)
            val purchaseButtonView =
                binding.colophonViewContent.findViewById<ViewGroup>(R.id.purchase_button)
            val purchaseButtonText =
                binding.colophonViewContent.findViewById<TextView>(R.id.purchase_button_text)
            listTitleMessageTextView.text = binding.colophonViewContent.resources.getString(
                R.string.please_check_continuation_it_interesting
            )
            volumeNameArea.visibility = View.VISIBLE
            purchaseButtonView.visibility = View.VISIBLE
            purchaseButtonView.setOnClickListener {
                FirebaseEventFinishReading.tapPurchaseButton(
                    viewModel.titleId,
                    viewModel.volumeNumber
                )
                // A price of 0 opens the volume directly without the purchase dialog; any other
                // price goes through purchaseVolume.
                if (viewModel.price == 0) {
                    viewModel.requestOpenVolume()
                } else {
                    purchaseVolume()
                }
            }
            // The guidelines are hidden along with the share, like, favorite and next buttons,
            // which reshapes the constraint layout for the purchase view.
            guideHorizontal.visibility = View.GONE
            guide1.visibility = View.GONE
            guide2.visibility = View.GONE
            shareButton.visibility = View.GONE
            likeButton.visibility = View.GONE
            favoriteButton.visibility = View.GONE
            readNextButton.visibility = View.GONE
            // Uses the price known at this moment; the price observer in onCreate rewrites the
            // label when a newer response arrives.
            purchaseButtonText.text = "${viewModel.price}で購入する"
        } else {
            // サンプルじゃない場合
            binding.colophonViewContent.findViewById<TextView>(R.id.title_text).visibility =
                View.GONE

            // The next button's visibility and listener are decided from the current reading info;
            // without a next item it is hidden.
            val nextButtonView =
                binding.colophonViewContent.findViewById<ViewGroup>(R.id.read_next_button)
            val buttonText: TextView = nextButtonView.findViewById(R.id.button_text)
            val contentNumberType = viewModel.contentNumberType
            if (contentNumberType == ContentsType.VOLUME) {
                // 次の巻があるかないかで処理を変える
                val volumeInfo = viewModel.volumeReadingInfo.value
                val nextVolumeInfo = volumeInfo?.next
                if (nextVolumeInfo == null) {
                    nextButtonView.visibility = View.GONE
                } else {
                    buttonText.text = "次の巻を読む"
                    nextButtonView.setOnClickListener {
                        FirebaseCrashlyticsManager.logFirebase("読了：「次の巻を読む」タップ")
                        // The analytics event carries the next volume's own title ID and volume
                        // number, not the current ones.
                        FirebaseEventFinishReading.tapNextVolumesButton(
                            titleId = nextVolumeInfo.titleId,
                            volumeNo = nextVolumeInfo.volumeNo
                        )
                        // Navigation goes through the view model flag, which the
                        // requestOpenNextVolumeFlag observer turns into openNextVolume.
                        viewModel.requestOpenNextVolume()
                    }
                }
            } else {
                val storyInfo = viewModel.storyReadingInfo.value
                val nextStoryInfo = storyInfo?.next
                if (nextStoryInfo == null) {
                    nextButtonView.visibility = View.GONE
                } else {
                    buttonText.text = "次の話を読む"
                    nextButtonView.setOnClickListener {
                        FirebaseCrashlyticsManager.logFirebase("読了：「次の話を読む」タップ")
                        // For stories the next item's fileNo is reported as the story number.
                        FirebaseEventFinishReading.tapNextEpisodeButton(
                            titleId = nextStoryInfo.titleId,
                            storyNo = nextStoryInfo.fileNo
                        )
                        viewModel.requestOpenNextStory()
                    }
                }
            }
        }
    }

    /**
     * Runs on every reading-info update; the back listener is set again each time and routes to
     * finishViewer.
     */
    private fun reloadToolbar(volumeName: String, storyName: String) {
        pageIndexMenu.onBackButtonTouchListener = View.OnClickListener {
            finishViewer()
        }
        pageIndexMenu.setContentName(volumeName, storyName)
    }

    /**
     * Posting to the main looper makes the notification run after this method, and so after
     * finish(), has returned.
     */
    private fun transitionTitleAllVolumeList(titleId: String, titleName: String?) {
        // タイトル一覧に遷移する部分
        Handler(Looper.getMainLooper()).post {
            IRequestViewerToColophonListenerCallback.notifyRequestScreenTransactionMove(
                titleId = titleId,
                titleName = titleName
            )
        }
        NetworkStatusManager(this).confirmOffline()
        finish()
    }

    /**
     * Needs the price response: with no data it returns without showing anything. The title and
     * volume number come from the first entry of volumeNumberList, so an empty list throws.
     */
    private fun purchaseVolume() {
        val volumePriceData = viewModel.volumePriceInfoData.value
        if (volumePriceData != null) {
            val dialog = PurchaseContentDialog.getInstance()
            dialog.openDialog(
                this,
                this,
                this,
                PurchasableVolumeModel(
                    titleId = volumePriceData.volumeNumberList[0].titleId,
                    volume = VolumeModel(
                        volumeNo = volumePriceData.volumeNumberList[0].volumeNo,
                        extraImageUrl = "",
                        titleVolumeName = "",
                        hasSample = 0,
                        price = volumePriceData.coin,
                        buttonType = 0
                    )
                )
            )
            // PURCHASE and REQUIRE_DATA_UPDATE both reopen the volume through the view model flag;
            // PURCHASE_AND_READ_LATER closes the screen; any other result leaves the screen as it
            // is.
            dialog.setOnAllDialogCloseCallback { result ->
                // 閉じた状態で処理を変える
                when (result) {
                    DialogCloseState.PURCHASE -> {
                        // 購入→openvolume
                        viewModel.requestOpenVolume()
                    }

                    DialogCloseState.PURCHASE_AND_READ_LATER -> {
                        finishViewer()
                    }

                    DialogCloseState.REQUIRE_DATA_UPDATE -> {
                        viewModel.requestOpenVolume()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun setUpShareButton(shareButtonView: ViewGroup) {
        // The 3000 ms interval is passed to setSafeClickListener; each handled tap requests share
        // data, which the shareData observer turns into the share view.
        shareButtonView.setSafeClickListener(clickableDelayTime = 3000) {
            viewModel.getShareData(
                viewModel.titleId
            )
        }
    }

    /**
     * The Ref holders are filled by the LiveData handler and read by the click listener, so both
     * sides see the same liked state and count.
     */
    private fun setUpLikeButton(likeCircle: ViewGroup) {
        // 監視側とクリック側で状態を共有する
        val isHasLike = Ref.BooleanRef()
        val likeIcon = likeCircle.findViewById<ImageView>(R.id.ic_like)
        val likeCount = likeCircle.findViewById<TextView>(R.id.like_count_text)
        val goodCount = Ref.IntRef()

        if (viewModel.contentNumberType == ContentsType.VOLUME) {
            viewModel.volumeAfterReadingInfo.observe(this, volumeLikeHandler(
                    isHasLike,
                    likeIcon,
                    goodCount,
                    likeCount
                ))
        } else {
            viewModel.storyAfterReadingInfo.observe(this, storyLikeHandler(
                    isHasLike,
                    likeIcon,
                    goodCount,
                    likeCount
                ))
        }

        // Each tap fills the heart, colours the count and posts a like. When not already liked,
        // the shown count becomes the last received count plus one: 12 shows 13. The click never
        // changes isHasLike or goodCount, so tapping again still shows 13.
        likeCircle.setOnClickListener {
            likeIcon.setImageResource(R.drawable.ic_heart_icon_fill)
            likeCount.setTextColor(
                resources.getColor(
                    R.color.good_counter
                )
            )
            viewModel.postGood(viewModel.titleId, viewModel.volumeNumber, viewModel.storyNumber)

            it.findViewById<ImageView>(R.id.ic_like).setImageResource(R.drawable.ic_heart_icon_fill)
            if (!isHasLike.element) {
                likeCount.text = (goodCount.element + 1).toString()
            }
        }
    }

    /**
     * The favorite state is shared between the handler and the click listener through the
     * BooleanRef; only volumes request the user's favorite list.
     */
    private fun setUpFavoriteButton(favoriteCircle: ViewGroup) {

        // 監視側とクリック側で状態を共有する
        val isHasFavorite = Ref.BooleanRef()
        val favoriteIcon = favoriteCircle.findViewById<ImageView>(R.id.favorite_icon)
        if (viewModel.contentNumberType == ContentsType.VOLUME) {
            viewModel.volumeAfterReadingInfo.observe(this, volumeFavoriteHandler(
                    isHasFavorite,
                    favoriteIcon
                ))
            viewModel.getUserFavoriteList_2()
        } else {
            viewModel.storyAfterReadingInfo.observe(this, storyFavoriteHandler(isHasFavorite, favoriteIcon))
        }

        // Each tap posts the favorite and then flips the local state and icon at once, without
        // waiting for the server response: filled star when turning on, outline when turning off.
        favoriteCircle.setOnClickListener {
            viewModel.postFavorite(viewModel.titleId)
            if (isHasFavorite.element) {
                it.findViewById<ImageView>(R.id.favorite_icon)
                    .setImageResource(R.drawable.ic_star)
                isHasFavorite.element = false
            } else {
                it.findViewById<ImageView>(R.id.favorite_icon)
                    .setImageResource(R.drawable.ic_star_fill)
                isHasFavorite.element = true
            }
        }
    }

    /**
     * Reads the extras written by openContentIntent. A missing or unknown content type becomes
     * SAMPLE, while an unknown format throws AssertionError.
     */
    private fun prepareContentLoading(intent: Intent) {

        // A missing extra gives null, whose toString() is the text "null", so the check below
        // passes for it.
        contentId = intent.getStringExtra(ExtraKey.CONTENT_ID.name).toString()

        // Only an exact match with FULL's raw value gives FULL; a missing extra uses SAMPLE's raw
        // value as its default.
        contentType = if (intent.getIntExtra(ExtraKey.CONTENT_TYPE.name, ContentType.SAMPLE.rawValue) ==
            ContentType.FULL.rawValue) {
            ContentType.FULL
        } else {
            ContentType.SAMPLE
        }

        contentFormat = when (intent.getIntExtra(
            ExtraKey.CONTENT_FORMAT.name,
            ContentFormat.defaultFormat.rawValue
        )) {
            ContentFormat.FIXED_LAYOUT.rawValue -> ContentFormat.FIXED_LAYOUT
            ContentFormat.REFLOWABLE.rawValue -> ContentFormat.REFLOWABLE
            ContentFormat.OMF.rawValue -> ContentFormat.OMF
            else -> throw AssertionError("unknown content format")
        }

        if (contentId.isNotEmpty()) {
            // These extras are required: a missing one makes !! throw, and so does a missing
            // REALM_CONTENT_STORY_NUMBER.
            realmSeq = intent.getStringExtra(ExtraKey.REALM_CONTENT_SEQ.name)!!
            realmTitleId =
                intent.getStringExtra(ExtraKey.REALM_CONTENT_TITLE_ID.name)!!
            realmVolNumber =
                intent.getStringExtra(ExtraKey.REALM_CONTENT_VOL_NUMBER.name)!!
            realmStoryNumber =
                intent.getStringExtra(ExtraKey.REALM_CONTENT_STORY_NUMBER.name)!!
            realmType =
                intent.getSerializableExtra(ExtraKey.REALM_CONTENT_NUMBER_TYPE.name) as ContentsType
            volumeName = intent.getStringExtra(ExtraKey.CONTENT_VOLUME_NAME.name)!!
            storyName = intent.getStringExtra(ExtraKey.CONTENT_STORY_NAME.name)!!
            realmIsSample = intent.getBooleanExtra(ExtraKey.IS_SAMPLE.name, false)
            isWebtoon = intent.getBooleanExtra(ExtraKey.IS_WEBTOON.name, false)
            // The thumbnail URL is optional and falls back to an empty string.
            realmThumbnailUrl = intent.getStringExtra(ExtraKey.THUMBNAIL_URL.name) ?: ""
        }
    }

    /**
     * 縦読み、横読みボタンタップ時の処理
     */
    private fun viewerSwitchScrollDirection() {
        // Flips between RIGHT_TO_LEFT and TOP_TO_BOTTOM, updates the button to offer the other
        // mode and stores the new choice per title, so the next onCreate for this title starts
        // from it. Example: RIGHT_TO_LEFT becomes TOP_TO_BOTTOM and stores the vertical id.
        with(binding.partViewerController) {
            // A null direction takes the else branch, so the first tap sets RIGHT_TO_LEFT and
            // stores horizontal.
            if (direction == PageProgressionDirection.RIGHT_TO_LEFT) {
                if (!isWebtoon) {
                    viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_horizontal)
                    viewerScrollDirectionText.text = getString(R.string.read_horizontal)
                    direction = PageProgressionDirection.TOP_TO_BOTTOM
                } else {
                    // ウェブトゥーンのときは切り替えボタン非表示
                    with(binding.partViewerController) {
                        viewerScrollDirectionIcon.visibility = View.GONE
                        viewerScrollDirectionText.visibility = View.GONE
                    }
                    // For webtoons the controls are hidden and the method returns before anything
                    // is stored.
                    return
                }

                // [縦横切替] 縦書き
                val realmDirectionRepository = RealmDirectionRepository()
                realmDirectionRepository.setDirection(
                    titleId = realmTitleId,
                    direction = ContentsDirectionType.VERTICAL.id
                )
            } else {
                if (!isWebtoon) {
                    viewerScrollDirectionIcon.setImageResource(R.drawable.ic_viewer_read_vertical)
                    viewerScrollDirectionText.text = getString(R.string.read_vertical)
                    direction = PageProgressionDirection.RIGHT_TO_LEFT
                } else {
                    // ウェブトゥーンのときは切り替えボタン非表示
                    with(binding.partViewerController) {
                        viewerScrollDirectionIcon.visibility = View.GONE
                        viewerScrollDirectionText.visibility = View.GONE
                    }
                    return
                }

                // [縦横切替] 横書き。
                val realmDirectionRepository = RealmDirectionRepository()
                realmDirectionRepository.setDirection(
                    titleId = realmTitleId,
                    direction = ContentsDirectionType.HORIZONTAL.id
                )
            }
        }
    }

    /**
     * ビューアを閉じる
     */
    private fun finishViewer() {
        // The notification is posted, so it runs after finish() has been called; confirmOffline
        // runs first.
        Handler(Looper.getMainLooper()).post {
            IRequestViewerToColophonListenerCallback.notifyRequestScreenTransactionBack()
        }
        NetworkStatusManager(this).confirmOffline()
        finish()
    }
}
