/*
 * Shows one title's story tab: the story list, a button that reads the next story, banners,
 * recommendations and the path that opens a story in the EPUB viewer. All state comes from
 * LiveData in the parent-scoped TitleInformationViewModel and the activity-scoped
 * EpubViewerViewModel, observed in onViewCreated. A read request runs checkReadableStory, and its
 * answer arrives in storyReadableModel. That triggers processTokenForStory, then a DRM result that
 * calls openReader or downloadFile. A download id starts a DownloadManager receiver that moves the
 * file, and storyEpubDownloadData then opens the viewer. Most end points call
 * clearReadingCheckResult so that a stored result cannot replay.
 */
package com.telbevo.pubnxtapp.features.title.story.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbeza.android.publus.EpubViewerActivity
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.databinding.FragmentTabPageStoryListBinding
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.extensions.parentViewModels
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventMangaDetails
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.dialog.view.OpenFreePassContentDialog
import com.telbevo.pubnxtapp.features.offerwall.view.OfferWallActivity
import com.telbevo.pubnxtapp.features.title.information.view.TitleInformationFragment
import com.telbevo.pubnxtapp.features.title.information.view.TitleInformationFragmentDirections
import com.telbevo.pubnxtapp.features.title.information.viewmodel.TitleInformationViewModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToSpecialFeatureFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToTitleFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToSpecialFeatureFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToTitleFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubViewerViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max

/**
 * Implements both viewer listener interfaces so that, once registered in onCreateView, navigation
 * requests from the viewer land in the onRequestScreenTransaction methods below.
 */
