/*
 * Shows a title's volume list tab and runs the flow from tapping a volume to opening it in the
 * reader. Volume data, error codes, purchase results and recommendations come from the title view
 * model through LiveData observers that drive a TitleVolumeListAdapter. A tap shows the loading
 * dialog and asks EpubViewerViewModel for readable volume info. Observers then carry the request
 * through several steps: the reading check, then the DRM token and download, then a broadcast
 * receiver for download completion, then the file move, and finally openReader. The fragment also
 * registers itself in onCreateView as the callback for the viewer's navigation requests, so those
 * requests arrive through the listener overrides at the bottom.
 */
package com.telbevo.pubnxtapp.features.title.volume.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.FunApiResultHandler
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.databinding.FragmentTabPageVolumeListBinding
import com.telbevo.pubnxtapp.extensions.parentViewModels
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventMangaDetails
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.dialog.view.DataUpdateDialog
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.offerwall.view.OfferWallActivity
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.VolumeListItemsModel
import com.telbevo.pubnxtapp.features.title.information.view.TitleInformationFragment
import com.telbevo.pubnxtapp.features.title.information.view.TitleInformationFragmentDirections
import com.telbevo.pubnxtapp.features.title.information.viewmodel.TitleInformationViewModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToSpecialFeatureFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToTitleFragmentListener
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToSpecialFeatureFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToTitleFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubViewerViewModel
import com.telbevo.pubnxtapp.util.FileUtil
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

/**
 * Both listener interfaces are implemented so the viewer can ask this fragment to navigate to the
 * volume list, title information or the special feature screen.
 */
