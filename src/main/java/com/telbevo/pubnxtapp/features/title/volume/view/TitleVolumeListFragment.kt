/*
 * Shows every volume of one title as a list paged from the server, and drives the flow from
 * tapping a volume to opening the reader. A tap asks the activity-scoped viewer view model for
 * reading info, and its observer either shows the end-of-sale message or fetches a DRM token and
 * download. epubContentsData then opens a file already on disk or starts a DownloadManager
 * download. Its completion broadcast moves the file, which fires epubDownloadData and opens the
 * reader. The isServerLoading flag gates list requests across onResume, onViewCreated and the
 * scroll listener, and the fragment registers itself as the static viewer callback target.
 */
package com.telbevo.pubnxtapp.features.title.volume.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.FunApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentTitleVolumeListBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.view.DataUpdateDialog
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.telbevo.pubnxtapp.features.title.volume.viewmodel.TitleVolumeListViewModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubViewerViewModel
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToSpecialFeatureFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToTitleFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToSpecialFeatureFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToTitleFragmentListenerCallback
import com.telbevo.pubnxtapp.util.FileUtil
import com.telbevo.pubnxtapp.util.UserUtil

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TitleVolumeListFragment : Hilt_TitleVolumeListFragment(), IRequestViewerToTitleFragmentListener, IRequestViewerToSpecialFeatureFragmentListener {
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentTitleVolumeListBinding
    private val args: TitleVolumeListFragmentArgs by navArgs()
    /**
     * True from the moment a list request is sent until the titleVolumeList observer receives
     * data; onResume and the scroll listener make no request while it is set.
     */
    private var isServerLoading = false
    private val viewModel: TitleVolumeListViewModel by viewModels()
    /**
     * The title whose volumes are shown: args.titleId until onRequestScreenTransactionToVolumeList
     * has loaded another title, whose id the view model then holds.
     */
    private val shownTitleId: String
        get() = viewModel.volumeTitleId.ifEmpty { args.titleId }
    /**
     * Scoped to the activity, so reading info, download state and errors are shared with other
     * fragments of the same activity.
     */
    private val viewerViewModel: EpubViewerViewModel by activityViewModels()
    /**
     * Both hold the context and volume of the most recently tapped row, set in the click handlers
     * below.
     */
    private var _context: Context? = null
    private var _volume: VolumeModel? = null
    // 登録中のダウンロード完了レシーバー
    private var downloadReceiver: BroadcastReceiver? = null

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including ones that skip the reload below.
        AnalyticsManager.screenViewEvent(ScreenClass.MANGA_DETAILS_COMICS_ALL, args.titleId, args.titleName)

        // onViewCreated sets the flag before the first resume, so that resume returns here unless
        // the list has already arrived; later resumes re-title the bar and reload in the order
        // held by viewModel.orderBy.
        if (isServerLoading) {
            return
        }
        isServerLoading = true
        val activity = (activity as AppCompatActivity)
        // The custom view set in onCreateView holds title_text; the !! throws if the activity has
        // no support action bar.
        val title = activity.supportActionBar!!.customView.findViewById<TextView>(R.id.title_text)
        // Reads the name from the view model, not args, because
        // onRequestScreenTransactionToVolumeList may have replaced it.
        title.text = viewModel.volumeTitleName
        viewModel.getVolumeListData(shownTitleId, viewModel.orderBy, args.type)
    }

    override fun onDestroy() {
        downloadReceiver?.let { registered ->
            requireActivity().unregisterReceiver(registered)
        }
        downloadReceiver = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        _context = requireContext()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_title_volume_list, container, false)

        // Viewerからのコールバック先として登録する
        RequestViewerToTitleFragmentListenerCallback.callback = this
        RequestViewerToSpecialFeatureFragmentListenerCallback.callback = this

        // アクションバーを変更
        val activity = (activity as AppCompatActivity)
        val actionBar = activity.supportActionBar!!
        val color = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
        // Assigning displayOptions replaces all flags with custom-view-only; the home-as-up flag
        // is turned back on two lines later.
        actionBar.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        actionBar.setCustomView(R.layout.fragment_title_volume_list_actionbar_custom)
        actionBar.setBackgroundDrawable(color)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

        // Kept in the view model so onResume can restore the title after the viewer callback
        // changes it.
        viewModel.volumeTitleName = args.titleName
        // アクションバーに作品名を表示
        val title = actionBar.customView.findViewById<TextView>(R.id.title_text)
        title.text = args.titleName
        // Fragmentをメニュー表示させる
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val volumeList = listOf<VolumeModel>()
        // Starts with an empty list and empty strings; the observers below push the real data into
        // this adapter.
        val volumeListAdapter = TitleAllVolumeListAdapter(this, volumeList, "", mapOf(), "")

        binding.fromNewButton.text = getString(R.string.end, "巻")

        binding.titleAllVolumeList.adapter = volumeListAdapter
        binding.titleAllVolumeList.layoutManager = LinearLayoutManager(context)
        binding.titleAllVolumeList.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        binding.titleAllVolumeList.addOnScrollListener(VolumeListScrollListener())

        binding.fromFirstButton.setOnClickListener {
            sortFromFirst()
        }
        binding.fromNewButton.setOnClickListener {
            sortFromNew()
        }

        // エラー変更時の処理
        viewModel.errorCode.observe(viewLifecycleOwner) { data ->
            val apiResult = BladeApiResultHandler(requireContext())
            // The handler decides whether the error means logging out or leaving the screen; any
            // other result type does nothing here.
            apiResult.handle(data) { resultType ->
                when {
                    resultType.shouldLogout -> {
                        // ログアウトして最初に戻る
                        UserUtil.logout(requireContext())
                    }

                    resultType.shouldPopBackStack -> {
                        // 遷移前の画面に戻る
                        findNavController().popBackStack()
                    }

                    else -> {}
                }
            }
            // Clears the fields of the held error object in place rather than posting a new value,
            // so no observer fires again; a later redelivery to a recreated view sees an empty
            // code and message.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // 一覧表示(縦) - 全巻データ変更時の処理
        viewModel.titleVolumeList.observe(viewLifecycleOwner) { data ->
            volumeListAdapter.dataUpdateTitleVolumeListData(data, viewModel.volumeTitleId)
            // Reopens the gate so the next resume or bottom-of-list scroll can request data.
            isServerLoading = false
        }

        // 巻ごとの読書情報Map変更時の処理
        viewModel.realmVolumeInfoMap.observe(viewLifecycleOwner) { data ->
            volumeListAdapter.dataUpdateVolumeInfoMap(data)
        }

        // 読んだ巻番号変更時の処理
        viewModel.readingVolumeSeq.observe(viewLifecycleOwner) { data ->
            volumeListAdapter.dataUpdateReadingVolumeSeq(data)
        }

        // 全巻数変更時の処理
        viewModel.countAllVolume.observe(viewLifecycleOwner) { data ->
            binding.volumeNumberText.text = getString(R.string.all_volumes, data)
        }

        // Runs on each view creation with no request pending, in first-volume order, which is
        // stored for later loads; setting the flag after the call makes the following onResume
        // skip its own load.
        if (!isServerLoading) {
            viewModel.orderBy = VolumeOrderBy.FIRST
            viewModel.getVolumeListData(shownTitleId, VolumeOrderBy.FIRST, args.type)
            isServerLoading = true
        }

        // 購入後の処理
        viewModel.purchaseVolumeResult.observe(viewLifecycleOwner) { event ->
            event.handle { resultCode ->
                when (resultCode) {
                    // After a purchase, readable info for the volume held in the viewer view model
                    // is fetched again with trial off, which restarts the normal open flow through
                    // the observers below.
                    PurchaseResultModel.PurchaseResultCode.PAID -> {
                        val info = viewerViewModel.volumeReadingInfoData.value?.data
                        if (info != null) {
                            viewerViewModel.fetchReadableVolumeInfoData(info.titleId, info.volumeNo, false)
                        }
                    }

                    PurchaseResultModel.PurchaseResultCode.REQUIRED_LOGIN -> {
                        // The loading dialog opened by the row tap is hidden before leaving for
                        // the login screen.
                        LoadingProgressBarDialog.getInstance().hide()
                        // 未ログインのためログイン画面へ遷移する
                        val action = TitleVolumeListFragmentDirections.actionTitleVolumeListFragmentToLoginFragment(
                            "",
                            true,
                            true
                        )
                        findNavController().navigate(action)
                    }

                    PurchaseResultModel.PurchaseResultCode.PURCHASED,
                    PurchaseResultModel.PurchaseResultCode.CANNOT_SALE -> {
                        LoadingProgressBarDialog.getInstance().hide()
                        // 購入済み又は販売対象外の場合
                        val dataUpdateDialog = DataUpdateDialog()
                        // Once the user closes the dialog, the list reloads in the current order
                        // so the row reflects its new state.
                        dataUpdateDialog.openDialog(requireContext())
                        dataUpdateDialog.setOnCloseCallback {
                            viewModel.getVolumeListData(shownTitleId, viewModel.orderBy, args.type)
                        }
                    }

                    else -> {}
                }
            }
        }

        // fun-APIエラー変更時の処理
        viewerViewModel.funApiErrorCode.observe(viewLifecycleOwner) { data ->
            val apiResult = FunApiResultHandler(requireContext())
            // Same handling as the list error observer, for fun-API errors raised by the viewer
            // view model.
            apiResult.handle(data) { resultType ->
                when {
                    resultType.shouldLogout -> {
                        // ログアウトして最初に戻る
                        UserUtil.logout(requireContext())
                    }

                    resultType.shouldPopBackStack -> {
                        // 遷移前の画面に戻る
                        findNavController().popBackStack()
                    }

                    else -> {}
                }
            }
            // Blanked in place for the same reason as the list error fields above.
            viewerViewModel.funApiErrorCode.value?.message = ""
            viewerViewModel.funApiErrorCode.value?.code = ""
        }

        // エラー変更時の処理
        viewerViewModel.errorCode.observe(viewLifecycleOwner) { data ->
            val apiResult = BladeApiResultHandler(requireContext())
            // Blade API errors from the viewer view model use the same logout and back rules.
            apiResult.handle(data) { resultType ->
                when {
                    resultType.shouldLogout -> {
                        // ログアウトして最初に戻る
                        UserUtil.logout(requireContext())
                    }

                    resultType.shouldPopBackStack -> {
                        // 遷移前の画面に戻る
                        findNavController().popBackStack()
                    }

                    else -> {}
                }
            }
            viewerViewModel.errorCode.value?.message = ""
            viewerViewModel.errorCode.value?.code = ""
        }

        // 閲覧可否判断情報取得
        viewerViewModel.volumeReadingInfoData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // A null result is logged as the text null and, not being OK, also leads to the
                // end-of-sale path.
                val resultType = data.result ?: "null"
                FirebaseCrashlyticsManager.logFirebase("resultType : $resultType")
                // Any result other than OK shows the not-allowed message and clears the reading
                // check instead of reading.
                if (data.result != "OK") {
                        executeEndOfSaleProcess()
                } else {
                    data.data?.let { it ->
                        if (it.titleId.length > 0) {
                            viewerViewModel.getDrmTokenAndDownload(it)
                        }
                    }
                }
            }
        }

        // Epub準備
        viewerViewModel.epubContentsData.observe(viewLifecycleOwner) { epubContentsData ->
            epubContentsData?.let {
                // Makes sure a media folder exists under the app's internal files directory; mkdir
                // creates only this one level.
                val myDir = File(requireContext().filesDir, "media")
                if (!myDir.exists()) {
                    myDir.mkdir()
                }

                val file = FileUtil.createDcfFile(it.contentsId)
                // If the file for this contentsId is already stored, the reader opens at once and
                // no download starts.
                if (file.exists()) {
                    viewerViewModel.volumeReadingInfoData.value?.data?.let { data ->
                        LoadingProgressBarDialog.getInstance().hide()
                        // The volume number is passed both as the volume position and as
                        // storySequence; a missing volume name or image URL becomes an empty
                        // string.
                        viewModel.openReader(
                            view,
                            data.titleVolumeName ?: "",
                            data.titleId,
                            data.volumeNo,
                            storyNumber = "",
                            storySequence = data.volumeNo,
                            contentsId = data.getContentsId(),
                            type = ContentsType.VOLUME,
                            isSample = data.sampleFlg,
                            thumbnailUrl = data.imageUrl ?: ""
                        )
                        // Called only after openReader has read the reading info from the viewer
                        // view model.
                        viewerViewModel.clearViewModel()
                    }
                } else {
                    // EPUBダウンロード
                    context?.let { context ->
                        viewerViewModel.getEpubImpl(context, it)
                    }
                }
            }
        }

        // DownloadManagerReceiverID変更時の処理
        viewerViewModel.receiverId.observe(viewLifecycleOwner) { data ->
            data?.let {

                // A new receiver is built for each emission and tied to that emission's download
                // id.
                val receiver = object : BroadcastReceiver() {
                    // ダウンロード完了を受理
                    override fun onReceive(context: Context, intent: Intent) {
                        // ACTION_DOWNLOAD_COMPLETE is broadcast for every DownloadManager
                        // download, so only the id from this emission is acted on; the default of
                        // -1 never matches a positive id.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == data.downloadId) {
                            viewerViewModel.epubContentsData.value?.let {
                                viewerViewModel.viewModelScope.launch {
                                    // Runs in the viewer view model's scope, so the move to
                                    // contentsId plus .epub.dcf is tied to that view model rather
                                    // than this view; its completion is observed through
                                    // epubDownloadData.
                                    viewerViewModel.epubFileMoveTo(data.file, context.applicationContext, it.contentsId + ".epub.dcf")
                                }
                            }
                        }
                    }
                }

                // A positive id registers the receiver with the activity and remembers it; zero or
                // a negative id unregisters the remembered receiver, if any.
                if (data.downloadId > 0) {
                    downloadReceiver?.let { registered ->
                        requireActivity().unregisterReceiver(registered)
                    }
                    // RECEIVER_EXPORTED lets the broadcast sent by the system DownloadManager
                    // reach a receiver registered at runtime on newer Android versions.
                    ContextCompat.registerReceiver(
                        requireActivity(),
                        receiver,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        ContextCompat.RECEIVER_EXPORTED
                    )
                    downloadReceiver = receiver
                } else {
                    downloadReceiver?.let { registered ->
                        requireActivity().unregisterReceiver(registered)
                    }
                    downloadReceiver = null
                }
            }
        }

        // ダウンロード済みEPUBファイル
        viewerViewModel.epubDownloadData.observe(viewLifecycleOwner) { data ->
            if (data != null && data.exists()) {
                // Opens the reader once the moved file exists, with the same arguments as the
                // already-downloaded path above.
                viewerViewModel.volumeReadingInfoData.value?.data?.let { info ->
                    LoadingProgressBarDialog.getInstance().hide()
                    viewModel.openReader(
                        view,
                        info.titleVolumeName ?: "",
                        info.titleId,
                        info.volumeNo,
                        storyNumber = "",
                        storySequence = info.volumeNo,
                        contentsId = info.getContentsId(),
                        type = ContentsType.VOLUME,
                        isSample = info.sampleFlg,
                        thumbnailUrl = info.imageUrl ?: ""
                    )
                    // As above, cleared only after the reader has been opened.
                    viewerViewModel.clearViewModel()
                }
            }
        }

        volumeListAdapter.setOnClickListener(object: TitleAllVolumeListAdapter.OnClickListener {
            // The network check runs before the loading dialog opens; reading info is then
            // requested with trial off.
            override fun onItemClick(context: Context, item: VolumeModel, titleId: String) {
                // Click to Viewer places
                NetworkStatusManager(requireContext()).confirmOffline()
                _context = context
                _volume = item
                val loadingDialog = LoadingProgressBarDialog.getInstance()
                loadingDialog.openDialog(requireContext())
                loadingDialog.show()
                viewerViewModel.fetchReadableVolumeInfoData(titleId, item.volumeNo, false)
            }

            // Same path as a normal tap except the trial flag is true.
            override fun onItemTrial(context: Context, item: VolumeModel, titleId: String) {
                // Click to DRM Trial places
                NetworkStatusManager(requireContext()).confirmOffline()
                _context = context
                _volume = item
                val loadingDialog = LoadingProgressBarDialog.getInstance()
                loadingDialog.openDialog(requireContext())
                loadingDialog.show()
                viewerViewModel.fetchReadableVolumeInfoData(titleId, item.volumeNo, true)
            }

            override fun onItemUseCoin() {
                // Coin purchases are refused here with the same not-allowed message used at end of
                // sale.
                ErrorMessageDialog.show(requireContext(), PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed))
            }
        })
    }

    // 1巻順に並べ替え
    private fun sortFromFirst() {
        // The list is cleared before the request so paging restarts from the first page in the new
        // order.
        viewModel.clearVolumeList()
        // Stored so paging in the scroll listener and the reload after a purchase dialog keep this
        // order.
        viewModel.orderBy = VolumeOrderBy.FIRST
        viewModel.getVolumeListData(shownTitleId, VolumeOrderBy.FIRST, args.type)
    }

    // 刊行順に並べ替え
    private fun sortFromNew() {
        // Same steps as sortFromFirst, with NEW order.
        viewModel.clearVolumeList()
        viewModel.orderBy = VolumeOrderBy.NEW
        viewModel.getVolumeListData(shownTitleId, VolumeOrderBy.NEW, args.type)
    }

    override fun onRequestScreenTransactionToVolumeList(titleId: String, titleName: String?) {
        // Optional chaining leaves the action bar untouched when the fragment is not attached to
        // an AppCompatActivity.
        val activity = activity as? AppCompatActivity
        val actionBar = activity?.supportActionBar
        actionBar?.customView?.findViewById<TextView>(R.id.title_text)?.text = titleName
        viewModel.volumeTitleName = titleName ?: ""
        // Loads the list for the titleId sent by the viewer in FIRST order; a null name becomes an
        // empty title.
        viewModel.getVolumeListData(titleId, VolumeOrderBy.FIRST, args.type)
    }

    override fun onRequestScreenTransactionToTitleInfo(titleId: String, fromReadLater: Boolean) {
        // Coming from read-later, the screen just goes back; otherwise title info opens for this
        // titleId.
        if (fromReadLater) {
            // 前の画面に戻る
            findNavController().popBackStack()
        } else {
            // 作品情報一覧
            val titleMini = TitleMiniModel(titleId)
            val action = TitleVolumeListFragmentDirections.actionTitleVolumeListFragmentToTitleInformationFragment(titleMini)
            findNavController().navigate(action)
        }
    }

    override fun onRequestScreenTransactionToSpecialFeature() {
        navigateToSpecialFeature()
    }

    // 特集画面へ遷移する
    private fun navigateToSpecialFeature() {
        // The free-pass banner type is passed to the special feature screen as a string argument.
        val bannerTypeValue = BannerType.FREE_PASS.value
        val action = TitleVolumeListFragmentDirections.actionTitleVolumeListFragmentToSpecialFeatureFragment(bannerTypeValue.toString())
        findNavController().navigate(action)
    }

    /**
     * Requests the next page when the list can scroll no further, nothing is loading and the view
     * model reports more data.
     */
    inner class VolumeListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // サーバーからデータ取得中はなにもしない
            if (isServerLoading) {
                return
            }

            // 下にスクロールできるなら何もしない
            if (recyclerView.canScrollVertically(1)) {
                return
            }

            // すべて読み込み済みの場合はなにもしない
            if (viewModel.isAllLoaded()) {
                return
            }

            val listSize = viewModel.getVolumeList().size
            // Counts rows up to the bottom of the visible area. With 20 volumes loaded, first
            // visible position 12 and 8 attached children, this gives 20 and a request is sent.
            val visibleSize = binding.titleAllVolumeList.childCount + (binding.titleAllVolumeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // 一番下までスクロールされたかの判定
            if (listSize == visibleSize) {
                // Set before the request so further scroll events during the load return at the
                // first check.
                isServerLoading = true
                viewModel.getVolumeListData(shownTitleId, viewModel.orderBy, args.type)
            }
        }
    }

    // 販売終了時の処理
    private fun executeEndOfSaleProcess() {
        // Hides the dialog opened by the row tap before showing the message.
        LoadingProgressBarDialog.getInstance().hide()

        ErrorMessageDialog.show(requireContext(), PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed))
        // Clears the reading check result held in the viewer view model after the message is
        // shown.
        viewerViewModel.clearReadingCheckResult()
    }
}
