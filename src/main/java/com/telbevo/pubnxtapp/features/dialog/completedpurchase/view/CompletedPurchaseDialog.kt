/*
 * Shows a one-time modal after a purchase or rental, with the user's coin balances and two
 * actions: read now, or read later. A caller gets the shared instance from getInstance, may chain
 * the two callback setters, then calls openDialog, which builds the view and hands off to
 * createDialog. Every close path dismisses the dialog, clears isOpened and drops the shared
 * instance, so the next getInstance call builds a fresh dialog with a fresh view model.
 */
package com.telbevo.pubnxtapp.features.dialog.completedpurchase.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogCompletedPurchaseBinding
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingRentalStoryFragment
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingStoryFragment
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingVolumeFragment
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel.CompletedPurchaseViewModel
import com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel.CompletedPurchaseViewModelModule
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// 購入完了ダイアログ
class CompletedPurchaseDialog private constructor() {
    /**
     * Decides whether coin updates are observed and whether the read-now button is shown.
     */
    private var fromFragment: Fragment? = null
    private var fromActivity: AppCompatActivity? = null
    private var possessedCoins: PossessedCoinsModel? = null

    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var binding: DialogCompletedPurchaseBinding
    private lateinit var dialog: AlertDialog
    private var contentList: List<IPurchasableContent>? = null
    private var onCloseCallback: ((DialogCloseState) -> Unit) = {}
    private var onAllDialogCloseCallback: ((DialogCloseState) -> Unit) = {}

    /**
     * Set by openDialog and cleared by every close path, so a second openDialog call while the
     * dialog is showing does nothing.
     */
    private var isOpened = false

    /**
     * Created once per instance; because closing nulls the shared instance, each new opening after
     * a close gets a new view model.
     */
    internal val viewModel: CompletedPurchaseViewModel =
        CompletedPurchaseViewModelModule().provideCompletedPurchaseViewModel()

    companion object {
        private var instance: CompletedPurchaseDialog? = null

        // Double-checked creation: the lock is taken only while no instance exists, and the inner
        // check stops two threads from both creating one.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: CompletedPurchaseDialog().also { instance = it }
            }
    }

    fun openDialog(
        context: Context,
        possessedCoins: PossessedCoinsModel,
        contentList: List<IPurchasableContent>,
        fromFragment: Fragment? = null,
        fromActivity: AppCompatActivity? = null,
        fromRental: Boolean? = false
    ) {
        if (isOpened) {
            return
        }
        isOpened = true
        this.fromActivity = fromActivity
        this.possessedCoins = possessedCoins
        this.fromFragment = fromFragment
        // The builder and binding are rebuilt on every opening, so views from an earlier dialog
        // are never reused.
        builder = MaterialAlertDialogBuilder(
            context,
            R.style.MaterialAlertDialog_Rounded
        )
        binding = DialogCompletedPurchaseBinding.inflate(LayoutInflater.from(context), null, false)
        this.contentList = contentList
        createDialog(fromRental = fromRental)
    }

    private fun createDialog(fromRental: Boolean?) {
        FirebaseCrashlyticsManager.logFirebase("購入完了ダイアログ表示")
        dialog = builder.setView(binding.root).show()
        dialog.window?.setDimAmount(0.75f)
        dialog.setCanceledOnTouchOutside(false)
        // Outside touches cannot dismiss the dialog, so this covers the other cancel paths, such
        // as the back button, and reports them as read-later.
        dialog.setOnCancelListener {
            isOpened = false
            instance = null
            onCloseCallback(
                DialogCloseState.PURCHASE_AND_READ_LATER
            )
            onAllDialogCloseCallback(
                DialogCloseState.PURCHASE_AND_READ_LATER
            )
        }
        // The parameter is nullable; only an explicit true swaps in the rental text, while null or
        // false keeps the layout's default text.
        if (fromRental == true) {
            binding.purchaseCompleteText.text = "レンタルが完了しました！"
        }
        // Only a fragment caller supplies a lifecycle owner, so an opening from an activity alone
        // never fills in the coin texts.
        fromFragment?.viewLifecycleOwner?.let { owner ->
            viewModel.apply {
                userCoinTotal.observe(owner) { coin ->
                    binding.apply {
                        coinsTotalValueText.text = coin.createPossessedCoinsTotalText()
                        freeCoinsValueText.text = coin.createPossessedFreeCoinsText()
                        paidCoinsValueText.text = coin.createPossessedPaidCoinsText()
                    }
                    // The user's volumes are refreshed after every coin value that is delivered,
                    // not just the first one.
                    viewModel.updateUserVolume()
                }
            }

        }
        viewModel.loadUserCoin()


        // "今すぐ読む"ボタン (まとめ買い画面からの場合は非表示)
        if (fromFragment is BulkBuyingStoryFragment || fromFragment is BulkBuyingRentalStoryFragment || fromFragment is BulkBuyingVolumeFragment) {
            binding.openContentButton.visibility = View.GONE
        } else {
            binding.openContentButton.setOnClickListener {
                FirebaseCrashlyticsManager.logFirebase("購入完了ダイアログ：「今すぐ読む」タップ")
                // Both callbacks run before closeDialog, so while they run the dialog is still
                // showing and isOpened is still true.
                onCloseCallback(DialogCloseState.PURCHASE)
                onAllDialogCloseCallback(DialogCloseState.PURCHASE)
                closeDialog()
            }
        }


        // "あとで読む"ボタン
        binding.laterButton.setOnClickListener {
            FirebaseCrashlyticsManager.logFirebase("購入完了ダイアログ：「あとで読む」タップ")
            // Here the dialog is dismissed and its state reset before the callbacks run, which is
            // the reverse of the read-now order.
            dialog.dismiss()
            isOpened = false
            instance = null
            onCloseCallback(
                DialogCloseState.PURCHASE_AND_READ_LATER
            )
            onAllDialogCloseCallback(
                DialogCloseState.PURCHASE_AND_READ_LATER
            )
        }
    }

    /**
     * Returns this so the setters can be chained before openDialog; until a callback is set, the
     * default does nothing.
     */
    fun setOnCloseCallback(callback: (DialogCloseState) -> Unit): CompletedPurchaseDialog {
        this.onCloseCallback = callback
        return this
    }

    fun setOnAllDialogCloseCallback(callback: (DialogCloseState) -> Unit): CompletedPurchaseDialog {
        this.onAllDialogCloseCallback = callback
        return this
    }

    /**
     * Clearing instance means later getInstance calls never return this object again.
     */
    private fun closeDialog() {
        dialog.dismiss()
        isOpened = false
        instance = null
    }
}
