/*
 * A fragment that checks whether a volume or a story may be read, fetches its EPUB and opens the
 * viewer. Its layout only hosts the view lifecycle. Public entry methods start a request on the
 * shared view model. The answers come back through LiveData observers registered in onViewCreated,
 * which send each case to a free-pass or purchase dialog, the end-of-sale error, a DRM token step,
 * a download or the EPUB viewer. A finished download is reported by a receiver for
 * DownloadManager's completion broadcast, kept in downloadReceiver. If the license token is not
 * ready yet, the download waits in pendingDownload until isLicenseTokenReady turns true.
 */
package com.talbeza.android.publus

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.FunApiResultHandler
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.PurchaseContentDialog
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.dialog.view.OpenFreePassContentDialog
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryMiniModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeMiniModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToColophonListenerCallback
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToSpecialFeatureFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.listener.RequestViewerToTitleFragmentListenerCallback
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel
import com.telbevo.pubnxtapp.util.FileUtil
import com.telbevo.pubnxtapp.util.UserUtil

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import jp.telbevo.`fun`.R

@AndroidEntryPoint(Fragment::class)
class EpubCheckFragment : Hilt_EpubCheckFragment(){
    /**
     * Shared view model: every request and result goes through it, and the helper handlers built
     * with this fragment reach it as well.
     */
    internal val viewModel: EpubReaderViewModel by viewModels()
    /**
     * Finished volume download waiting for a license token; the volume receiver sets it, and the
     * isLicenseTokenReady observer or handleDownloadCompleted clears it.
     */
    internal var pendingDownload: EpubDownloadModel? = null
    /**
     * The receiver currently registered with the activity; each new registration replaces it, and
     * a receiver that unregisters itself also sets it to null, so onDestroyView does not
     * unregister it a second time.
     */
    private var downloadReceiver: BroadcastReceiver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view is still created because every observer below is bound to viewLifecycleOwner.
        return inflater.inflate(R.layout.fragment_dummy_epub, container, false)
    }

    override fun onDestroyView() {
        // Unregisters through the activity because registration used requireActivity(); a receiver
        // left registered would call back into this fragment after its view is gone.
        downloadReceiver?.let { activity?.unregisterReceiver(it) }
        downloadReceiver = null
        super.onDestroyView()
    }

    /**
     * 巻出し用メソッド
     *
     * @param volume 各巻ごとのデータ構造
     * 各シリーズタイトルから指定した各巻のメタ情報を取得し、各巻を画面遷移させる
     */
    fun openVolume(volume: VolumeMiniModel) {
        // Crash-report breadcrumb recording which entry point started the check.
        FirebaseCrashlyticsManager.logFirebase("start check downloadable from openVolume")
        // The spinner shown here is hidden by whichever handler ends the flow: reader launch,
        // price dialog or end-of-sale error.
        val loadingProgressBarDialog = LoadingProgressBarDialog.getInstance()
        loadingProgressBarDialog.openDialog(requireContext())
        loadingProgressBarDialog.show()
        // The third argument is the sample flag, which openVolumeFromReDownload passes through.
        // False requests the full volume, and the answer arrives in volumeReadingInfoData.
        viewModel.fetchReadableVolumeInfoData(volume.titleId, volume.volumeNo, false)
    }

    /**
     * 巻の再ダウンロード用メソッド
     */
    fun openVolumeFromReDownload(volume: VolumeMiniModel, sampleFlg: Boolean) {
        // Re-download path: no spinner is shown, and the caller chooses full or sample.
        FirebaseCrashlyticsManager.logFirebase("start check downloadable from openVolumeFromReDownload")
        viewModel.fetchReadableVolumeInfoData(volume.titleId, volume.volumeNo, sampleFlg)
    }

    /**
     * 短編用メソッド
     *
     * @param story 各短編ごとのデータ構造
     * 各短編のメタ情報を取得し、各短編を画面遷移させる
     */
    fun openStory(story: StoryMiniModel) {
        FirebaseCrashlyticsManager.logFirebase("start check downloadable from openStory")
        val loadingProgressBarDialog = LoadingProgressBarDialog.getInstance()
        loadingProgressBarDialog.openDialog(requireContext())
        loadingProgressBarDialog.show()
        // Both confirmation flags are false, so this first check does not yet confirm a
        // charge-free or free-pass read.
        viewModel.fetchReadableStoryInfoData(story.titleId, story.volumeNo, story.fileNo, isConfirmChargeFree = false, freePassConfirmFlg = false)
    }

    /**
     * 短編の再ダウンロード用メソッド
     */
    fun openStoryFromReDownload(story: StoryMiniModel) {
        FirebaseCrashlyticsManager.logFirebase("start check downloadable from openStoryFromReDownload")
        viewModel.fetchReadableStoryInfoData(story.titleId, story.volumeNo, story.fileNo, isConfirmChargeFree = false, freePassConfirmFlg = false)
    }

    /**
     * Hides the spinner so it cannot cover the free-pass offer, which shows the remaining count;
     * closing the offer clears the reading-check result so the next open starts fresh.
     */
    internal val openFreePassContent: (FreePassTotalModel) -> Unit = { freePassTotalModel ->
        val loadingProgressBarDialog = LoadingProgressBarDialog.getInstance()
        loadingProgressBarDialog.hide()
        AnalyticsManager.impressionFreePass(viewModel.getTitleId(), viewModel.getStoryNo())
        val openFreePassContentDialog = OpenFreePassContentDialog.instance
        openFreePassContentDialog.openDialog(
            context = requireContext(),
            count = freePassTotalModel.remainCount,
            onOpenFreePassContent = OpenFreePassContentAction(loadingProgressBarDialog, this),
            onCloseDialog = { viewModel.clearReadingCheckResult() },
        )
    }

    fun transitionTitleInfo(titleId: String, fromReadLater: Boolean) {
        // The back notification is queued on the main looper, so it runs after this block has
        // called finish().
        val handler = Handler(Looper.getMainLooper())
        activity?.runOnUiThread {
            handler.post { IRequestViewerToColophonListenerCallback.notifyRequestScreenTransactionBack() }
            activity?.finish()

            // The 100 ms delay makes the title-info request run after the queued back
            // notification.
            handler.postDelayed({ RequestViewerToTitleFragmentListenerCallback.notifyRequestScreenTransactionToTitleInfo(titleId, fromReadLater) }, 100)
        }
    }

    fun transitionSpecialFeature() {
        // Same order as transitionTitleInfo: back notification, finish, then the special-feature
        // request 100 ms later.
        val handler = Handler(Looper.getMainLooper())
        activity?.runOnUiThread {
            handler.post { IRequestViewerToColophonListenerCallback.notifyRequestScreenTransactionBack() }
            activity?.finish()

            handler.postDelayed({ RequestViewerToSpecialFeatureFragmentListenerCallback.notifyRequestScreenTransactionToSpecialFeature() }, 100)
        }
    }

    /**
     * 短編コンテンツ表示用処理
     *
     * @param readableModel 短編の表示に必要なパラメータを持つモデル
     */
    internal var openReaderForStory: (StoryReadableModel) -> Unit = { readableModel ->
        LoadingProgressBarDialog.getInstance().hide()
        EpubViewerActivity.openContentIntent(
            context = requireActivity(),
            contentId = readableModel.getEpubFileId,
            contentType = ContentType.FULL,
            contentFormat = ContentFormat.FIXED_LAYOUT,
            volumeName = readableModel.titleName ?: "",
            storyName = readableModel.storyName ?: "",
            titleId = readableModel.titleId,
            vol_no = readableModel.volumeNo,
            story_no = readableModel.fileNo,
            type = ContentsType.STORY,
            seq = readableModel.fileNo,
            isWebtoon = readableModel.webtoonFlag ?: false,
            thumbnailUrl = readableModel.imageUrl ?: "",
        ).run { startActivity(this) }

        NetworkStatusManager(requireContext()).confirmOffline()
    }

    /** 短編ダウンロード用処理 */
    internal var downloadFileForStory: (RealmEpubContentsModel) -> Unit = { realmModel ->
        viewModel.getEpubImplForStory(requireActivity(), realmModel)
    }

    /** 初期化処理 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseCrashlyticsManager.logFirebase("test, on view created")

        // API errors: the handler decides; logout also finishes the activity, and pop-back only
        // finishes it.
        viewModel.funApiErrorCode.observe(viewLifecycleOwner) {
            FunApiResultHandler(requireContext()).handle(it) { err ->
                if (err.shouldLogout) {
                    UserUtil.logout(requireContext())
                    requireActivity().finish()
                } else if (err.shouldPopBackStack) {
                    requireActivity().finish()
                }
            }
            // Blanks the handled message and code on the shared error object, so a later delivery
            // of the same object no longer carries them.
            viewModel.funApiErrorCode.value?.message = ""
            viewModel.funApiErrorCode.value?.code = ""
        }

        viewModel.freePassTotalModel.observe(viewLifecycleOwner) { freePassTotalModel ->
            val hasFreePassContent = viewModel.hasFreePassContent
            // Offers the free pass only when a free-distribution story exists and freePass,
            // pointElapsedFlg and notFreeStory are all false. Example: getFreeStory = true and the
            // rest false opens the dialog; if freePass is also true, this observer does nothing. A
            // null hasFreePassContent throws here.
            when {
                /* 無料配布短編しかない場合 */
                hasFreePassContent!!.getFreeStory &&
                        !hasFreePassContent.freePass &&
                        !hasFreePassContent.pointElapsedFlg &&
                        !hasFreePassContent.notFreeStory -> {
                    openFreePassContent(freePassTotalModel)
                }
                else -> {}
            }
        }
        // A second observer on the same LiveData, so FreePassUpdateHandler also receives every
        // value.
        viewModel.freePassTotalModel.observe(viewLifecycleOwner, FreePassUpdateHandler(viewModel, this))

        viewModel.errorCode.observe(viewLifecycleOwner) {
            BladeApiResultHandler(requireContext()).handle(it) { err ->
                if (err.shouldLogout) {
                    UserUtil.logout(requireContext())
                    requireActivity().finish()
                } else if (err.shouldPopBackStack) {
                    requireActivity().finish()
                }
            }
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
            // Unlike the other error observer, this one also resets the reading-check result and
            // the free-pass update type, so an interrupted flow can start over.
            viewModel.clearReadingCheckResult()
            viewModel.clearFreePassUpdateType()
        }

        // The failure event is passed to ContentsOpenFailedCallback.
        viewModel.cannotOpenContentFlag.observe(viewLifecycleOwner) { event ->
            event.handle(ContentsOpenFailedCallback(this))
        }

        // Null is ignored, "OK" goes to ReadingCheckResponseCallback, and "OK_FREE" goes to
        // neither branch here. Any other result, such as "NG", shows the end-of-sale error.
        viewModel.volumeReadingInfoData.observe(viewLifecycleOwner) { response ->
            if (response != null && response.result != "OK" && response.result != "OK_FREE") {
                executeEndOfSaleProcess()
            } else if (response?.result == "OK") {
                ReadingCheckResponseCallback(viewModel, this).invoke(response)
            }
        }

        viewModel.volumePriceInfoData.observe(viewLifecycleOwner) { priceModel ->
            val instance: PurchaseContentDialog = PurchaseContentDialog.getInstance()
            if (priceModel != null) {
                // Only the first entry of volumeNumberList is used; an empty list throws.
                val volumeNumber = priceModel.volumeNumberList[0]
                // The VolumeModel passed on carries only the volume number and the coin price; its
                // other fields are blank or zero.
                instance.openDialog(
                    this@EpubCheckFragment,
                    requireActivity() as AppCompatActivity,
                    viewLifecycleOwner,
                    PurchasableVolumeModel(
                        volumeNumber.titleId,
                        VolumeModel(volumeNumber.volumeNo, "", "", 0, priceModel.coin, 0)
                    )
                )
                // Closing every purchase dialog hides the spinner and clears the check result.
                instance.setOnAllDialogCloseCallback { _ ->
                    LoadingProgressBarDialog.getInstance().hide()
                    viewModel.clearReadingCheckResult()
                }
            }
        }

        viewModel.purchaseVolumeResult.observe(viewLifecycleOwner) { event ->
            event.handle {
                // The spinner is hidden once the purchase result event is handled.
                LoadingProgressBarDialog.getInstance().hide()
            }
        }

        // Runs when the volume's contents record arrives: it opens an existing DCF file, or else
        // starts a download.
        viewModel.epubContentsData.observe(viewLifecycleOwner) { realmModel ->
            /* ダウンロードフォルダ選定 */
            val mediaDir =
                requireContext().filesDir.absolutePath + File.separator + "media"
            val folderForEpub = File(mediaDir)

            // mkdir creates only the last level, which is enough because filesDir itself exists.
            if (folderForEpub.exists().not()) {
                folderForEpub.mkdir()
            }

            /** 購入済みファイルの存在確認 */
            val fileForPurchasedContent = FileUtil.createDcfFile(realmModel.contentsId)
            // If the DCF file for these contents already exists, the volume opens at once without
            // downloading.
            if (fileForPurchasedContent.exists()) {
                viewModel
                    .volumeReadingInfoData.value
                    ?.let { readingInfo ->
                        readingInfo.data?.let {

                        /* ローディング画面を非表示に */
                        LoadingProgressBarDialog
                            .getInstance()
                            .hide()

                        // Opened as a VOLUME with story_no null; seq repeats the volume number.
                        EpubViewerActivity.openContentIntent(
                            context = requireActivity(),
                            contentId = it.getContentsId(),
                            contentType = ContentType.FULL,
                            contentFormat = ContentFormat.FIXED_LAYOUT,
                            volumeName = it.titleVolumeName ?: "",
                            titleId = it.titleId,
                            vol_no = it.volumeNo,
                            story_no = null,
                            type = ContentsType.VOLUME,
                            seq = it.volumeNo,
                            thumbnailUrl = it.imageUrl ?: "",
                        ).apply { startActivity(this) }
                        // Checks the offline state after the viewer is launched.
                        NetworkStatusManager(requireContext()).confirmOffline()
                    }
                }
                /* epub用ファイルのダウンロード */
            } else {
                viewModel
                    .volumeReadingInfoData
                    .value?.let { modelInfo ->
                        viewModel.getEpubImpl(requireContext(), realmModel)
                        // promotionFlg is 1 when the reading check returned "OK_FREE" and 0
                        // otherwise. getEpubImpl runs first, and a null data throws at the !!
                        // calls.
                        viewModel.downloadContents(
                            titleId = modelInfo.data!!.titleId,
                            volumeNumber = modelInfo.data!!.volumeNo,
                            sampleFlg = modelInfo.data!!.sampleFlg,
                            promotionFlg = if (modelInfo.result == "OK_FREE") 1 else 0,
                            url = realmModel,
                            context = requireContext()
                        )
                    }
            }
        }

        viewModel.isLicenseTokenReady.observe(viewLifecycleOwner) { isReady ->
            if (isReady && pendingDownload != null) {
                // Replays a download that finished before the token was ready; it is then cleared
                // so it is not handled twice.
                handleDownloadCompleted(pendingDownload!!)
                pendingDownload = null
            }
        }

        viewModel.receiverId.observe(viewLifecycleOwner) { model ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // The default of -1 cannot equal a positive download ID, so broadcasts for
                    // other downloads fall through the check below.
                    val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    if (downloadId != model.downloadId) return
                    // The receiver removes itself after its one matching completion.
                    activity?.unregisterReceiver(this)
                    downloadReceiver = null
                    // ライセンストークン未取得なら取得後に完了処理を行う
                    if (viewModel.isLicenseTokenReady.value == true) {
                        handleDownloadCompleted(model)
                    } else {
                        // Parked until the isLicenseTokenReady observer sees true.
                        pendingDownload = model
                    }
                }
            }
            // Only a positive download ID gets a receiver.
            if (model.downloadId > 0) {
                // The previous receiver is dropped first, so at most one is registered.
                downloadReceiver?.let { activity?.unregisterReceiver(it) }
                downloadReceiver = receiver
                // Exported so the system DownloadManager's broadcast can reach it.
                ContextCompat.registerReceiver(
                    requireActivity(),
                    receiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }

        // When the downloaded file exists, the server's requestedAt is saved as the download date,
        // and then the volume is opened.
        viewModel.epubDownloadData.observe(viewLifecycleOwner) { file ->
            if (file.exists()) {
                viewModel.volumeReadingInfoData.value?.let { response ->
                    response.data?.let { data ->
                        response.requestedAt?.let { requestedAt ->
                            viewModel.setDownloadedDate(
                                contentsId = data.getContentsId(),
                                downloadedDate = requestedAt.toDateOrNull(),
                            )
                        }
                    }
                }
                OpenDownloadedVolumeHandler(viewModel, this).invoke(file)
            }
        }

        viewModel.storyReadingInfoData.observe(viewLifecycleOwner) {
            /**
             * 1.いずれかのフラグがtrue場合、読める状況
             * 2.その他のケースは、売り切れたなど読めない状況
             */
            it ?: return@observe
            // Example: "OK" with rentalFlag and purchasedFlg both false shows end of sale.
            // Otherwise, a non-empty titleId moves on to token processing, and an empty one does
            // nothing. Any non-"OK" result shows end of sale.
            when {
                (it.result == "OK") -> {
                    when {
                        it.data!!.rentalFlag == false && it.data!!.purchasedFlg == false -> {
                            executeEndOfSaleProcess()
                        }
                        it.data!!.titleId!!.isNotEmpty() -> {
                            viewModel.processTokenForStory(
                                cid = it.data!!.contentsId ?: "",
                                token = it.data!!.data ?: "",
                                titleId = viewModel.getTitleId(),
                                storyNo = viewModel.getStoryNo(),
                            )
                        }
                    }
                }
                else -> {
                    executeEndOfSaleProcess()
                }
            }
        }

        /* 短編用 */
        viewModel.storyPriceInfoData.observe(viewLifecycleOwner) {
            /* ローディングのダイアログを閉じる */
            LoadingProgressBarDialog.getInstance().hide()
            // Shows the story price or rental choice after the spinner is closed.
            StoryRentalPriceHandler(viewModel, this).invoke(it)
        }

        /* 短編用 */
        viewModel.storyDrmTokenResult.observe(viewLifecycleOwner) { token ->
            if (token.isNullOrEmpty()) {
                executeEndOfSaleProcess()
            } else {
                OpenStoryReaderHandler(viewModel, this).invoke(token)
            }
        }

        // Story downloads follow the same one-receiver rule; also() stores the new receiver before
        // it is registered.
        viewModel.storyEpubDownloadData.observe(viewLifecycleOwner) { model ->
            if (model.downloadId > 0) {
                downloadReceiver?.let { activity?.unregisterReceiver(it) }
                ContextCompat.registerReceiver(
                    requireActivity(),
                    StoryDownloadReceiver(model, viewModel, this).also { downloadReceiver = it },
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }

        viewModel.storyEpubFileData.observe(viewLifecycleOwner) { downloadedFile ->
            if (downloadedFile.exists()) {
                // Finishes the host activity first when its name matches ColophonActivity.
                if (activity?.localClassName == ColophonActivity::class.java.name) {
                    activity?.finish()
                }

                viewModel.storyReadingInfoData.value?.let { readableModel ->
                    readableModel.data?.let { data ->
                        readableModel.requestedAt?.let { requestedAt ->
                            viewModel.setDownloadedDate(
                                contentsId = data.getEpubFileId,
                                downloadedDate = requestedAt.toDateOrNull(),
                            )
                        }
                        // The reader opens only after the download date has been recorded.
                        openReaderForStory(data)
                    }
                }

            }
        }
    }

    /**
     * Shared dead-end for unreadable content: the spinner is hidden and the not-allowed message is
     * shown.
     */
    internal fun executeEndOfSaleProcess() {
        LoadingProgressBarDialog.getInstance().hide()
        // The message text comes from the application context, while the dialog is anchored to
        // this fragment's context.
        ErrorMessageDialog.show(
            requireContext(),
            PubnxtApplication.getAppContext()
                .getString(R.string.new_purchase_not_allowed)
        )
    }

    /**
     * Renames the download to the contents ID plus ".epub.dcf", the same name checked at open
     * time. If epubContentsData is null, nothing moves and pendingDownload is kept.
     */
    internal fun handleDownloadCompleted(download: EpubDownloadModel) {
        viewModel.epubContentsData.value?.let { epubContentsModel ->
            viewModel.epubFileMoveTo(
                file = download.file,
                toFile = epubContentsModel.contentsId + ".epub.dcf"
            )
            pendingDownload = null
        }
    }
}