@AndroidEntryPoint(Fragment::class)
class TabPageStoryListFragment :
    Hilt_TabPageStoryListFragment(),
    IRequestViewerToTitleFragmentListener,
    IRequestViewerToSpecialFeatureFragmentListener {
    /**
     * Title state comes through parentViewModels. Every observer below reads it, and readability
     * checks report back through its storyReadableModel and freePassTotalModel.
     */
    private val viewModel: TitleInformationViewModel by parentViewModels()
    /**
     * Activity-scoped, so this model outlives the fragment and its LiveData can hand old values to
     * new observers; the null guards in those observers rely on this.
     */
    private val viewerViewModel: EpubViewerViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTabPageStoryListBinding

    /**
     * Download-complete receivers registered on the activity and not yet released.
     */
    private val downloadReceivers = mutableListOf<BroadcastReceiver>()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The result itself is ignored.
     */
    private val offerWallActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On return from the offer wall, only the screen view is logged again. If the title id
            // or name is missing, the whole callback returns without logging.
            AnalyticsManager.screenViewEvent(
                ScreenClass.MANGA_DETAILS_WA_LIST,
                viewModel.titleInformationData.value?.titleId ?: return@registerForActivityResult,
                viewModel.titleInformationData.value?.titleName ?: return@registerForActivityResult
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTabPageStoryListBinding.inflate(inflater, container, false)
        //　登録
        RequestViewerToTitleFragmentListenerCallback.callback = this
        // Runs on every view creation, so a recreated view registers this instance again as the
        // target for viewer requests.
        RequestViewerToSpecialFeatureFragmentListenerCallback.callback = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reads from viewModel directly, so every refresh below only calls dataUpdate
        // and never passes new data in.
        val adapter = TitleStoryListAdapter(this, viewModel)
        binding.titleStoryList.adapter = adapter
        binding.titleStoryList.layoutManager = LinearLayoutManager(context)

        // This first listener opens the volume list. The titleStoryListDataModel observer replaces
        // it once story data arrives.
        binding.storyNumberButton.setOnClickListener { onClickStoryNumberButton() }
        // Starts the readability check for the next story to read; see onClickOrderButton.
        binding.readOrderButton.setSafeClickListener { onClickOrderButton() }
        binding.owBannerImageView.setSafeClickListener {
            OfferWallActivity.launchActivityForResult(
                requireContext(),
                offerWallActivityForResult,
                OfferWallActivity.FromScreenType.MANGA_DETAILS_WA_LIST
            )
        }
        binding.freePassBannerImageView.setOnClickListener { navigateToSpecialFeature() }

        // Shared error path. After the handler runs, message and code are blanked on the same
        // object. Mutating fields does not re-notify observers. The pending reading check and
        // free-pass update type are also cleared, so no half-finished read flow resumes.
        viewModel.errorCode.observe(viewLifecycleOwner) {
            BladeApiResultHandler(requireContext()).handle(it) {
                if (it.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (it.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
            viewModel.clearReadingCheckResult()
            viewModel.clearFreePassUpdateType()
        }
        // Only the OPEN_CONTENT update type opens the free-pass dialog. The type is cleared every
        // time, so a later emission of the same model does nothing.
        viewModel.freePassTotalModel.observe(viewLifecycleOwner) { model ->
            when (viewModel.freePassUpdateType) {
                FreePassUpdateType.OPEN_CONTENT -> {
                    openFreePassContent(model)
                }

                else -> {
                }
            }
            viewModel.clearFreePassUpdateType()
        }
        viewModel.titleStoryListDataModel.observe(viewLifecycleOwner) { data ->
            when {
                // FROM_LIBRARY and FROM_STR_LIBRARY show both notice texts, disable the order
                // button with a grey tint and reset the str purchase flag. FROM_VOL_LIBRARY only
                // resets the flag and leaves the button and texts unchanged. Every other type
                // re-enables the button in the brand colour and hides the notices.
                viewModel.titleInformationTabSelectType.value == TitleInformationTabSelectType.FROM_LIBRARY.value
                        || viewModel.titleInformationTabSelectType.value == TitleInformationTabSelectType.FROM_STR_LIBRARY.value -> {
                    binding.notNewappText.visibility = View.VISIBLE
                    binding.notNewappText2.visibility = View.VISIBLE
                    binding.readOrderButton.isEnabled = false
                    binding.readOrderButton.backgroundTintList =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_gray_text
                        ).let { ColorStateList.valueOf(it) }
                    viewModel.setStrPurchaseFlag(false)
                }
                viewModel.titleInformationTabSelectType.value == TitleInformationTabSelectType.FROM_VOL_LIBRARY.value -> {
                    viewModel.setStrPurchaseFlag(false)
                }
                else -> {
                    binding.readOrderButton.isEnabled = true
                    binding.readOrderButton.backgroundTintList =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_color
                        ).let { ColorStateList.valueOf(it) }
                    binding.notNewappText.visibility = View.GONE
                    binding.notNewappText2.visibility = View.GONE
                }
            }
            adapter.dataUpdate()

            // countStory fills the format argument of the all_story string.
            binding.storyNumberButton.text = getString(R.string.all_story, data.countStory)
            binding.storyNumberButton.setOnClickListener {
                // The stored order index counts from 1 and the navigation index from 0. For
                // example, 5 becomes 4. A null index defaults to 1 and gives 0, and 0 would give
                // -1 but is clamped to 0.
                val currentStoryIndex =
                    viewModel.titleStoryListDataModel.value?.currentStoryOrderIndex ?: 1
                val index = max(currentStoryIndex - 1, 0)

                // Converts the raw stored value back into its enum. Only the four library types
                // survive; anything else, including null, becomes NODESIGNATION.
                val selectStoryListType = when (viewModel.titleInformationTabSelectType.value) {
                    TitleInformationTabSelectType.FROM_LIBRARY.value -> TitleInformationTabSelectType.FROM_LIBRARY
                    TitleInformationTabSelectType.FROM_STR_LIBRARY.value -> TitleInformationTabSelectType.FROM_STR_LIBRARY
                    TitleInformationTabSelectType.FROM_VOL_LIBRARY.value -> TitleInformationTabSelectType.FROM_VOL_LIBRARY
                    TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY.value -> TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY
                    else -> TitleInformationTabSelectType.NODESIGNATION
                }

                findNavController().navigate(
                    TitleInformationFragmentDirections.actionTitleInformationFragmentToTitleStoryListFragment(
                        viewModel.titleId,
                        viewModel.titleName,
                        index,
                        selectStoryListType
                    )
                )
            }
        }
        // 読み始めボタンの文言を表示
        viewModel.titleInformationData.observe(viewLifecycleOwner) {
            // An empty story list hides the notices and returns, so the button keeps its previous
            // label. A null list does not count as empty and falls through.
            if (it.storyList?.isEmpty() == true) {
                binding.notNewappText.visibility = View.GONE
                binding.notNewappText2.visibility = View.GONE
                return@observe
            }
            // A null firstReadFlag counts as a first read. The label without the free suffix is
            // chosen only when the first story's salesType is 2. A null list or story keeps the
            // free label.
            if (it.firstReadFlag != false) {
                binding.readOrderButton.text = "はじめから読む(無料)"
                if (it.storyList?.get(0)?.salesType == 2) {
                    binding.readOrderButton.text = "はじめから読む"
                }

            } else {
                binding.readOrderButton.text = "続きから読む"
            }
        }

        // Uses recommendation data the parent TitleInformationFragment already holds. Otherwise it
        // waits for viewModel.recommend and skips null emissions.
        val recommendFragment = parentFragment as? TitleInformationFragment
        val recommendData = recommendFragment?.recommendData
        if (recommendData != null) {
            setRecommendData(this, recommendData)
        } else {
            viewModel.recommend.observe(viewLifecycleOwner) { recommendData ->
                recommendData ?: return@observe
                setRecommendData(this, recommendData)
            }
        }

        //　ダウンロードアイコンの表示を変えるためList画面を更新
        viewModel.realmStoryInfoMap.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
        }
        // 既読バナーの表示を変えるためList画面を更新
        viewModel.realmReadingStorySeq.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
        }

        // A model without data is ignored. Only an "OK" result whose rentalFlag and purchasedFlg
        // are both exactly false shows the end-of-sale dialog; null flags count as readable. Any
        // other result also ends in that dialog.
        viewModel.storyReadableModel.observe(viewLifecycleOwner) { storyReadableModel ->
            val data = storyReadableModel?.data
                ?: return@observe
            FirebaseCrashlyticsManager.logFirebase("resultType : " + (storyReadableModel.result ?: "null"))
            if (storyReadableModel.result == "OK") {
                if (data.rentalFlag == false && data.purchasedFlg == false) {
                    executeEndOfSaleProcess()
                } else {
                    // Null contentsId or data are sent as empty strings. The token result comes
                    // back as storyDRMResultData.
                    viewerViewModel.processTokenForStory(
                        data.contentsId ?: "",
                        data.data ?: "",
                        viewModel.titleId,
                        viewModel.storyNo,
                    )
                }
            } else {
                executeEndOfSaleProcess()
            }
        }

        // Viewer errors go through the same handler and logout or back-stack rules as title
        // errors.
        viewerViewModel.errorCode.observe(viewLifecycleOwner) {
            BladeApiResultHandler(requireContext()).handle(it) {
                if (it.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (it.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            viewerViewModel.errorCode.value?.message = ""
            viewerViewModel.errorCode.value?.code = ""
        }
        // Needs the readable data to still be present. If clearReadingCheckResult already ran, the
        // DRM result is dropped. The openReader and downloadFile properties are
        // constructor-initialized, so they are set even though they are declared further down.
        viewerViewModel.storyDRMResultData.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.storyReadableModel.value?.data?.let { data ->
                viewerViewModel.openReader(
                    data,
                    openReader,
                    downloadFile
                )
            }
        }
        viewerViewModel.storyReceiverId.observe(viewLifecycleOwner) { epubReceiverModel ->
            // LOADING終了
            LoadingProgressBarDialog.getInstance().closeDialog()
            epubReceiverModel ?: return@observe
            val mMessageReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A broadcast without the extra yields -1 and never matches a positive
                    // download id. A match moves the file under the name getEpubFileId plus
                    // ".epub.dcf".
                    val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    if (id == epubReceiverModel.downloadId) {
                        downloadReceivers.remove(this)
                        context.unregisterReceiver(this)
                        viewModel.storyReadableModel.value?.data?.let { data ->
                            viewerViewModel.epubFileMoveToForStory(
                                epubReceiverModel.file,
                                requireContext(),
                                data.getEpubFileId + ".epub.dcf"
                            )
                        }
                    }
                }
            }
            // The receiver is registered only for a positive download id. RECEIVER_EXPORTED lets
            // broadcasts sent from outside the app, as DownloadManager's are, reach it.
            if (epubReceiverModel.downloadId > 0) {
                ContextCompat.registerReceiver(
                    requireActivity(), mMessageReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                )
                downloadReceivers.add(mMessageReceiver)
            }
        }
        // The viewer opens only if the moved file exists. requestedAt goes through toDateOrNull,
        // so an unparsable timestamp leaves the download date as it is rather than failing.
        viewerViewModel.storyEpubDownloadData.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it.exists()) {
                viewModel.storyReadableModel.value?.data?.let { storyReadableData ->
                    // ダウンロード日時を更新
                    viewModel.storyReadableModel.value?.requestedAt?.let { requestedAt ->
                        viewerViewModel.setDownloadedDate(
                            storyReadableData.getEpubFileId,
                            requestedAt.toDateOrNull() ?: return@let
                        )
                    }
                    openReader(storyReadableData)
                }
            }
        }
        // The free-pass banner shows only while dispFlg is true.
        viewModel.freePassBannerLinkModel.observe(viewLifecycleOwner) { it ->
            binding.freePassBannerImageView.visibility =
                if (it.dispFlg) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces the story list to re-measure and lay out again each time the fragment returns to
        // the foreground.
        binding.titleStoryList.requestLayout()
    }

    override fun onDestroyView() {
        downloadReceivers.forEach { requireActivity().unregisterReceiver(it) }
        downloadReceivers.clear()
        super.onDestroyView()
    }

    // 次に読むストーリーの閲覧可否を確認
    private fun onClickOrderButton() {
        // ローディング表示
        LoadingProgressBarDialog.getInstance().openDialog(requireContext())
        // openDialog prepares the shared loading dialog and show displays it. openReader,
        // executeEndOfSaleProcess, openFreePassContent or the storyReceiverId observer later hides
        // or closes it.
        LoadingProgressBarDialog.getInstance().show()
        // Missing next-story identifiers are sent as empty strings rather than skipping the check.
        val nextTitleId: String = viewModel.titleInformationData.value?.nextTitleId ?: ""
        val nextVolumeNo: String = viewModel.titleInformationData.value?.nextVolumeNo ?: ""
        val nextFileNo: String = viewModel.titleInformationData.value?.nextFileNo ?: ""

        // A missing firstReadFlag is logged as false here, while the label logic above treats null
        // as a first read.
        FirebaseEventMangaDetails.tapOrderButton(
            viewModel.titleInformationData.value?.firstReadFlag ?: false,
            nextTitleId
        )

        // The callbacks are empty because the outcome is observed through LiveData in
        // onViewCreated. The positional false is the free-pass flag, which is off here and on in
        // openFreePassContent.
        viewModel.checkReadableStory(
            nextTitleId,
            nextVolumeNo,
            nextFileNo,
            hasLicense = false,
            isConfirmChargeFree = false,
            false,
            {
            },
            {
            }
        )
    }

    // すべての話のボタンが押された時の処理
    private fun onClickStoryNumberButton() {
        LogUtil.e("click:" + viewModel.titleId)
        // Goes to the volume list for the current title without a start index, unlike the
        // story-list navigation set later.
        findNavController().navigate(
            TitleInformationFragmentDirections.actionTitleInformationFragmentToTitleVolumeListFragment(
                viewModel.titleId,
                viewModel.titleName
            )
        )
    }

    // 作品詳細画面へ遷移
    private fun navigateToTitleInformation(titleId: String) {
        // Only titleId is filled in; every other TitleMiniModel field keeps its default.
        val titleMiniModel = TitleMiniModel(
            titleId = titleId
        )
        findNavController().navigate(
            TitleInformationFragmentDirections.actionTitleInformationFragmentToTitleInformationFragment(
                titleMiniModel
            )
        )
    }

    /**
     * A null titleName from the viewer falls back to the name of the title shown here.
     */
    override fun onRequestScreenTransactionToVolumeList(titleId: String, titleName: String?) {
        findNavController().navigate(
            TitleInformationFragmentDirections.actionTitleInformationFragmentToTitleVolumeListFragment(
                titleId,
                titleName ?: viewModel.titleName
            )
        )
    }

    /**
     * A request coming from read-later only asks the current screen to scroll to the top; any
     * other request opens the given title's page.
     */
    override fun onRequestScreenTransactionToTitleInfo(titleId: String, fromReadLater: Boolean) {
        if (fromReadLater) {
            viewModel.setTopScrollFlag(true)
        } else {
            navigateToTitleInformation(titleId)
        }
    }

    private fun openFreePassContent(
        freePassTotalModel: FreePassTotalModel,
    ) {
        // Hides the loading dialog so the free-pass dialog, which shows remainCount, is not
        // covered.
        LoadingProgressBarDialog.getInstance().hide()
        AnalyticsManager.impressionFreePass(viewModel.titleId, viewModel.storyNo)
        OpenFreePassContentDialog.instance.openDialog(
            requireContext(),
            freePassTotalModel.remainCount,
            // 読む
            {
                LoadingProgressBarDialog.getInstance().openDialog(requireContext())
                LoadingProgressBarDialog.getInstance().show()
                AnalyticsManager.useFreePass(viewModel.titleId, viewModel.storyNo)
                // Runs the check again for the current title, volume and story with the free pass
                // enabled. The answer returns through storyReadableModel like any other check.
                viewModel.checkReadableStory( viewModel.titleId,
                    viewModel.volumeNo,
                    viewModel.storyNo,
                    hasLicense = false,
                    isConfirmChargeFree = false,
                    freePassConfirmFlg = true,
                    {},
                    {})
            },
            // 閉じる
            {
                // Closing without reading drops the pending check so nothing opens later.
                viewModel.clearReadingCheckResult()
            }
        )
    }

    /**
     * おすすめ作品を表示し、タップ時の遷移を設定する
     */
    private fun setRecommendData(
        fragment: TabPageStoryListFragment,
        recommendData: RecommendGenreListModel,
    ) {
        // Works through the fragment passed in rather than this.
        val contentCassetteRecommendView =
            fragment.binding.contentCassetteRecommendView
        // Visibility follows whether any titles exist, but initialize and the click listener are
        // still applied to an empty model.
        if (recommendData.titles.isNotEmpty()) {
            contentCassetteRecommendView.visibility = View.VISIBLE
        } else {
            contentCassetteRecommendView.visibility = View.GONE
        }
        contentCassetteRecommendView.initialize(recommendData)
        contentCassetteRecommendView.setOnClickTitleListener { pickTitleId ->
            FirebaseEventMangaDetails.tapRecommendThumbnail(pickTitleId)
            // Tapping a recommended title opens that title's page from here.
            fragment.navigateToTitleInformation(pickTitleId)
        }
    }

    /**
     * A viewer request takes the same route as tapping the free-pass banner.
     */
    override fun onRequestScreenTransactionToSpecialFeature() {
        navigateToSpecialFeature()
    }

    private fun navigateToSpecialFeature() {
        // The free-pass banner type's value is passed as a string argument to the special-feature
        // screen.
        findNavController().navigate(
            TitleInformationFragmentDirections.actionTitleInformationFragmentToSpecialFeatureFragment(
                BannerType.FREE_PASS.value.toString()
            )
        )
    }

    /**
     * Valid only after onViewCreated has set the adapter; before that the cast or the binding
     * access throws.
     */
    fun updateStoryList() {
        (
            binding.titleStoryList.adapter as TitleStoryListAdapter
            ).dataUpdate()
    }

    /**
     * Finds the last story in viewModel.storyList that matches titleId, volume and file numbers
     * and copies its name onto the passed model, which it mutates. It then logs the open, starts
     * the EPUB viewer with a fixed-layout full story, and clears the check so a stored result
     * cannot reopen it.
     */
    private var openReader: (StoryReadableModel) -> Unit = {
        val context = requireContext()
        // LOADING終了
        LoadingProgressBarDialog.getInstance().hide()
        viewModel.storyList.lastOrNull { story -> it.titleId == story.titleId && it.volumeNo == story.volumeNumber && it.fileNo == story.storyNumber }?.let { story ->
            it.storyName = story.titleStoryName
        }
        AnalyticsManager.openTitle(it.titleId, it.volumeNo, it.fileNo)
        ContextCompat.startActivity(
            context, EpubViewerActivity.openContentIntent(
                context,
                contentId = it.getEpubFileId,
                contentType = ContentType.FULL,
                contentFormat = ContentFormat.FIXED_LAYOUT,
                volumeName = viewModel.titleName,
                titleId = it.titleId,
                vol_no = it.volumeNo,
                story_no = it.fileNo,
                type = ContentsType.STORY,
                seq = it.fileNo,
                storyName = it.storyName ?: "",
                requireSyncContentDescription = false,
                isWebtoon = it.webtoonFlag ?: false,
                thumbnailUrl = it.imageUrl ?: "",
                isPurchased = it.purchasedFlg ?: false,
            ), null
        )
        viewModel.clearReadingCheckResult()
    }

    /**
     * Passed to openReader in the viewer model as the download path. The download id that
     * getEpubImplForStory produces comes back through storyReceiverId.
     */
    private var downloadFile: (RealmEpubContentsModel) -> Unit = { realmEpubContentsModel ->
        viewerViewModel.getEpubImplForStory(requireActivity(), realmEpubContentsModel)
    }

    /**
     * Shared end for stories that cannot be read. It hides loading, shows the
     * new_purchase_not_allowed message using the application context string, and clears the check
     * so the same result is not handled twice.
     */
    private fun executeEndOfSaleProcess() {
        LoadingProgressBarDialog.getInstance().hide()
        // 新規購入不可のエラーダイアログ表示
        ErrorMessageDialog.show(
            requireContext(),
            PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed)
        )
        viewModel.clearReadingCheckResult()
    }
}
