/*
 * Shows one shared confirm-purchase or rental dialog for stories or volumes. It then runs the
 * purchase through PurchaseContentViewModel and hands the outcome to follow-up dialogs. Callers
 * get the object from getInstance and call an openDialog overload; every overload ends in the
 * private openDialog, which stores the context, contents and origin, then calls createDialog.
 * createDialog picks a price request from the origin fragment's type, hooks view-model LiveData to
 * the views, and wires the buttons. The dialog itself only appears when setLoadingDialog(false)
 * runs while isOpened is set. closeDialog dismisses it, clears the shared instance and fires
 * onCloseCallback. Outcomes such as login required or cancel go to the caller through
 * onAllDialogCloseCallback.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.talbeza.android.publus.EpubCheckFragment
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.UserFlow
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventPurchaseDialog
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingRentalStoryFragment
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingStoryFragment
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingVolumeFragment
import com.telbevo.pubnxtapp.features.dialog.coinrequired.view.CoinRequiredDialog
import com.telbevo.pubnxtapp.features.dialog.completedpurchase.view.CompletedPurchaseDialog
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseCallback
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseListener
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionDeepLinkCallback
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionDeepLinkListener
import com.telbevo.pubnxtapp.features.dialog.mission.view.MissionDialogFragment
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.PurchaseContentViewModel
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.IncompletePurchaseDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.features.title.volume.view.TabPageVolumeListFragment
import com.telbevo.pubnxtapp.features.title.volume.view.TitleVolumeListFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Singleton
import kotlinx.coroutines.launch

/**
 * The real single instance lives in the companion's instance field. closeDialog clears it, so the
 * next getInstance builds a new object with a new view model and no-op callbacks.
 */
@Singleton
class PurchaseContentDialog private constructor(): MissionDeepLinkListener, MissionCloseListener {
    /**
     * Assigned only in openDialog. The callbacks, setLoadingDialog and closeDialog all read it, so
     * calling them before openDialog throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    /**
     * Holds the content list, prices, coin totals and error state for one opening. It is created
     * with the object, so it lasts exactly as long as this instance.
     */
    internal val viewModel = PurchaseContentViewModel(PurchaseRepository())

    /**
     * builder, dialog and binding are rebuilt on every openDialog, so no view from an earlier
     * showing is reused.
     */
    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogPurchaseContentsBinding

    /**
     * Blocks a second openDialog while one is showing. It is cleared by closeDialog, and
     * setLoadingDialog checks it so a late loading-finished event cannot reshow a closed dialog.
     */
    private var isOpened = false

    /**
     * The origin fragment's type decides the price request, the confirmation text and the
     * analytics event. A null origin takes the single-item paths.
     */
    private var fromFragment: Fragment? = null
    /**
     * The coin-required lambdas assert this with !!, so a purchase that runs short of coins needs
     * an activity.
     */
    private var fromActivity: AppCompatActivity? = null
    /**
     * Every LiveData observer in createDialog is registered with this owner through !!, so it must
     * be non-null by the time createDialog runs.
     */
    private var lifecycleOwnerInstance: LifecycleOwner? = null

    // NOTE: コールバック関数
    private var onCloseCallback: ((state: DialogCloseState) -> Unit) = {}
    /**
     * onCloseCallback only ever receives CANCEL, from closeDialog. onAllDialogCloseCallback
     * carries the outcome: REQUIRE_LOGIN, NONE on cancel, or whatever the completed-purchase or
     * coin-required dialogs report on close. Only the completed and login lambdas close this
     * dialog; the coin-required ones leave it open underneath.
     */
    internal var onAllDialogCloseCallback: ((state: DialogCloseState) -> Unit) = {}

    // NOTE: 購入完了
    internal val onPaidComplete = {
        CompletedPurchaseDialog.getInstance()
            .setOnAllDialogCloseCallback { onAllDialogCloseCallback.invoke(it) }
            .openDialog(context, viewModel.possessedCoins, viewModel.contentList, fromFragment, fromActivity)
        closeDialog()
    }