@AndroidEntryPoint(Fragment::class)
class TabPageVolumeListFragment :
    Hilt_TabPageVolumeListFragment(),
    IRequestViewerToTitleFragmentListener,
    IRequestViewerToSpecialFeatureFragmentListener {
    /**
     * Assigned only in onCreateView; the binding below reads it on every access, so nothing
     * may touch binding before inflation, or lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentTabPageVolumeListBinding
    val binding: FragmentTabPageVolumeListBinding
        get() = _binding

    fun getInstance(): TabPageVolumeListFragment = this

    private val viewModel: TitleInformationViewModel by parentViewModels()
    private val viewerViewModel: EpubViewerViewModel by activityViewModels()
    /**
     * Set in onCreateView and overwritten with the adapter's context on every item tap or trial
     * tap.
     */
    private lateinit var _context: Context
    /**
     * Holds the volume most recently tapped or trialled in the list.
     */
    private var _volume: VolumeModel? = null
    /**
     * Keeps the receiver registered for the current download, so a later receiverId with a
     * non-positive id can unregister it.
     */
    private var downloadReceiver: BroadcastReceiver? = null

    /**
     * Registered as a property initializer because the result launcher must exist before the
     * fragment is created. The returned result is ignored; returning only triggers the screen view
     * event.
     */
    private val offerWallActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            viewModel.titleInformationData.value?.let {
                // The event is sent only when both the title id and the title name are present,
                // since both are passed on with !!.
                if (it.titleId != null && it.titleName != null) {
                    // オファーウォールから戻ったら画面表示イベントを送信する
                    AnalyticsManager.screenViewEvent(
                        ScreenClass.MANGA_DETAILS_COMICS_LIST,
                        it.titleId!!,
                        it.titleName!!,
                    )
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _context = requireContext()
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_tab_page_volume_list,
                container,
                false,
            )
        // Re-registered on every view creation, so the viewer's requests always reach the latest
        // instance of this fragment.
        RequestViewerToTitleFragmentListenerCallback
            .callback = this@TabPageVolumeListFragment

        RequestViewerToSpecialFeatureFragmentListenerCallback
            .callback = this@TabPageVolumeListFragment

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts with one placeholder volume and empty ids and maps; real data
        // replaces it when titleVolumeListDataModel emits. When the adapter invokes the trailing
        // lambda, it watches the title data and reloads the volume list with the value the adapter
        // passed, but only once the title id is non-empty.
        val adapter =
            TitleVolumeListAdapter(
                this,
                VolumeListItemsModel("", listOf(VolumeModel("", "", "", 0, 0, 0))),
                "",
                emptyMap(),
            ) {
                viewModel.titleInformationData.observe(viewLifecycleOwner) { data ->
                    if (!data.titleId.isNullOrEmpty()) {
                        viewModel.loadAndFetchVolumeListData(it)
                    }
                }
            }

        viewModel.freePassBannerLinkModel.observe(viewLifecycleOwner) {
            // The free pass banner follows dispFlg: it is visible when the flag is true and gone
            // when it is false.
            binding.freePassBannerImageView.visibility = if (it.dispFlg) View.VISIBLE else View.GONE
        }

        binding.titleVolumeList.adapter = adapter
        binding.titleVolumeList.isFocusable = false
        binding.titleVolumeList.layoutManager = LinearLayoutManager(context)
        binding.titleVolumeList.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL,
            ),
        )

        binding.volumeNumberButton.setOnClickListener {
            onClickVolumeNumberButton()
        }

        binding.owBannerImageView.setSafeClickListener {
            OfferWallActivity.launchActivityForResult(
                requireContext(),
                offerWallActivityForResult,
                OfferWallActivity.FromScreenType.MANGA_DETAILS_COMICS_LIST,
            )
        }

        binding.freePassBannerImageView.setOnClickListener {
            navigateToSpecialFeature()
        }

        // Error codes from the title view model go to BladeApiResultHandler, which may log out or
        // pop the back stack. Afterwards the stored DTO's message and code are blanked in place
        // without a new emission, so a later redelivery to an observer carries empty fields.
        viewModel.errorCode.observe(viewLifecycleOwner) {
            BladeApiResultHandler(requireContext()).handle(
                result = it,
                listener = { resultType ->
                    when {
                        resultType.shouldLogout -> {
                            UserUtil.logout(requireContext())
                        }
                        resultType.shouldPopBackStack -> {
                            findNavController().popBackStack()
                        }
                    }
                },
            )
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // Purchase permission is worked out in two passes. First, dispLimitFlg shows the notices
        // and the no-buy space and disables purchase. Then the tab type can override that. For
        // example, if dispLimitFlg is false and the tab is FROM_LIBRARY, both texts become
        // visible, noBuySpace stays gone and the flag ends up false. FROM_STR_LIBRARY only
        // disables purchase and leaves the visibility from the first pass.
        viewModel.titleVolumeListDataModel.observe(viewLifecycleOwner) {
            if (viewModel.titleVolumeDetailData.dispLimitFlg == true) {
                binding.notNewappText.visibility = View.VISIBLE
                binding.notNewappText2.visibility = View.VISIBLE
                binding.noBuySpace.visibility = View.VISIBLE
                viewModel.setVolPurchaseFlag(false)
            } else {
                binding.notNewappText.visibility = View.GONE
                binding.notNewappText2.visibility = View.GONE
                binding.noBuySpace.visibility = View.GONE
                viewModel.setVolPurchaseFlag(true)
            }
            if (viewModel.titleInformationTabSelectType.value ==
                TitleInformationTabSelectType.FROM_LIBRARY.value
            ) {
                binding.notNewappText.visibility = View.VISIBLE
                binding.notNewappText2.visibility = View.VISIBLE
                viewModel.setVolPurchaseFlag(false)
            } else if (viewModel.titleInformationTabSelectType.value ==
                TitleInformationTabSelectType.FROM_VOL_LIBRARY.value
            ) {
                binding.notNewappText.visibility = View.VISIBLE
                binding.notNewappText2.visibility = View.VISIBLE
                viewModel.setVolPurchaseFlag(false)
            } else if (viewModel.titleInformationTabSelectType.value ==
                TitleInformationTabSelectType.FROM_STR_LIBRARY.value
            ) {
                viewModel.setVolPurchaseFlag(false)
            }

            // The adapter receives a fresh items model built from the emitted title id and volume
            // list. The button shows volumeCount through the all_volumes format string.
            val volumeListItemsModel =
                VolumeListItemsModel(it.titleId, it.volumeList)
            adapter.dataUpdateTitleVolumeListData(volumeListItemsModel)
            binding.volumeNumberButton.text =
                this.getString(R.string.all_volumes, it.volumeCount)
        }

        viewModel.realmVolumeInfoMap.observe(viewLifecycleOwner) {
            adapter.dataUpdateVolumeInfoMap(it)
        }

        viewModel.realmReadingVolumeSeq.observe(viewLifecycleOwner) {
            adapter.dataUpdateReadingVolumeSeq(it)
        }

        // PAID fetches readable info again for the volume held in volumeReadingInfoData, as a
        // non-trial, which re-enters the download flow through that LiveData's observer. Any
        // result code not listed here is ignored.
        viewModel.purchaseVolumeResult.observe(viewLifecycleOwner) {
            it.handle { code ->
                when (code) {
                    PurchaseResultModel.PurchaseResultCode.PAID -> {
                        viewerViewModel.volumeReadingInfoData.value?.data?.let {
                            viewerViewModel.fetchReadableVolumeInfoData(
                                it.titleId,
                                it.volumeNo,
                                false,
                            )
                        }
                    }
                    PurchaseResultModel.PurchaseResultCode.REQUIRED_LOGIN -> {
                        LoadingProgressBarDialog.getInstance().hide()
                        val action =
                            TitleInformationFragmentDirections.actionTitleInformationFragmentToLoginFragment("", true, true)
                        findNavController().navigate(action)
                    }
                    // Both already-purchased and not-for-sale results hide the loading dialog,
                    // then show the data update dialog, and the list is reloaded for the current
                    // title only after that dialog closes.
                    PurchaseResultModel.PurchaseResultCode.PURCHASED,
                    PurchaseResultModel.PurchaseResultCode.CANNOT_SALE,
                    -> {
                        LoadingProgressBarDialog.getInstance().hide()
                        val dialog = DataUpdateDialog()
                        dialog.openDialog(requireContext())
                        dialog.setOnCloseCallback {
                            viewModel.loadAndFetchVolumeListData(viewModel.titleId)
                        }
                    }
                    else -> {}
                }
            }
        }

        // リコメンド系
        val fragment = this.parentFragment as? TitleInformationFragment
        // If the parent TitleInformationFragment already holds recommendation data, it is applied
        // once and the recommend LiveData is never observed. Otherwise each non-null emission is
        // applied and null emissions are skipped.
        fragment?.recommendData?.let {
            setRecommendData(it)
        } ?: run {
            viewModel.recommend.observe(viewLifecycleOwner) {
                if (it != null) {
                    setRecommendData(it)
                }
            }
        }

        // API errors from the viewer view model are handled the same way as above, with
        // FunApiResultHandler, and the viewer's DTO is blanked afterwards.
        viewerViewModel.funApiErrorCode.observe(viewLifecycleOwner) {
            FunApiResultHandler(requireContext()).handle(
                result = it,
                listener = { resultType ->
                    when {
                        resultType.shouldLogout -> {
                            UserUtil.logout(requireContext())
                        }
                        resultType.shouldPopBackStack -> {
                            findNavController().popBackStack()
                        }
                    }
                },
            )
            viewerViewModel.funApiErrorCode.value?.message = ""
            viewerViewModel.funApiErrorCode.value?.code = ""
        }

        viewerViewModel.errorCode.observe(viewLifecycleOwner) {
            BladeApiResultHandler(requireContext()).handle(
                result = it,
                listener = { resultType ->
                    when {
                        resultType.shouldLogout -> {
                            UserUtil.logout(requireContext())
                        }
                        resultType.shouldPopBackStack -> {
                            findNavController().popBackStack()
                        }
                    }
                },
            )
            viewerViewModel.errorCode.value?.message = ""
            viewerViewModel.errorCode.value?.code = ""
        }

        // Each reading check result is logged to Crashlytics first. Only the exact text "OK" with
        // data that has a non-empty titleId moves on to the DRM token and download. OK with an
        // empty titleId does nothing. Any other result, null included, is treated as end of sale.
        viewerViewModel.volumeReadingInfoData.observe(viewLifecycleOwner) {
            it?.let { volume ->
                FirebaseCrashlyticsManager.logFirebase("resultType : ${volume.result ?: "null"}")
                // 結果がOKの場合のみダウンロードへ進む
                if (volume.result == "OK") {
                    volume.data?.let { data ->
                        when (data.titleId.isNotEmpty()) {
                            true -> viewerViewModel.getDrmTokenAndDownload(data)
                            else -> {}
                        }
                    }
                } else {
                    // それ以外は販売終了として処理
                    executeEndOfSaleProcess()
                }
            }
        }
        // If the media folder under filesDir is missing, mkdir creates it first. When the DCF file
        // for the contents already exists, the download is skipped and the reader opens at once.
        // Otherwise getEpubImpl starts fetching, but only while the fragment still has a context.
        viewerViewModel.epubContentsData.observe(viewLifecycleOwner) {
            run {
                it?.let { data ->
                    val dir = File(requireContext().filesDir, "media")
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    val f = FileUtil.createDcfFile(data.contentsId)
                    val isExist = f.exists()

                    if (isExist) {
                        // This inner data shadows the epub contents: all reader arguments come
                        // from the reading info, not from epubContentsData.
                        viewerViewModel.volumeReadingInfoData.value?.data?.let { data ->
                            val realmEpubContentsUrl =
                                RealmEpubContentsRepository().getEpubContentsUrlByContents(data.getContentsId())
                            LogUtil.e(realmEpubContentsUrl.toString())
                            LoadingProgressBarDialog.getInstance().hide()
                            viewModel.openReader(
                                view,
                                data.titleVolumeName ?: "",
                                data.titleId,
                                data.volumeNo,
                                "",
                                data.volumeNo,
                                data.getContentsId(),
                                ContentsType.VOLUME,
                                data.sampleFlg,
                                data.imageUrl ?: "",
                            )
                            // The viewer view model is cleared only after openReader has been
                            // called with its data.
                            viewerViewModel.clearViewModel()
                        }
                    } else {
                        context?.let { ctx ->
                            viewerViewModel.getEpubImpl(ctx, data)
                        }
                    }
                }
            }
        }

        // ダウンロード完了を受け取るレシーバーの登録・解除
        viewerViewModel.receiverId.observe(viewLifecycleOwner) {
            // A null value is ignored, so no receiver is registered or removed.
            val dm = it
            if (dm != null) {
                val br =
                    object : BroadcastReceiver() {
                        override fun onReceive(
                            context: Context,
                            intent: Intent,
                        ) {
                            // A missing extra gives -1, so the receiver only reacts to the
                            // completion broadcast whose id equals this download's id. For
                            // example, for download 42, a broadcast for 43 is ignored.
                            val broadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                            if (broadId == dm.downloadId) {
                                val epubContentsData = viewerViewModel.epubContentsData.value
                                if (epubContentsData != null) {
                                    // The move runs in the viewer view model's scope, not the
                                    // fragment's, and renames the downloaded file to
                                    // <contentsId>.epub.dcf. Nothing happens if epubContentsData
                                    // is null at that moment.
                                    viewerViewModel.viewModelScope.launch {
                                        viewerViewModel.epubFileMoveTo(
                                            dm.file,
                                            context.applicationContext,
                                            "${epubContentsData.contentsId}.epub.dcf",
                                        )
                                    }
                                }
                            }
                        }
                    }

                // A positive id means a download is running, so the receiver is registered on the
                // activity and stored. Zero or a negative id unregisters any stored receiver and
                // clears the reference.
                if (dm.downloadId > 0) {
                    downloadReceiver?.let { registered ->
                        requireActivity().unregisterReceiver(registered)
                    }
                    ContextCompat.registerReceiver(
                        requireActivity(),
                        br,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        ContextCompat.RECEIVER_EXPORTED,
                    )
                    downloadReceiver = br
                } else {
                    downloadReceiver?.let { registered ->
                        requireActivity().unregisterReceiver(registered)
                    }
                    downloadReceiver = null
                }
            }
        }

        // Once the moved file exists, the reader opens with the reading info, exactly as in the
        // cached-file path above. A null or missing file does nothing.
        viewerViewModel.epubDownloadData.observe(viewLifecycleOwner) {
            if (it != null && it.exists()) {
                viewerViewModel.volumeReadingInfoData.value?.data?.let { data ->
                    val realmEpubContentsUrl =
                        RealmEpubContentsRepository().getEpubContentsUrlByContents(data.getContentsId())
                    LogUtil.e(realmEpubContentsUrl.toString())
                    LoadingProgressBarDialog.getInstance().hide()
                    viewModel.openReader(
                        view,
                        data.titleVolumeName ?: "",
                        data.titleId,
                        data.volumeNo,
                        "",
                        data.volumeNo,
                        data.getContentsId(),
                        ContentsType.VOLUME,
                        data.sampleFlg,
                        data.imageUrl ?: "",
                    )
                    viewerViewModel.clearViewModel()
                }
            }
        }

        adapter.setOnClickListener(
            object : TitleVolumeListAdapter.OnClickListener {
                override fun onItemClick(
                    context: Context,
                    volume: VolumeModel,
                ) {
                    // Each tap records the context and volume, shows the loading dialog, then
                    // starts the non-trial reading check. checkNotNull throws
                    // IllegalStateException if the list model or its titleId has not arrived yet.
                    val networkStatusManager = NetworkStatusManager(requireContext())
                    networkStatusManager.confirmOffline()
                    _context = context
                    _volume = volume
                    LoadingProgressBarDialog.getInstance().also { loading ->
                        loading.openDialog(requireContext())
                        loading.show()
                    }
                    viewerViewModel.fetchReadableVolumeInfoData(
                        checkNotNull((viewModel.titleVolumeListDataModel.value)?.titleId),
                        volume.volumeNo,
                        false,
                    )
                }

                override fun onItemTrial(
                    context: Context,
                    volume: VolumeModel,
                ) {
                    // This is the same as a normal tap, except the reading check is requested as a
                    // trial. Here only the list model itself must be non-null.
                    val networkStatusManager = NetworkStatusManager(requireContext())
                    networkStatusManager.confirmOffline()
                    _context = context
                    _volume = volume
                    LoadingProgressBarDialog.getInstance().also { loading ->
                        loading.openDialog(requireContext())
                        loading.show()
                    }
                    viewerViewModel.fetchReadableVolumeInfoData(
                        checkNotNull((viewModel.titleVolumeListDataModel.value)).titleId,
                        volume.volumeNo,
                        true,
                    )
                }

                override fun onItemUseCoin() {
                    // Coin use is never carried out here; the tap only shows the new purchase not
                    // allowed message.
                    ErrorMessageDialog.show(requireContext(), PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed))
                }
            },
        )
    }

    /**
     * The cassette is hidden when there are no titles but is still initialized. Tapping a title
     * logs the analytics event, then opens that title's information screen.
     */
    private fun setRecommendData(recommendData: RecommendGenreListModel) {
        binding.contentCassetteRecommendView.visibility =
            if (recommendData.titles.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.contentCassetteRecommendView.initialize(recommendData)
        binding.contentCassetteRecommendView.setOnClickTitleListener { titleId ->
            FirebaseEventMangaDetails.tapRecommendThumbnail(titleId)
            navigateToTitleInformation(titleId)
        }
    }

    override fun onDestroy() {
        downloadReceiver?.let { registered ->
            requireActivity().unregisterReceiver(registered)
        }
        downloadReceiver = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Forces the list to be measured and laid out again every time the fragment resumes.
        binding.titleVolumeList.requestLayout()
    }

    /**
     * 全巻一覧ボタン選択処理
     */
    private fun onClickVolumeNumberButton() {
        // The tab type is checked before dispLimitFlg, so the four library types pass through
        // unchanged even when display is limited. Only when none of them match does dispLimitFlg
        // select FROM_VOL_LIBRARY. A null flag counts as false and falls through to NODESIGNATION.
        val tabType =
            when {
                viewModel.titleInformationTabSelectType.value == TitleInformationTabSelectType.FROM_LIBRARY.value -> {
                    TitleInformationTabSelectType.FROM_LIBRARY
                }
                viewModel.titleInformationTabSelectType.value == TitleInformationTabSelectType.FROM_STR_LIBRARY.value -> {
                    TitleInformationTabSelectType.FROM_STR_LIBRARY
                }
                viewModel.titleInformationTabSelectType.value == TitleInformationTabSelectType.FROM_VOL_LIBRARY.value -> {
                    TitleInformationTabSelectType.FROM_VOL_LIBRARY
                }
                viewModel.titleInformationTabSelectType.value == TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY.value -> {
                    TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY
                }
                viewModel.titleVolumeDetailData.dispLimitFlg ?: false -> {
                    TitleInformationTabSelectType.FROM_VOL_LIBRARY
                }
                else -> {
                    TitleInformationTabSelectType.NODESIGNATION
                }
            }
        // toString on a null id or name produces the text "null" rather than an empty string.
        findNavController().navigate(
            TitleInformationFragmentDirections.actionTitleInformationFragmentToTitleVolumeListFragment(
                viewModel.titleVolumeListDataModel.value?.titleId.toString(),
                viewModel.titleVolumeListDataModel.value?.titleName.toString(),
                tabType,
            ),
        )
    }

    private fun navigateToTitleInformation(titleId: String) {
        val titleMiniModel = TitleMiniModel(titleId)
        val nav =
            TitleInformationFragmentDirections
                .actionTitleInformationFragmentToTitleInformationFragment(titleMiniModel)
        findNavController().navigate(nav)
    }

    override fun onRequestScreenTransactionToVolumeList(
        titleId: String,
        titleName: String?,
    ) {
        // A null titleName falls back to the view model's name. Both FROM_VOL_LIBRARY and
        // FROM_LIBRARY map to FROM_LIBRARY, and every other tab type maps to NODESIGNATION.
        findNavController().navigate(
            TitleInformationFragmentDirections.actionTitleInformationFragmentToTitleVolumeListFragment(
                titleId,
                titleName ?: viewModel.titleName,
                when (viewModel.titleInformationTabSelectType.value) {
                    TitleInformationTabSelectType.FROM_VOL_LIBRARY.value -> {
                        TitleInformationTabSelectType.FROM_LIBRARY
                    }

                    TitleInformationTabSelectType.FROM_LIBRARY.value -> {
                        TitleInformationTabSelectType.FROM_LIBRARY
                    }
                    else -> {
                        TitleInformationTabSelectType.NODESIGNATION
                    }
                },
            ),
        )
    }

    override fun onRequestScreenTransactionToTitleInfo(
        titleId: String,
        fromReadLater: Boolean,
    ) {
        // A request coming from read-later stays on this screen and only raises the top scroll
        // flag; any other request navigates to the title.
        if (fromReadLater) {
            viewModel.setTopScrollFlag(true)
        } else {
            navigateToTitleInformation(titleId)
        }
    }

    override fun onRequestScreenTransactionToSpecialFeature() {
        navigateToSpecialFeature()
    }

    private fun navigateToSpecialFeature() {
        // The special feature screen receives the FREE_PASS banner type value as a string.
        findNavController().navigate(
            TitleInformationFragmentDirections
                .actionTitleInformationFragmentToSpecialFeatureFragment(BannerType.FREE_PASS.value.toString()),
        )
    }

    /**
     * Reached when the reading check result is anything other than OK. It hides the loading
     * dialog, shows the not-allowed message and clears the viewer's reading check result.
     */
    private fun executeEndOfSaleProcess() {
        LoadingProgressBarDialog.getInstance().hide()
        ErrorMessageDialog.show(requireContext(), PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed))
        viewerViewModel.clearReadingCheckResult()
    }
}
