/*
 * Shows all stories of one title in a paged list, and takes a chosen story from the readability
 * check through DRM and download to the EPUB viewer. onCreateView reads the navigation arguments,
 * builds the adapter and list, and wires observers on the fragment's own view model and on the
 * activity-shared viewer view model. Each observer moves one step along that chain, which ends in
 * openReader. The isServerLoading flag is shared by onResume, the scroll listener and the list
 * observer, so only one page fetch runs at a time. Free pass data arrives through one LiveData
 * whose update type decides whether to refresh the bar or open content.
 */
package com.telbevo.pubnxtapp.features.title.story.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbeza.android.publus.EpubViewerActivity
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.databinding.FragmentTitleStoryListBinding
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassViewUseCase
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.FreePassDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.dialog.view.OpenFreePassContentDialog
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.title.story.viewmodel.TitleStoryListViewModel
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToSpecialFeatureFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToTitleFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToSpecialFeatureFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToTitleFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubViewerViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * In onCreateView the fragment registers itself as the receiver of navigation requests from both
 * viewer listener interfaces, and it routes each request to a destination in the navigation graph.
 */
@AndroidEntryPoint(Fragment::class)
class TitleStoryListFragment :
    Hilt_TitleStoryListFragment(),
    IRequestViewerToTitleFragmentListener,
    IRequestViewerToSpecialFeatureFragmentListener {
    private val args: TitleStoryListFragmentArgs by navArgs()
    internal val viewModel: TitleStoryListViewModel by viewModels()
    /**
     * viewerViewModel is scoped to the activity, so its download and DRM state outlives this
     * fragment's view, while viewModel belongs to this fragment.
     */
    internal val viewerViewModel: EpubViewerViewModel by activityViewModels()
    private lateinit var binding: FragmentTitleStoryListBinding
    internal lateinit var adapter: TitleStoryListAdapter
    /**
     * Target position taken from the arguments. The first list update uses it once and then sets
     * it to null, so later page loads do not scroll the list again.
     */
    private var currentStoryDispOrder: Int? = null
    /**
     * True while a page fetch started by onResume or the scroll listener is pending. Only the
     * titleStoryList observer sets it back to false.
     */
    private var isServerLoading = false
    /** Download completion receiver currently registered on the activity, if any. */
    private var storyReceiver: BroadcastReceiver? = null

    /** 読み込み完了したepubDcfファイルを開いてリーダーを立ち上がる */
    internal val openReader: (StoryReadableModel) -> Unit = { data ->
        val context = requireContext()
        viewModel.storyList.forEach {
            // Finds the opened story in the loaded list by title, volume and file number (fileNo
            // compared to storyNumber) to fill in its display name. If several entries match, the
            // last one wins. With no match, storyName keeps its old value, and a null name reaches
            // the viewer as an empty string.
            if (data.titleId == it.titleId &&
                data.volumeNo == it.volumeNumber &&
                data.fileNo == it.storyNumber
            ) {
                data.storyName = it.titleStoryName
            }
        }
        AnalyticsManager.openTitle(
            data.titleId,
            data.volumeNo,
            data.fileNo
        )
        LoadingProgressBarDialog.getInstance().hide()
        ContextCompat.startActivity(
            context,
            EpubViewerActivity.openContentIntent(
                context = context,
                contentId = data.getEpubFileId,
                contentType = ContentType.FULL,
                contentFormat = ContentFormat.FIXED_LAYOUT,
                volumeName = viewModel.titleName,
                requireSyncContentDescription = false,
                titleId = data.titleId,
                vol_no = data.volumeNo,
                story_no = data.fileNo,
                type = ContentsType.STORY,
                seq = data.fileNo,
                storyName = data.storyName ?: "",
                isWebtoon = data.webtoonFlag ?: false,
                thumbnailUrl = data.imageUrl ?: "",
                isPurchased = data.purchasedFlg ?: false,
            ),
            null
        )
        viewModel.clearReadingCheckResult()
    }

    /**
     * Callback handed, together with openReader, to the viewer view model. It starts fetching the
     * EPUB for a stored content record through getEpubImplForStory.
     */
    internal val downloadFile: (RealmEpubContentsModel) -> Unit = {
        viewerViewModel.getEpubImplForStory(requireActivity(), it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.e(args.toString())

        // The view model keeps the title name because openReader later passes it to the viewer as
        // volumeName.
        viewModel.titleName = args.titleName

        currentStoryDispOrder = args.currentStoryDispOrder

        // Makes this fragment the current target of both listener callbacks, so the navigation
        // requests overridden below arrive here.
        RequestViewerToTitleFragmentListenerCallback.callback = this

        RequestViewerToSpecialFeatureFragmentListenerCallback.callback = this

        binding = FragmentTitleStoryListBinding.inflate(
            inflater,
            container,
            false
        )

        // The newest-first label is the end string formatted with the story string as its
        // argument.
        binding.fromNewButton.text = getString(
            R.string.end,
            getString(R.string.story)
        )

        adapter = TitleStoryListAdapter(
            baseFragment = this,
            viewModel = viewModel
        )

        binding.titleAllStoryList.adapter = adapter

        // The scroll listener casts this layout manager to LinearLayoutManager to find the first
        // visible item, so it must be a LinearLayoutManager subtype.
        val layoutManager = CenterLayoutManager(context)
        binding.titleAllStoryList.layoutManager = layoutManager

        binding.titleAllStoryList.addOnScrollListener(StoryListScrollListener())

        binding.fromFirstButton.setOnClickListener {
            sortFromFirst()
        }
        binding.fromNewButton.setOnClickListener {
            sortFromNew()
        }

        binding.freePassBar.freePassLayout.setOnClickListener {
            onClickFreePassBar()
        }

        /** フリーパスの情報取得・DISPLAYの場合は、フリーパスバーを表示、OPENの場合はフリーパスでの作品の読み込みを開始 */
        viewModel.freePassTotalModel.observe(viewLifecycleOwner) {
            // DISPLAY refreshes the bar text, its visibility and the rows. OPEN_CONTENT shows the
            // free pass confirmation instead.
            when (viewModel.freePassUpdateType) {
                FreePassUpdateType.DISPLAY -> {
                    setFreePassBar(it)
                    setVisibleFreePassBar()
                    adapter.dataUpdate()
                }
                FreePassUpdateType.OPEN_CONTENT -> {
                    openFreePassContent(it)
                }
                else -> { }
            }
            // The type is cleared after every emission. A value delivered again, for example when
            // a new view attaches its observer, then falls into the empty branch and does not
            // repeat the bar update or reopen the dialog.
            viewModel.clearFreePassUpdateType()
        }

        viewModel.errorCode.observe(viewLifecycleOwner) {
            val handler = BladeApiResultHandler(requireContext())
            handler.handle(it) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            // Blanks the handled error in place, and resets the reading check and free pass state
            // so a half-finished open request is dropped after an error.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
            viewModel.clearReadingCheckResult()
            viewModel.clearFreePassUpdateType()
        }

        // 作品を開けない場合
        viewModel.cannotOpenContentFlag.observe(this.viewLifecycleOwner) { cannotOpenContentFlag ->
            cannotOpenContentFlag.handle { flag ->
                if (flag) {
                    LoadingProgressBarDialog.getInstance().hide()
                    ErrorMessageDialog.show(requireContext(), getString(R.string.contents_open_failed))
                }
            }
        }

        viewModel.titleStoryList.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
            isServerLoading = false
            // The first list arrival ends the loading state and, if the arguments gave a position,
            // scrolls there once. For example, position 12 scrolls smoothly to the thirteenth row
            // and is then cleared.
            val storyDispOrder = currentStoryDispOrder
            if (storyDispOrder != null) {
                binding.titleAllStoryList.smoothScrollToPosition(storyDispOrder)
                currentStoryDispOrder = null
            }
        }

        viewModel.countAllStory.observe(viewLifecycleOwner) {
            // Fills the total count label using the all_story format with the count as its
            // argument.
            binding.storyCountText.text = getString(R.string.all_story, it)
        }

        viewModel.realmStoryInfoMap.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
        }

        viewModel.realmReadingStorySeq.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
        }

        viewModel.storyReadableModel.observe(viewLifecycleOwner) {
            // Does nothing until a readability result that carries data arrives.
            val data = it?.data ?: return@observe
            with(data) {
                val resultType = it.result

                FirebaseCrashlyticsManager.logFirebase(
                    "resultType : $resultType"
                )
                // A non-OK result, or an OK result with both rentalFlag and purchasedFlg
                // explicitly false, shows the end-of-sale message. A null flag is not false, so
                // rentalFlag null with purchasedFlg false still reaches processTokenForStory,
                // where empty strings replace a missing contentsId or data.
                if (it.result == "OK") {
                    if (rentalFlag == false && purchasedFlg == false) {
                        executeEndOfSaleProcess()
                        return@observe
                    }

                    viewerViewModel.processTokenForStory(
                        cid = contentsId ?: "",
                        token = this.data ?: "",
                        titleId = viewModel.titleId,
                        storyNo = viewModel.storyNo
                    )
                } else {
                    executeEndOfSaleProcess()
                    return@observe
                }
            }
        }

        // Viewer errors go through the same handler, which logs out or pops back depending on the
        // result type.
        viewerViewModel.errorCode.observe(viewLifecycleOwner) {
            val handler = BladeApiResultHandler(requireContext())
            handler.handle(it) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            viewerViewModel.errorCode.value?.message = ""
            viewerViewModel.errorCode.value?.code = ""
        }

        // When a DRM result arrives, the current readable story is passed to the viewer view
        // model's openReader together with the two callbacks defined above.
        viewerViewModel.storyDRMResultData.observe(viewLifecycleOwner) {
            viewModel.storyReadableModel.value?.data?.let {
                viewerViewModel.openReader(it, openReader, downloadFile)
            }
        }

        viewerViewModel.storyReceiverId.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // The receiver reacts only to the completion broadcast whose id matches this download.
            // It then moves the file to a name built from getEpubFileId plus .epub.dcf; for
            // example, an id of 123 gives 123.epub.dcf.
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    if (downloadId == it.downloadId) {
                        val data = viewModel.storyReadableModel.value?.data
                        if (data != null) {
                            viewerViewModel.epubFileMoveToForStory(
                                it.file,
                                requireContext(),
                                toFile = data.getEpubFileId + ".epub.dcf"
                            )
                        }
                    }
                }
            }
            // A positive download id registers the receiver on the activity for
            // ACTION_DOWNLOAD_COMPLETE. The receiver is exported so the system download service's
            // broadcast can reach it.
            if (it.downloadId > 0) {
                unregisterStoryReceiver()
                ContextCompat.registerReceiver(
                    requireActivity(),
                    receiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                )
                storyReceiver = receiver
            }
        }

        viewerViewModel.storyEpubDownloadData.observe(viewLifecycleOwner) {
            // When the downloaded file exists, the download date is stored from requestedAt if
            // present and parsable, and then the reader opens. A missing or unparsable requestedAt
            // skips only the date, not the opening.
            if (it.exists()) {
                viewModel.storyReadableModel.value?.let { result ->
                    result.data?.let {
                        result.requestedAt?.let { date ->
                            viewerViewModel.setDownloadedDate(
                                it.getEpubFileId,
                                date.toDateOrNull() ?: return@let
                            )
                        }
                        openReader(it)
                    }
                }
            }
        }

        // Requires the host activity to be an AppCompatActivity with a support action bar;
        // otherwise the cast or the !! throws.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar!!
        val color = ColorDrawable(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        // Replaces the standard title with a custom action bar layout whose title_text shows the
        // title name from the arguments.
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar.setCustomView(R.layout.fragment_title_volume_list_actionbar_custom)
        supportActionBar.setBackgroundDrawable(color)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)

        supportActionBar.customView.findViewById<TextView>(R.id.title_text)
            .text = args.titleName

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // While a fetch is in flight, the whole refresh is skipped, including the reading progress
        // fetch and the screen view event.
        if (isServerLoading) {
            return
        }
        isServerLoading = true
        // Always starts at index 0, ordered from the first story, with a count of 5000. The sort
        // and paging calls below leave count out.
        viewModel.loadAndFetchStoryListData(
            titleId = args.titleId,
            limit = 5000,
            offset = 0,
            orderBy = VolumeOrderBy.FIRST,
            type = args.type
        )

        viewModel.fetchReadingStory(args.titleId)
        AnalyticsManager.screenViewEvent(
            ScreenClass.MANGA_DETAILS_WA_ALL,
            args.titleId,
            args.titleName
        )
    }

    override fun onDestroyView() {
        unregisterStoryReceiver()
        super.onDestroyView()
    }

    private fun unregisterStoryReceiver() {
        storyReceiver?.let { activity?.unregisterReceiver(it) }
        storyReceiver = null
    }

    private fun sortFromFirst() {
        // Each sort clears the loaded list and stores the order in the view model, so the scroll
        // listener pages on with the same order. These calls do not set isServerLoading.
        viewModel.clearStoryList()
        viewModel.orderBy = VolumeOrderBy.FIRST
        viewModel.loadAndFetchStoryListData(
            titleId = args.titleId,
            orderBy = VolumeOrderBy.FIRST,
            type = args.type
        )
    }

    private fun sortFromNew() {
        viewModel.clearStoryList()
        viewModel.orderBy = VolumeOrderBy.NEW
        viewModel.loadAndFetchStoryListData(
            titleId = args.titleId,
            orderBy = VolumeOrderBy.NEW,
            type = args.type
        )
    }

    override fun onRequestScreenTransactionToVolumeList(titleId: String, titleName: String?) {
        // Uses this screen's title name when the request carries none.
        val myScreenTransaction =
            TitleStoryListFragmentDirections.actionTitleStoryListFragmentToTitleVolumeListFragment(
                titleId = titleId,
                titleName = titleName ?: args.titleName
            )
        findNavController().navigate(myScreenTransaction)
    }

    override fun onRequestScreenTransactionToTitleInfo(titleId: String, fromReadLater: Boolean) {
        // Coming from read-later, this screen is simply popped. Otherwise a TitleMiniModel holding
        // only the title id opens the title information screen.
        if (fromReadLater) {
            findNavController().popBackStack()
        } else {
            val paramData = TitleMiniModel(titleId)
            val myScreenTransaction =
                TitleStoryListFragmentDirections.actionTitleStoryListFragmentToTitleInformationFragment(
                    paramData
                )
            findNavController().navigate(myScreenTransaction)
        }
    }

    /** フリーパスで作品を開く処理 */
    internal fun openFreePassContent(freePassTotalModel: FreePassTotalModel) {
        // Hides any progress, logs the impression and asks for confirmation showing remainCount.
        // Confirming shows progress again and reruns checkReadableStory with freePassConfirmFlg
        // true for the title, volume and story held in the view model. Cancelling drops the
        // pending check result.
        val loadingProgress = LoadingProgressBarDialog.getInstance()
        loadingProgress.hide()
        AnalyticsManager.impressionFreePass(viewModel.titleId, viewModel.storyNo)
        OpenFreePassContentDialog.instance.openDialog(
            context = requireContext(),
            count = freePassTotalModel.remainCount,
            onOpenFreePassContent = {
                loadingProgress.openDialog(requireContext())
                loadingProgress.show()
                AnalyticsManager.useFreePass(
                    viewModel.titleId,
                    viewModel.storyNo
                )
                viewModel.checkReadableStory(
                    titleId = viewModel.titleId,
                    volumeNo = viewModel.volumeNo,
                    fileNo = viewModel.storyNo,
                    false,
                    false,
                    freePassConfirmFlg = true,
                    {},
                    {}
                )
            },
            onCloseDialog = {
                viewModel.clearReadingCheckResult()
            }
        )
    }

    /** フリーパスバーの表示・非表示を設定する処理 */
    internal fun setVisibleFreePassBar() {
        // Visible only when the view model reports a free pass; otherwise GONE, so the bar takes
        // no space.
        binding.freePassBar.freePassLayout.visibility = if (viewModel.containsFreePass) VISIBLE else GONE
    }

    /** フリーパスバーの文字列を設定する処理 */
    internal fun setFreePassBar(freePassTotalModel: FreePassTotalModel) {
        // A new FreePassViewUseCase builds the bar text from the total model on each call.
        binding.freePassBar.freePassCount.text = FreePassViewUseCase().getFreePassBarText(
            requireContext(),
            freePassTotalModel
        )
    }

    /** フリーパスの説明ダイアログを表示する処理 */
    private fun onClickFreePassBar() {
        // The dialog's callback leads to the free pass special feature screen, the same target as
        // the listener request below.
        FreePassDialog().openDialog(
            requireContext(),
            viewModel.remainCount,
            viewModel.rewardLimit
        ) {
            navigateToSpecialFeature()
        }
    }

    override fun onRequestScreenTransactionToSpecialFeature() {
        navigateToSpecialFeature()
    }

    private fun navigateToSpecialFeature() {
        // The special feature screen receives the FREE_PASS banner type value as a string.
        val directions =
            TitleStoryListFragmentDirections.actionTitleStoryListFragmentToSpecialFeatureFragment(
                BannerType.FREE_PASS.value.toString()
            )
        findNavController().navigate(directions)
    }

    /**
     * Requests the next page only when the list cannot scroll further down, nothing is loading,
     * and not all stories are loaded yet.
     */
    inner class StoryListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (isServerLoading) {
                return
            }

            if (recyclerView.canScrollVertically(1)) {
                return
            }

            if (viewModel.isAllLoaded()) {
                return
            }

            val recyclerViewItemCount: Int = viewModel.storyList.size
            val recyclerViewItemVisibleCount = binding.titleAllStoryList.childCount

            // Position just past the last visible row. For example, 20 loaded stories, first
            // visible position 14 and 6 attached children give 20. That equals the count, so a
            // fetch starting at index 20 follows.
            val lastVisibleItem =
                (binding.titleAllStoryList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() +
                    recyclerViewItemVisibleCount

            if (recyclerViewItemCount == lastVisibleItem) {
                // Set before the fetch, so further scroll events are ignored until titleStoryList
                // emits.
                isServerLoading = true
                viewModel.loadAndFetchStoryListData(
                    titleId = args.titleId,
                    offset = recyclerViewItemCount,
                    orderBy = viewModel.orderBy,
                    type = args.type
                )
            }
        }
    }

    /**
     * Common ending for a story that cannot be bought or read. It hides progress, shows the
     * new-purchase-not-allowed message using the application context, and clears the check result
     * so it is not handled again.
     */
    private fun executeEndOfSaleProcess() {
        LoadingProgressBarDialog.getInstance().hide()
        ErrorMessageDialog.show(
            requireContext(),
            PubnxtApplication.getAppContext().getString(R.string.new_purchase_not_allowed)
        )
        viewModel.clearReadingCheckResult()
    }
}