    // NOTE: レンタル完了
    internal val onPaidRentalComplete = {
        CompletedPurchaseDialog.getInstance()
            .setOnAllDialogCloseCallback { onAllDialogCloseCallback.invoke(it) }
            .openDialog(context, viewModel.possessedCoins, viewModel.contentList, fromFragment, fromActivity, true)
        closeDialog()
    }

    // NOTE: コイン不足
    internal val onRequiredCoin: (PurchaseResultModel) -> Unit = { result: PurchaseResultModel ->
        val coinRequiredDialog = CoinRequiredDialog.getInstance()
        coinRequiredDialog.openDialog(context, viewModel.getTotalValue(), result, fromActivity!!, lifecycleOwnerInstance)
        coinRequiredDialog.setOnCloseCallback { onAllDialogCloseCallback.invoke(it) }
    }

    // NOTE: コイン不足 (レンタル用)
    internal val onRequiredCoinForRental: (PurchaseResultModel) -> Unit = { result: PurchaseResultModel ->
        val coinRequiredDialog = CoinRequiredDialog.getInstance()
        coinRequiredDialog.openDialog(context, viewModel.getRentalTotalValue(), result, fromActivity!!, lifecycleOwnerInstance)
        coinRequiredDialog.setOnCloseCallback { onAllDialogCloseCallback.invoke(it) }
    }

    // NOTE: アプリ側のログイン要求
    internal val onRequiredLogin = {
        // NOTE: ログイン要求はこちらへ
        onAllDialogCloseCallback.invoke(DialogCloseState.REQUIRE_LOGIN)

        closeDialog()
    }

    // NOTE: 販売不可（価格情報が更新された）時
    internal val onPriceDataUpdate: (String) -> Unit = { errorMessage: String ->
        ErrorMessageDialog.show(context, errorMessage) { closeDialog() }
    }

    companion object {
        private var instance: PurchaseContentDialog? = null
        /**
         * Double-checked creation locked on the companion object. Because closeDialog resets
         * instance, callbacks must be registered on the object returned for the current opening.
         */
        fun getInstance(): PurchaseContentDialog{
            if(instance == null){
                synchronized(this) {
                    if(instance == null){
                        instance = PurchaseContentDialog()
                    }
                }
            }
            return instance!!
        }
    }

    // NOTE: 購入処理を開く
    fun openDialog(
        context: Context,
        content: IPurchasableContent,
    ) = openDialog(context, listOf(content))

    /**
     * Leaves fragment, activity and lifecycle owner all null.
     */
    fun openDialog(
        context: Context,
        contentList: List<IPurchasableContent>,
    )= openDialog(context, contentList, null, null, null)

    // NOTE: 購入処理を開く
    fun openDialog(
        context: Context,
        fromActivity: AppCompatActivity,
        viewLifeCycleOwner: LifecycleOwner,
        content: IPurchasableContent,
    ) = openDialog(context, listOf(content), null, fromActivity, viewLifeCycleOwner)

    // NOTE: 購入処理を開く
    fun openDialog(
        fromFragment: Fragment,
        fromActivity: AppCompatActivity,
        viewLifeCycleOwner: LifecycleOwner,
        content: IPurchasableContent,
    ) = openDialog(fromFragment.requireContext(), listOf(content), fromFragment, fromActivity, viewLifeCycleOwner)

    // NOTE: 購入処理を開く
    fun openDialog(
        fromActivity: AppCompatActivity,
        content: IPurchasableContent,
    ) = openDialog(fromActivity, listOf(content), null, fromActivity, fromActivity)

    // NOTE: 購入処理を開く
    fun openDialog(
        fromFragment: Fragment,
        contentList: List<IPurchasableContent>,
        activity: AppCompatActivity,
        viewLifeCycleOwner: LifecycleOwner,
    ) = openDialog(fromFragment.requireContext(), contentList, fromFragment, activity, viewLifeCycleOwner)

