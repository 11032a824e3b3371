/*
 * Shows a full-screen dialog for when the user lacks coins for a piece of content, offering coin
 * products to buy. Callers get the shared object from getInstance and may chain
 * setOnCloseCallback. openDialog then stores the context and activity and builds a fresh binding
 * and view model. createDialog shows the window, registers LiveData observers and asks the view
 * model for product and coin data. A tapped product goes through a coin-limit check before billing
 * starts. closeDialog and onConsumedPurchase both dismiss the dialog, clear the shared instance
 * and report CANCEL or PURCHASE to the close callback.
 */
package com.telbevo.pubnxtapp.features.dialog.coinrequired.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.databinding.DialogCoinRequiredBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.googleplay.billing.listener.ConsumedPurchaseCallback
import com.telbevo.pubnxtapp.features.googleplay.billing.listener.IConsumedPurchaseListener
import com.telbevo.pubnxtapp.features.googleplay.billing.manager.BillingManager
import com.telbevo.pubnxtapp.features.dialog.coinrequired.viewmodel.CoinRequiredViewModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.tos.view.DetailActivity
import com.telbevo.pubnxtapp.util.CustomActionLinkMovementMethod
import com.telbevo.pubnxtapp.util.isAlertDialogShowing
import com.telbevo.pubnxtapp.util.UserUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * 不足コインダイアログ
 * */
@Singleton
class CoinRequiredDialog private constructor(): IConsumedPurchaseListener {
    /**
     * Observers are registered only when this is non-null; without it no products, coin counts or
     * purchase results are shown.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogCoinRequiredBinding
    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var viewModel: CoinRequiredViewModel
    lateinit var activity: AppCompatActivity
    private lateinit var context: Context
    /**
     * A no-op by default, so closing works even if setOnCloseCallback was never called.
     */
    private var onCloseCallback: (DialogCloseState) -> Unit = { }

    companion object {
        private var instance: CoinRequiredDialog? = null

        /**
         * Double-checked creation: the outer check skips locking once an instance exists, and the
         * inner check stops two threads from both creating one.
         */
        fun getInstance(): CoinRequiredDialog{
            return instance ?: synchronized(this) {
                instance ?: CoinRequiredDialog().also { instance = it }
            }
        }
    }

    fun openDialog(
        context: Context,
        contentValue: Int,
        paymentResult: PurchaseResultModel?,
        activity: AppCompatActivity,
        viewLifecycleOwner: LifecycleOwner?
    ){
        // Opening again while the dialog is visible is ignored. The isInitialized check is needed
        // because dialog is unset before the first open.
        if (::dialog.isInitialized && isAlertDialogShowing(dialog)) {
            return
        }
        this.context = context
        this.activity = activity
        // Initializer
        builder = MaterialAlertDialogBuilder(context)
        binding = DialogCoinRequiredBinding.inflate(LayoutInflater.from(context), null, false)
        // A new view model per open, so results from an earlier open are not carried over.
        viewModel = CoinRequiredViewModel(contentValue, paymentResult)
        lifecycleOwner = viewLifecycleOwner

        createDialog()
    }

