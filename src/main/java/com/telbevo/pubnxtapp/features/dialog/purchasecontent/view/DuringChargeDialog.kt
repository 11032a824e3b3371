/*
 * Shows a confirmation dialog for buying or renting one story with coins. A single shared instance
 * keeps the caller's activity, fragment and lifecycle owner between calls. openDialog stores the
 * caller and the content, asks the view model for the coin balance and builds the view. The
 * buttons launch view-model coroutines that receive this object and report back through the
 * internal callback properties, which open follow-up dialogs such as the completed-purchase or
 * coin-required dialog. LiveData observers drive the loading spinner, error handling and coin
 * refresh, and closeDialog dismisses the dialog and drops the shared instance.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.DispType
import com.telbevo.pubnxtapp.common.enums.UserFlow
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventPurchaseDialog
import com.telbevo.pubnxtapp.features.dialog.coinrequired.view.CoinRequiredDialog
import com.telbevo.pubnxtapp.features.dialog.completedpurchase.view.CompletedPurchaseDialog
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseCallback
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseListener
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionDeepLinkCallback
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionDeepLinkListener
import com.telbevo.pubnxtapp.features.dialog.mission.view.MissionDialogFragment
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.IncompletePurchaseDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class DuringChargeDialog private constructor() : MissionDeepLinkListener, MissionCloseListener {
    companion object {
        /**
         * Shared instance. closeDialog sets it back to null, so the first getInstance after a
         * close builds a new object with unset lateinit fields and a new view model.
         */
        private var instance: DuringChargeDialog? = null

        fun getInstance(): DuringChargeDialog {
            // The instance is read first without the lock, then checked again inside synchronized
            // on the companion, so two callers racing on a null instance create only one object.
            return instance ?: synchronized(this) {
                instance ?: DuringChargeDialog().also { instance = it }
            }
        }
    }

    /**
     * Set from the fragment in openDialog, so any member that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    private lateinit var binding: DialogPurchaseContentsBinding
    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    internal lateinit var adType: RewardedVideoManager.AdType
    /**
     * Created with this object and living as long as it does; it holds the content list, coin
     * totals and the LiveData observed in createDialog.
     */
    internal val viewModel = DuringChargeViewModel(PurchaseRepository())
    /**
     * Blocks a second openDialog while one is showing, and lets setLoadingDialog(false) show the
     * dialog only while it is open.
     */
    private var isOpened: Boolean = false
    private var fromFragment: Fragment? = null
    private var fromActivity: AppCompatActivity? = null
    /**
     * Called with CANCEL by every closeDialog, whatever the outcome was.
     */
    private var onCloseCallback: ((DialogCloseState) -> Unit) = {}
    internal var onAllDialogCloseCallback: ((DialogCloseState) -> Unit) = {}
    internal var onRewardedCallback: ((MovieCmCompleteModel) -> Unit) = {}
    /**
     * Computed once, on first access; if adType is unset or the activity is invalid at that
     * moment, the null result is kept for the life of this object.
     */
    internal val rewardedVideoManager by lazy {
        if (!this::adType.isInitialized) return@lazy null
        if (fromActivity.isInvalid()) return@lazy null
        RewardedVideoManager(fromActivity!!, adType)
    }
    /**
     * Owner for every observer registered in createDialog, which force-unwraps it, so openDialog
     * must set it first.
     */
    private var lifecycleOwnerInstance: LifecycleOwner? = null

    fun openDialog(
        fromActivity: Activity,
        fromFragment: Fragment,
        lifecycleOwner: LifecycleOwner,
        content: IPurchasableContent,
        adType: RewardedVideoManager.AdType
    ) {
        // Returning early on a double open avoids rebuilding the view and registering the
        // observers twice.
        if (isOpened) return

        isOpened = true
        context = fromFragment.requireContext()
        // Wrapped as a one-element list; createDialog casts its first item to
        // PurchasableStoryModel, so other content types throw ClassCastException.
        viewModel.contentList = listOf(content)
        this.fromFragment = fromFragment
        // An activity that is not an AppCompatActivity is stored as null, but the coin-required
        // callbacks force-unwrap this field.
        this.fromActivity = fromActivity as? AppCompatActivity
        lifecycleOwnerInstance = lifecycleOwner
        this.adType = adType

        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        binding = DialogPurchaseContentsBinding.inflate(LayoutInflater.from(context), null, false)

        // The coin fetch starts before the observers exist; LiveData hands its latest value to
        // observers added later in createDialog.
        viewModel.getPossessedCoins()
        createDialog()
    }

    /**
     * ダイアログ展開後イベント
     */
    internal var onPaidComplete: (() -> Unit) = {
        CompletedPurchaseDialog.getInstance()
            .setOnAllDialogCloseCallback(PaidCompleteCloseHandler(this))
            .openDialog(
                context,
                viewModel.possessedCoins,
                viewModel.contentList,
                fromFragment,
                fromActivity
            )
        closeDialog()
    }

    /**
     * Same as the purchase path, except that true is passed to the completed dialog; the next
     * dialog opens before closeDialog runs, so onCloseCallback fires after it is shown.
     */
    internal var onPaidRentalComplete: (() -> Unit) = {
        CompletedPurchaseDialog.getInstance()
            .setOnAllDialogCloseCallback(PaidRentalCompleteCloseHandler(this))
            .openDialog(
                context,
                viewModel.possessedCoins,
                viewModel.contentList,
                fromFragment,
                fromActivity,
                true
            )
        closeDialog()
    }

    /**
     * Opens the coin-required dialog with the purchase total and the server result and leaves this
     * dialog open; what happens on its close comes from requiredCoinCloseCallback.
     */
    internal var onRequiredCoin: (PurchaseResultModel) -> Unit = {
        val coinRequiredDialog = CoinRequiredDialog.getInstance()
        coinRequiredDialog.openDialog(
            context,
            viewModel.totalValue,
            it,
            fromActivity!!,
            lifecycleOwnerInstance
        )
        coinRequiredDialog.setOnCloseCallback(RequiredCoinCloseHandler(this))
    }

    /**
     * Rental counterpart of onRequiredCoin, passing rentalTotalValue instead of totalValue.
     */
    internal var onRequiredCoinForRental: (PurchaseResultModel) -> Unit = {
        val coinRequiredDialog = CoinRequiredDialog.getInstance()
        coinRequiredDialog.openDialog(
            context,
            viewModel.rentalTotalValue,
            it,
            fromActivity!!,
            lifecycleOwnerInstance
        )
        coinRequiredDialog.setOnCloseCallback(RequiredCoinForRentalCloseHandler(this))
    }

    /**
     * The caller's all-close callback gets REQUIRE_LOGIN first, and then closeDialog reports
     * CANCEL to onCloseCallback.
     */
    internal var onRequiredLogin: () -> Unit = {
        onAllDialogCloseCallback.invoke(DialogCloseState.REQUIRE_LOGIN)
        closeDialog()
    }

    /**
     * Shows the given message over this dialog without closing it; what follows is left to
     * PriceDataUpdateHandler.
     */
    internal var onPriceDataUpdate: (String) -> Unit = {
        ErrorMessageDialog.show(
            context,
            it,
            PriceDataUpdateHandler(this)
        )
    }

    /**
     * ダイアログ生成処理
     */
    private fun createDialog() {
        runCatching {
            dialog = builder.setView(binding.root).create()
        }.getOrThrow()

        // Dims the background to 75%. Outside taps don't cancel, but back can still cancel, and
        // that path reaches the cancel listener at the end.
        dialog.window?.setDimAmount(0.75f)
        dialog.setCanceledOnTouchOutside(false)
        // create() doesn't show the dialog; it first appears when setLoadingDialog(false) runs
        // while isOpened is true.
        setLoadingDialog(true)

        val binding = binding
        val model = viewModel.contentList.first() as PurchasableStoryModel
        val price = model.story.price
        // A null rental coin counts as 0, which hides the rental button below.
        val rentalPrice = model.story.rentalPrice.coin ?: 0
        // A story whose dispType equals CHARGE_FREE picks the during-charge wording in the when
        // below.
        val isFree = model.story.dispType == DispType.CHARGE_FREE.value
        // レンタルのみ(購入価格なし)の場合
        val hasRentalPrice = price == 0 && rentalPrice > 0

        // Each of the four cases picks one wording. Price 0 with rental 30 counts as rental-only,
        // but price 50 with rental 30 gets the single wording even though both buttons show.
        when {
            isFree && hasRentalPrice -> {
                binding.confirmationText.text =
                    context.resources.getString(R.string.during_charge_confirmation_rental)
            }
            isFree && !hasRentalPrice -> {
                binding.confirmationText.text =
                    context.resources.getString(R.string.during_charge_confirmation_single)
            }
            !isFree && hasRentalPrice -> {
                binding.confirmationText.text =
                    context.resources.getString(R.string.confirmation_rental)
            }
            !isFree && !hasRentalPrice -> {
                binding.confirmationText.text =
                    context.resources.getString(R.string.confirmation_single)
            }
        }

        // The label shows the view model's totalValue, while the button's visibility depends on
        // the story price.
        if (price > 0) {
            binding.purchaseButton.visibility = View.VISIBLE
            binding.purchaseButtonText.text =
                context.resources.getString(R.string.buy_with_coins, viewModel.totalValue)
            binding.purchaseButtonBackground.setSafeClickListener {
                // Checked on every tap; when offline the dialog closes and the incomplete-purchase
                // dialog opens with false, and no server call is made.
                if (NetworkStatusManager(context).isOffline) {
                    closeDialog()
                    IncompletePurchaseDialog.show(
                        context,
                        false
                    )
                    return@setSafeClickListener
                }

                // The analytics event gets an empty third argument and the price as a string.
                FirebaseEventPurchaseDialog.tapPurchaseButton(
                    model.titleId,
                    model.story.fileNo,
                    "",
                    model.story.price.toString()
                )
                // Runs in the view model's scope with this object passed in, so the block can call
                // the callback properties above.
                viewModel.viewModelScope.launch { PurchaseContentAction(viewModel, this@DuringChargeDialog)(this) }
            }
        } else {
            binding.purchaseButton.visibility = View.GONE
        }

        if (rentalPrice > 0) {
            binding.rentalButton.visibility = View.VISIBLE
            binding.rentalButtonCoin.text = rentalPrice.toString()
            // A null hour limit is shown as 0 hours.
            binding.rentalChargeText.text = "${model.story.rentalPrice.readHourLimit ?: 0}時間"
            binding.rentalButtonBackground.setSafeClickListener {
                if (NetworkStatusManager(context).isOffline) {
                    closeDialog()
                    IncompletePurchaseDialog.show(
                        context,
                        false
                    )
                    return@setSafeClickListener
                }

                FirebaseEventPurchaseDialog.tapRentalButton(
                    model.titleId,
                    model.story.fileNo,
                    model.story.price.toString()
                )
                viewModel.viewModelScope.launch { RentalContentAction(viewModel, this@DuringChargeDialog)(this) }
            }
        } else {
            binding.rentalButton.visibility = View.GONE
        }

        // A free story with no purchase or rental price shows both buttons again, overriding the
        // GONE set above, with "-" labels and the no-price launch blocks.
        if (isFree && price == 0 && rentalPrice == 0) {
            binding.purchaseButton.visibility = View.VISIBLE
            binding.purchaseButtonText.text =
                context.resources.getString(R.string.buy_with_coins_none, "-")
            binding.rentalButton.visibility = View.VISIBLE
            binding.rentalButtonCoin.text = "-"
            binding.purchaseButtonBackground.setSafeClickListener {
                if (NetworkStatusManager(context).isOffline) {
                    closeDialog()
                    IncompletePurchaseDialog.show(
                        context,
                        false
                    )
                    return@setSafeClickListener
                }

                viewModel.viewModelScope.launch { PurchaseContentRetryAction(viewModel, this@DuringChargeDialog)(this) }
            }
            binding.rentalButtonBackground.setSafeClickListener {
                if (NetworkStatusManager(context).isOffline) {
                    closeDialog()
                    IncompletePurchaseDialog.show(
                        context,
                        false
                    )
                    return@setSafeClickListener
                }

                viewModel.viewModelScope.launch { RentalContentRetryAction(viewModel, this@DuringChargeDialog)(this) }
            }
        }

        //コイン所持数再取得
        viewModel.userCoinTotal.observe(lifecycleOwnerInstance!!, PossessedCoinsUpdater(binding))

        // Each observer is tied to the caller's lifecycle owner, so LiveData removes it when that
        // owner is destroyed.
        viewModel.movieCmCheckTitle.observe(
            lifecycleOwnerInstance!!,
            MovieCmCheckEventHandler(
                binding,
                this,
                viewModel
            )
        )
        viewModel.missionEventJoinedFlg.observe(
            lifecycleOwnerInstance!!,
            MissionButtonVisibilityHandler(
                binding,
                this
            )
        )

        // Reserve results go to ShowRewardedAdAction together with the story model, and complete
        // results go to RewardedCompleteHandler.
        viewModel.movieCmReserveResult.observe(
            lifecycleOwnerInstance!!,
        ) { it.handle(ShowRewardedAdAction(this, model, viewModel)) }

        viewModel.movieCmCompleteResult.observe(
            lifecycleOwnerInstance!!,
        ) { it.handle(RewardedCompleteHandler(this)) }

        // A non-empty message hides the spinner. A login-required code goes only to
        // onRequiredLogin. Any other code goes to BladeApiResultHandler; if that throws, the
        // incomplete-purchase dialog opens with true, and the dialog closes either way.
        viewModel.errorCode.observe(lifecycleOwnerInstance!!) { errorCode ->
            if (errorCode.message.isNotEmpty()) {
                setLoadingDialog(false)
            }

            if (errorCode.code == BladeServerApiResultType.REQUIRED_LOGIN.code) {
                onRequiredLogin.invoke()
                // Clears the handled code and message on the stored object itself; changing fields
                // doesn't notify observers again.
                viewModel.errorCode.value?.message = ""
                viewModel.errorCode.value?.code = ""
                return@observe
            }

            try {
                val bladeApiResultHandler = BladeApiResultHandler(context)
                bladeApiResultHandler.handle(errorCode)
            } catch (_: Exception) {
                IncompletePurchaseDialog.show(
                    context,
                    true
                )
            } finally {
                closeDialog()
            }
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // A null value returns at once, so a cleared exception does nothing.
        viewModel.exception.observe(lifecycleOwnerInstance!!) {
            if (it == null) {
                return@observe
            }
            setLoadingDialog(false)
            BladeApiErrorHandler(context).handle(it)
            closeDialog()
            viewModel.clearException()
        }

        // False also shows this dialog, through setLoadingDialog.
        viewModel.isLoading.observe(lifecycleOwnerInstance!!) {
            setLoadingDialog(it)
        }

        // Logs the tap, closes (onCloseCallback gets CANCEL), then reports CANCEL to the all-close
        // callback.
        binding.cancelButton.setOnClickListener {
            FirebaseEventPurchaseDialog.tapCancelButton(
                model.titleId,
                model.story.fileNo,
                ""
            )
            closeDialog()
            onAllDialogCloseCallback.invoke(DialogCloseState.CANCEL)
        }

        // Back-press cancel runs the same close sequence as the cancel button, without the
        // analytics event.
        dialog.setOnCancelListener {
            closeDialog()
            onAllDialogCloseCallback.invoke(DialogCloseState.CANCEL)
        }
    }

    /**
     * Each setter returns this so that calls can be chained with openDialog.
     */
    fun setOnCloseCallback(callback: ((DialogCloseState) -> Unit)): DuringChargeDialog {
        this.onCloseCallback = callback
        return this
    }

    fun setOnAllDialogCloseCallback(callback: ((DialogCloseState) -> Unit)): DuringChargeDialog {
        this.onAllDialogCloseCallback = callback
        return this
    }

    fun setOnRewardedCallback(callback: ((MovieCmCompleteModel) -> Unit)): DuringChargeDialog {
        this.onRewardedCallback = callback
        return this
    }

    /**
     * ミッションダイアログ表示処理
     */
    internal fun showMissionDialog() {
        // Registers this object to get the mission dialog's deep-link and close events.
        MissionDeepLinkCallback.callback = this
        MissionCloseCallback.callback = this
        val missionDialogFragment = MissionDialogFragment.getInstance()
        // Passes the purchase-dialog user flow and the notDispCheckbox flag to the mission dialog.
        val bundle = Bundle().apply {
            putSerializable("userFlow", UserFlow.PURCHASE_DIALOG)
            putBoolean("notDispCheckbox", false)
        }
        missionDialogFragment.arguments = null
        missionDialogFragment.arguments = bundle
        // Shown only while a source fragment is held, through its child fragment manager.
        fromFragment?.childFragmentManager?.let { missionDialogFragment.show(it, "MissionDialogFragment") }
    }

    /**
     * ミッション画面からの遷移時処理
     */
    override fun onMissionDeepLink() {
        // Following a mission deep link closes this dialog.
        closeDialog()
    }

    override fun onMissionClose() {
        // Turns the spinner on and fetches the balance again; the coin observer then updates the
        // labels.
        setLoadingDialog(true)
        viewModel.getPossessedCoins()
    }

    /**
     * ぐるぐる設定
     */
    internal fun setLoadingDialog(isShown: Boolean) {
        // The spinner is a shared dialog, separate from this one.
        val instance = LoadingProgressBarDialog.getInstance()

        if (isShown) {
            // Opening only when it isn't shown stops a second spinner from stacking up on repeated
            // true calls.
            if (!instance.isShown()) {
                instance.openDialog(context)
                instance.show()
            }
        } else {
            // This is the only place where this dialog is shown, so every false call made while
            // open shows it.
            if (isOpened) {
                dialog.show()
            }
            instance.hide()
        }
    }

    /**
     * このダイアログを閉じる
     */
    internal fun closeDialog() {
        // After the dismiss, the shared instance is dropped, so getInstance then returns a new
        // object while callbacks already captured keep referring to this one.
        dialog.dismiss()
        isOpened = false
        lifecycleOwnerInstance?.let {
            viewModel.userCoinTotal.removeObservers(it)
            viewModel.movieCmCheckTitle.removeObservers(it)
            viewModel.missionEventJoinedFlg.removeObservers(it)
            viewModel.movieCmReserveResult.removeObservers(it)
            viewModel.movieCmCompleteResult.removeObservers(it)
            viewModel.errorCode.removeObservers(it)
            viewModel.exception.removeObservers(it)
        }
        instance = null
        onCloseCallback.invoke(DialogCloseState.CANCEL)
    }

}