    // NOTE: 購入処理を開く
    private fun openDialog(
        context: Context,
        contentList: List<IPurchasableContent>,
        fromFragment: Fragment?,
        fromActivity: AppCompatActivity?,
        lifecycleOwner: LifecycleOwner?
    ) {
        // A repeat call while open is silently ignored and keeps the earlier context and contents.
        if (isOpened) return
        isOpened = true

        this.context = context
        viewModel.contentList = contentList
        this.fromFragment = fromFragment
        this.fromActivity = fromActivity
        this.lifecycleOwnerInstance = lifecycleOwner

        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        // Inflated with no parent because the AlertDialog attaches the root view in createDialog.
        binding = DialogPurchaseContentsBinding.inflate(LayoutInflater.from(context), null, false)

        createDialog()
    }

    // NOTE: ダイアログ作成
    private fun createDialog() {
        FirebaseCrashlyticsManager.logFirebase("購入確認ダイアログ表示")

        // NOTE: ダイアログをビルド
        dialog = builder.setView(binding.root).create()
        // Touching outside does not close the dialog, but back still cancels it and reaches
        // setOnCancelListener below.
        dialog.window?.setDimAmount(0.75f)
        dialog.setCanceledOnTouchOutside(false)

        // NOTE: ローディングダイアログを表示
        setLoadingDialog(true)

        // This branch, and the rest of createDialog, assumes a non-empty contentList; first()
        // throws NoSuchElementException on an empty one. Only the bulk-story observer hides
        // loading when its price arrives. The rental observer just sets text and leaves loading to
        // the isLoading or error observers.
        when (fromFragment) {
            is BulkBuyingStoryFragment -> {
                viewModel.storyPrice.observe(lifecycleOwnerInstance!!) { price ->
                    binding.purchaseButtonCoin.text = price.getValue()
                    setLoadingDialog(false)
                }

                // The plural text is formatted with the item count, e.g. 3 selected stories gives
                // a count of 3.
                binding.confirmationText.text = context.resources.getString(R.string.confirmation_plural, viewModel.contentList.size)

                // Uses the title id of the first entry, or an empty string if that entry is not a
                // story model. Entries that are not story models are dropped from the parameter
                // list.
                val id = (viewModel.contentList.firstOrNull() as? PurchasableStoryModel)?.titleId ?: ""
                // File numbers are comma-joined, e.g. fileNo "1", "2" and "5" become "1,2,5".
                val param = viewModel.contentList
                    .mapNotNull { it as? PurchasableStoryModel }
                    .joinToString(",") { it.story.fileNo }
                viewModel.getPurchaseWaPrice(id, param, true)
            }
            is BulkBuyingRentalStoryFragment -> {
                viewModel.storyRentalPrice.observe(lifecycleOwnerInstance!!) { price ->
                    binding.rentalButtonCoin.text = price.getValue()
                }

                binding.confirmationText.text = context.resources.getString(R.string.rental_with_coins, viewModel.contentList.size)

                val id = (viewModel.contentList.firstOrNull() as? PurchasableStoryModel)?.titleId ?: ""
                val param = viewModel.contentList
                    .mapNotNull { it as? PurchasableStoryModel }
                    .joinToString(",") { it.story.fileNo }
                viewModel.getRentalWaPrice(id, param, true)
            }
            else -> {
                binding.confirmationText.text =  context.resources.getString(R.string.confirmation_single)
            }
        }

        // NOTE: タイトルだけレンタルあるのでそのUI表示関連
        if (viewModel.contentList.first() is PurchasableStoryModel) {
            val model = viewModel.contentList.first() as PurchasableStoryModel
            // Asserts that the rental coin is non-null. A positive price swaps the purchase button
            // for the rental button; 0 keeps the purchase button.
            val coin  = model.story.rentalPrice.coin!!
            // NOTE: レンタル価格が0より大きい場合はレンタルボタンを表示
            if (coin > 0) {
                binding.purchaseButton.visibility = View.GONE
                binding.rentalButton.visibility = View.VISIBLE
                // Starts with viewModel.getRentalTotalValue(). In the bulk-rental branch, the
                // storyRentalPrice observer later overwrites it.
                binding.rentalButtonCoin.text = viewModel.getRentalTotalValue().toString()
                binding.rentalChargeText.visibility = View.GONE

                binding.rentalButtonBackground.setSafeClickListener{
                    // Offline taps close the dialog and show the incomplete-purchase notice with
                    // false, whereas a handler failure below passes true.
                    if (NetworkStatusManager(context).isOffline()) {
                        closeDialog()
                        IncompletePurchaseDialog.show(context, false)
                        return@setSafeClickListener
                    }

                    // Logs an empty price if storyRentalPrice has not loaded yet.
                    FirebaseEventPurchaseDialog.tapRentalButton(model.titleId, "", viewModel.storyRentalPrice.value?.getValue() ?: "")
                    // The rental runs in viewModelScope and reports back only through
                    // onPaidRentalComplete or onRequiredCoinForRental.
                    viewModel.viewModelScope.launch {
                        viewModel.rentalStory(onPaidRentalComplete, onRequiredCoinForRental, onRequiredLogin, onPriceDataUpdate)
                    }
                }
            }
        } else {
            // Bulk volumes join volumeNo values with commas as the story branch does. Otherwise
            // the first entry is cast to PurchasableVolumeModel, which throws ClassCastException
            // if it is neither a story nor a volume model.
            if (fromFragment is BulkBuyingVolumeFragment) {
                viewModel.volumePrice.observe(lifecycleOwnerInstance!!) { price ->
                    binding.purchaseButtonCoin.text = price.getValue()
                    setLoadingDialog(false)
                }

                val contentID = (viewModel.contentList.firstOrNull() as? PurchasableVolumeModel)?.titleId ?: ""
                val volumeNoList = viewModel.contentList
                    .mapNotNull {it as? PurchasableVolumeModel}
                    .joinToString(",") { it.volume.volumeNo }

                viewModel.getPurchaseVolumePrice(contentID, volumeNoList, true)
            } else {
                viewModel.volumePrice.observe(lifecycleOwnerInstance!!) { price ->
                    binding.purchaseButtonCoin.text = price.getValue()
                    setLoadingDialog(false)
                }

                val model = viewModel.contentList.first() as PurchasableVolumeModel
                viewModel.getPurchaseVolumePrice(model.titleId, model.volume.volumeNo)
            }
        }

        // NOTE: errorCodeの値が変わるuiの切り替え
        viewModel.errorCode.observe(lifecycleOwnerInstance!!) { result ->
            setLoadingDialog(false)

            // The login-required code reports REQUIRE_LOGIN, closes the dialog and returns before
            // the generic handler runs.
            if (result.code == BladeServerApiResultType.REQUIRED_LOGIN.code) {
                onRequiredLogin.invoke()
                // The current value is blanked in place, so a later delivery of the same object no
                // longer carries the handled code.
                viewModel.errorCode.value?.message = ""
                viewModel.errorCode.value?.code = ""

                return@observe
            }

            // CANNOT_SALE shows the server message, and the purchase dialog closes only when that
            // error dialog's callback fires.
            if (result.code == BladeServerApiResultType.CANNOT_SALE.code) {
                onPriceDataUpdate.invoke(result.message)
                viewModel.errorCode.value?.message = ""
                viewModel.errorCode.value?.code = ""

                return@observe
            }

            // Any other result goes to BladeApiResultHandler. If the handler throws, the
            // incomplete-purchase notice (true) appears, and finally closes the dialog either way.
            try {
                val handler = BladeApiResultHandler(context)
                handler.handle(result)
            }
            catch (e: Exception) {
                IncompletePurchaseDialog.show(context, true)
            }
            finally {
                closeDialog()
            }
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // NOTE:Exceptionが発生した場合
        viewModel.exception.observe(lifecycleOwnerInstance!!) { exception ->
            if(exception == null) {
                // Null arrives after clearException, so skipping it stops the same error being
                // handled twice.
                return@observe
            }

            setLoadingDialog(false)

            // The error is handled and the dialog closed before the exception is cleared.
            BladeApiErrorHandler(context).handle(exception)
            closeDialog()

            viewModel.clearException()
        }

        // NOTE: 所持コイン枚数をLiveDataで受け取り更新
        viewModel.userCoinTotal.observe(lifecycleOwnerInstance!!) { coins ->
            binding.possessedCoinText.text = coins.totalCoins.toString()
        }

        // NOTE: 購入ボタンタップ
        binding.purchaseButtonBackground.setSafeClickListener {
            if (NetworkStatusManager(context).isOffline()) {
                closeDialog()
                IncompletePurchaseDialog.show(context, false)
                return@setSafeClickListener
            }

            // Both bulk-story origins log storyPrice. Single-volume screens log that volume's own
            // number and price, and other origins log nothing, though the purchase still runs.
            when (fromFragment) {
                is BulkBuyingRentalStoryFragment, is BulkBuyingStoryFragment -> {
                    val model = viewModel.contentList.first() as PurchasableStoryModel
                    FirebaseEventPurchaseDialog.tapPurchaseButton(model.titleId, "", "", viewModel.storyPrice.value?.getValue() ?: "")
                }

                is BulkBuyingVolumeFragment -> {
                    val model = viewModel.contentList.first() as PurchasableVolumeModel
                    FirebaseEventPurchaseDialog.tapPurchaseButton(model.titleId, "", "", viewModel.volumePrice.value?.getValue() ?: "")
                }

                is TabPageVolumeListFragment, is TitleVolumeListFragment, is EpubCheckFragment -> {
                    val model = viewModel.contentList.first() as PurchasableVolumeModel
                    FirebaseEventPurchaseDialog.tapPurchaseButton(model.titleId, "", model.volume.volumeNo, model.volume.price.toString())
                }

                else -> {}
            }
            // The purchase runs in viewModelScope. Success goes to onPaidComplete and a coin
            // shortfall to onRequiredCoin; errors surface through the errorCode or exception
            // observers.
            viewModel.viewModelScope.launch {
                viewModel.purchase(onPaidComplete, onRequiredCoin, onRequiredLogin, onPriceDataUpdate)
            }
        }

        // NOTE: ミッションを参加していると返ってきたときの処理
        viewModel.missionEventJoinedFlg.observe(lifecycleOwnerInstance!!) { joined ->
            binding.missionButton.visibility = if (joined) View.VISIBLE else View.GONE
            // The listener is set again on each emission, but it can only be tapped while joined
            // is true and the button is visible.
            binding.missionButton.setOnClickListener { showMissionDialog() }
        }

        // NOTE: ローディングフラグでダイアログの表示非表示を切り替える
        viewModel.isLoading.observe(lifecycleOwnerInstance!!) { isLoading ->
            setLoadingDialog(isLoading)
        }

        // NOTE: キャンセルを押した場合
        binding.cancelButton.setOnClickListener {
            // Mirrors the purchase analytics but logs no price.
            when (fromFragment) {
                is BulkBuyingRentalStoryFragment, is BulkBuyingStoryFragment -> {
                    val model = viewModel.contentList.first() as PurchasableStoryModel
                    FirebaseEventPurchaseDialog.tapCancelButton(model.titleId, "", "")

                }
                is BulkBuyingVolumeFragment -> {
                    val model = viewModel.contentList.first() as PurchasableVolumeModel
                    FirebaseEventPurchaseDialog.tapCancelButton(model.titleId, "", "")
                }

                is TabPageVolumeListFragment, is TitleVolumeListFragment, is EpubCheckFragment -> {
                    val model = viewModel.contentList.first() as PurchasableVolumeModel
                    FirebaseEventPurchaseDialog.tapCancelButton(model.titleId, "", model.volume.volumeNo)
                }
                else -> {}
            }
            // Closing first means onCloseCallback(CANCEL) fires before
            // onAllDialogCloseCallback(NONE).
            closeDialog()
            onAllDialogCloseCallback.invoke(DialogCloseState.NONE)
        }

        // NOTE: キャンセルされたときに閉じる
        dialog.setOnCancelListener {
            // Covers the back button and other cancels with the same order as the cancel button.
            closeDialog()
            onAllDialogCloseCallback.invoke(DialogCloseState.NONE)
        }
    }

    // NOTE: コールバック登録
    fun setOnCloseCallback(callback: ((state: DialogCloseState) -> Unit)): PurchaseContentDialog {
        // Returns this so it can be chained after getInstance. The value resets with a new
        // instance after every close.
        this.onCloseCallback = callback
        return this
    }

    // NOTE: コールバック登録
    fun setOnAllDialogCloseCallback(callback: ((state: DialogCloseState) -> Unit)): PurchaseContentDialog {
        this.onAllDialogCloseCallback = callback
        return this
    }

    // NOTE: ミッションダイアログ表示関連
    internal fun showMissionDialog() {
        // Registers this object so a mission deep link closes the dialog and closing the mission
        // dialog refreshes the coin count.
        MissionDeepLinkCallback.callback = this
        MissionCloseCallback.callback = this
        val dialog = MissionDialogFragment.getInstance()
        val bundle = Bundle().apply {
            putSerializable("userFlow", UserFlow.PURCHASE_DIALOG)
            putBoolean("notDispCheckbox", false)
        }
        // The mission dialog comes from getInstance and may be shared, so any earlier bundle is
        // replaced before showing.
        dialog.arguments = null
        dialog.arguments = bundle
        // Shown only when the purchase dialog was opened from a fragment; otherwise the tap does
        // nothing.
        fromFragment?.childFragmentManager?.let {
            dialog.show(it, "MissionDialogFragment")
        }
    }

    // NOTE: MissionDeepLinkListenerのメソッド
    override fun onMissionDeepLink() {
        closeDialog()
    }

    // NOTE: MissionCloseListenerのメソッド
    override fun onMissionClose() {
        // Loading is shown while coins are refetched. The userCoinTotal observer updates the
        // count, and the isLoading observer hides loading.
        setLoadingDialog(true)
        // NOTE: ミッションダイアログからの戻りなのでgetPossessedCoinsを呼ぶ
        viewModel.getPossessedCoins()
    }

    // NOTE: ローディングダイアログの表示切り替え
    internal fun setLoadingDialog(isShown: Boolean) {
        // The loading dialog is opened only if it is not already showing, so repeated true calls
        // do not stack it.
        val loadingDialog = LoadingProgressBarDialog.getInstance()
        if (isShown) {
            if (!loadingDialog.isShown()) {
                loadingDialog.openDialog(context)
                loadingDialog.show()
            }
        } else {
            // Hiding loading is also what first shows the purchase dialog after prices load. After
            // closeDialog clears isOpened, a late false only hides loading.
            if (isOpened) {
                dialog.show()
            }
            loadingDialog.hide()
        }
    }

    // NOTE: 購入確認ダイアログを閉じる
    internal fun closeDialog() {
        // Every close path, whether completed purchase, login, error, mission deep link or cancel,
        // ends here. It dismisses, clears the flag, drops the shared instance and then reports
        // CANCEL.
        dialog.dismiss()
        isOpened = false
        instance = null
        onCloseCallback.invoke(DialogCloseState.CANCEL)
    }
}