    private fun createDialog(){
        FirebaseCrashlyticsManager.logFirebase("コイン不足ダイアログ表示")
        // Dialog
        dialog = builder.setView(binding.root).show()

        // Background and full-screen size are applied to the window after show() has created it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.rgb(229, 229, 229)))

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Routes the consumed-purchase notification to this instance's onConsumedPurchase.
        ConsumedPurchaseCallback.callback = this

        // Adapter
        val adapter = CoinRequiredProductAdapter(emptyList(), activity, viewModel)

        if (lifecycleOwner != null) {
            // コイン商品一覧
            viewModel.productItem.observe(lifecycleOwner as LifecycleOwner) {
                // toMutableList copies the list, so the removals below leave the LiveData value
                // untouched.
                val productItems = it.toMutableList()

                // 先頭の商品を除く
                productItems.remove(productItems.first())

                // If only one product arrived, nothing is left to highlight and the observer stops
                // here.
                if (productItems.isEmpty()) {
                    return@observe
                }

                // 購入用コイン取得
                val pickupCoinProduct = productItems.first()
                // The original second product becomes the pickup product; for example, [A, B, C,
                // D] drops A, shows B here and gives C and D to the list.
                binding.pickupCoinValueText.text = pickupCoinProduct.displayProductName
                binding.discountValueText.text = pickupCoinProduct.disCount.toInt().numberFormat()
                binding.pickupCoinPriceText.text = pickupCoinProduct.price

                binding.pickupCoinPurchaseButton.setOnClickListener {
                    // Taps are ignored while a coin check is still running, so checks are not
                    // doubled.
                    if (viewModel.isCoinChecking) return@setOnClickListener

                    // productName is read as the coin amount; a non-numeric name makes the tap do
                    // nothing.
                    val maxCoin = pickupCoinProduct.productName.toIntOrNull()
                    if (maxCoin != null) {
                        viewModel.getPurchaseCoinCheck(maxCoin, pickupCoinProduct.productId)
                    }
                }

                binding.purchaseAttentionNoteTextView
                    .movementMethod = CustomActionLinkMovementMethod {
                    val intent = Intent(activity, DetailActivity::class.java)
                    // 規約の2ページ目を表示
                    intent.putExtra("tos_page_number", 2)
                    context.startActivity(intent)
                }

                // The discount row is hidden when the discount truncates to zero, for example 0.4
                // becomes 0.
                if (pickupCoinProduct.disCount.toInt() == 0) {
                    binding.discountViewGroup.visibility = View.GONE
                }

                // Removes the pickup product so the list below only holds the rest.
                productItems.remove(productItems.first())
                adapter.dataUpdate(productItems)
            }

            // ユーザ情報
            viewModel.coins.observe(lifecycleOwner as LifecycleOwner) {
                // The coin counts must be non-null; a null throws here.
                binding.possessedCoinsValueText.text = it.totalCoins!!.numberFormat()
                binding.paidCoinsValueText.text = it.paidCoins!!.numberFormat()
                binding.freeCoinsValueText.text = it.freeCoins!!.numberFormat()

                // 不足コインの計算
                val requiredCoins = viewModel.contentValue - it.totalCoins!!
                // For example, a content price of 500 and 320 coins held shows 180.
                binding.requiredCoinValueText.text = requiredCoins.numberFormat()
            }

            // 購入確認
            viewModel.purchaseCoinCheckResult.observe(lifecycleOwner as LifecycleOwner) {
                // 購入可能
                if (it.availableFlg) {
                    // runBlocking waits for the billing launch before the observer returns.
                    runBlocking {
                        BillingManager.billingLaunchFlow(activity, it.productId)
                    }
                    // 購入不可能
                } else {
                    // コイン保持上限のダイアログ表示
                    ErrorMessageDialog.show(
                        context,
                        context.getString(R.string.max_coin_reach)
                    )
                }
            }

            // 購入エラー
            viewModel.exception.observe(lifecycleOwner as LifecycleOwner){
                // The error goes to the API error handler, which may log the user out, and the
                // dialog then closes as CANCEL.
                BladeApiErrorHandler(activity).handle(it!!) { resultType ->
                    if (resultType.shouldLogout) UserUtil.logout(activity)
                }
                closeDialog()
            }
        }

        // Requested after the observers are registered, so the results reach them.
        viewModel.getContents()

        binding.contentPriceValueText.text = viewModel.contentValue.numberFormat()
        // The adapter starts empty and is filled by the product observer.
        binding.othersCoinProductList.adapter = adapter
        binding.othersCoinProductList.layoutManager = LinearLayoutManager(context)

        binding.closeButton.setOnClickListener {
            closeDialog()
        }

        // Back-press and outside-touch cancels use the same close path, so the callback still
        // fires.
        dialog.setOnCancelListener{
            // ダイアログキャンセル
            closeDialog()
        }
    }

    /**
     * Called through ConsumedPurchaseCallback once a purchase has been consumed.
     */
    override fun onConsumedPurchase() {
        dialog.dismiss()
        instance = null
        onCloseCallback.invoke(DialogCloseState.PURCHASE)
    }

    /**
     * Returns this so it can be chained between getInstance and openDialog.
     */
    fun setOnCloseCallback(callback: (DialogCloseState) -> Unit): CoinRequiredDialog {
        onCloseCallback = callback
        return this
    }

    /**
     * Clearing instance makes the next getInstance build a new dialog object.
     */
    private fun closeDialog(){
        dialog.dismiss()
        instance = null
        onCloseCallback.invoke(DialogCloseState.CANCEL)
    }
}
