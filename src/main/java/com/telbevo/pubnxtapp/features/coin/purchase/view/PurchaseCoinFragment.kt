/*
 * Shows the user's coin balance and the list of coin products, and starts a Google Play purchase
 * for the chosen product. Each load method first registers LiveData observers on the view
 * lifecycle and then asks PurchaseCoinViewModel to load, so every result lands in the binding. A
 * purchase begins only after the view model's check result says the granted coins stay within the
 * maximum. When a purchase is consumed, or the user pulls to refresh, the balance and the product
 * list are loaded again.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TutorialType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinListBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.coin.purchase.viewmodel.PurchaseCoinViewModel
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.googleplay.billing.listener.ConsumedPurchaseCallback
import com.telbevo.pubnxtapp.features.googleplay.billing.listener.IConsumedPurchaseListener
import com.telbevo.pubnxtapp.features.googleplay.billing.manager.BillingManager
import com.telbevo.pubnxtapp.features.offerwall.view.OfferWallActivity
import com.telbevo.pubnxtapp.features.tos.view.DetailActivity
import com.telbevo.pubnxtapp.features.tutorial.view.TutorialActivity
import com.telbevo.pubnxtapp.util.CustomActionLinkMovementMethod
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking

/**
 * Implements IConsumedPurchaseListener so that, once registered with ConsumedPurchaseCallback, it
 * hears about consumed purchases through onConsumedPurchase.
 */
@AndroidEntryPoint(Fragment::class)
class PurchaseCoinFragment : Hilt_PurchaseCoinFragment(), IConsumedPurchaseListener {
    // ViewModel
    private val viewModel: PurchaseCoinViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws an uninitialized-property error.
     */
    private lateinit var _binding: FragmentPurchaseCoinListBinding

    /**
     * Each access returns whatever _binding currently holds. So it must not be read before
     * _binding is assigned.
     */
    private val binding get() = _binding

    // ローディング中フラグ
    private var isServerLoading = false

    // OfferWallから戻ってきた時の処理
    private val offerWallActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            // 画面の再表示のイベントを通知
            AnalyticsManager.screenViewEvent(
                ScreenClass.COIN_PURCHASE,
            )
        }

    /**
     * Order matters here: the binding is inflated first, because every later step and observer
     * reads it.
     */
    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // View作成
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_purchase_coin_list,
                container, false,
            )

        // ヘッダー設定
        centeringHeaderSet(
            getString(R.string.buy_coin),
            true,
        )

        // Registers this fragment so that onConsumedPurchase runs after a purchase is consumed.
        ConsumedPurchaseCallback.callback = this

        // ユーザーのコイン読み込み
        loadUserCoin()

        // RecyclerViewにAdapterをセット
        val adapter =
            PurchaseCoinListAdapter(listOf(), requireActivity(), viewModel)
        // The adapter starts with an empty list and is filled when getProductItem emits in
        // loadPurchaseItemList.
        _binding.list.adapter = adapter
        _binding.list.layoutManager =
            LinearLayoutManager(
                context,
            )

        // Uses the registered launcher, so returning from the offer wall sends the screen view
        // event again.
        adapter.setOnClickFreeCoinListener {
            // 無料コインの取得画面に遷移
            OfferWallActivity.launchActivityForResult(
                requireContext(),
                offerWallActivityForResult,
                OfferWallActivity.FromScreenType.COIN_PURCHASE,
            )
        }

        // 購入アイテム一覧を取得
        loadPurchaseItemList(adapter)

        // 購入時の注意点のリンクをクリックした時のタッチイベント
        binding.purchaseAttentionNoteTextView.movementMethod =
            CustomActionLinkMovementMethod(
                CustomActionLinkMovementMethod.OnClickLinkListener {
                    // Passes page number 2 under the "tos_page_number" extra when the attention
                    // note link is tapped.
                    val detailIntent =
                        Intent(
                            activity,
                            DetailActivity::class.java,
                        )
                    detailIntent.putExtra(
                        "tos_page_number",
                        2,
                    )
                    activity?.startActivity(detailIntent)
                },
            )

        // チュートリアルの画面表示
        if (!PreferenceManager.getDefaultSharedPreferences(
                requireActivity().applicationContext,
            ).getBoolean(
                "tutorial_coin",
                false,
            )
        ) {
            // Reached only when "tutorial_coin" is false or absent, since the read defaults to
            // false.
            val intent =
                Intent(activity, TutorialActivity::class.java)
            intent.putExtra(
                "tutorial_type", TutorialType.COIN.value,
            )
            TutorialActivity.startActivity(activity, intent)
            // Applied right after the start request, so the tutorial opens with the open_enter and
            // open_exit animations.
            activity?.overridePendingTransition(
                R.anim.open_enter,
                R.anim.open_exit,
            )
        }

        // 画面の引っ張って更新処理
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Google Playから購入アイテム取得
            viewModel.queryPurchasesAsync()

            // Adapterの内容を更新
            loadPurchaseItemList(adapter)
        }

        // 引っ張って更新完了イベント
        viewModel.isCompleteQueryPurchases
            .observe(
                viewLifecycleOwner,
            ) { event ->
                event.handle {
                    // A true value means the query finished and the balance should be reloaded.
                    // Either way the refresh spinner is stopped on the next line.
                    if (it) {
                        // 購入完了後コインを取得
                        loadUserCoin()
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }

        // billingLaunchFlow is called inside runBlocking, so the observer waits for it to return
        // before it finishes. When availableFlg is false, only the max-coin error dialog is shown.
        viewModel.purchaseCoinCheckResult
            .observe(
                viewLifecycleOwner,
            ) { event ->
                event.handle {
                    // コイン付与数が最大以下か判断
                    if (it.availableFlg) {
                        // 最大以下の場合は購入処理実行
                        runBlocking {
                            BillingManager.billingLaunchFlow(
                                requireActivity(), it.productId,
                            )
                        }
                    } else {
                        // 最大を超えている場合はエラー表示
                        ErrorMessageDialog
                            .show(
                                requireContext(),
                                requireContext().getString(R.string.max_coin_reach),
                            )
                    }
                }
            }

        // Returns the root of the same binding that all the observers above write to.
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 画面のイベントを通知
        AnalyticsManager.screenViewEvent(
            ScreenClass.COIN_PURCHASE,
        )
    }

    /**
     * Reloads the balance and the product list. The observers registered earlier push the results
     * into the views and the adapter.
     */
    override fun onConsumedPurchase() {
        // 購入完了後コインを取得
        loadUserCoin()
        // アイテム一覧を取得
        viewModel.loadPurchaseCoinList()
    }

    /**
     * ユーザーのコインを表示します。
     */
    private fun loadUserCoin() {
        // ユーザーのコインが変更された時
        viewModel.coins.observe(
            viewLifecycleOwner,
        ) {
            // The !! operators throw if totalCoins, paidCoins or freeCoins is null.
            binding.possessedCoinsValueText.text =
                it.totalCoins!!.numberFormat()
            binding.paidCoinsValueText.text =
                it.paidCoins!!.numberFormat()
            binding.freeCoinsValueText.text =
                it.freeCoins!!.numberFormat()
        }

        // エラーコードが変更された時
        viewModel.errorCode.observe(
            viewLifecycleOwner,
        ) {
            // エラーをチェックし、画面遷移を担う。
            val bladeApiResultHandler =
                BladeApiResultHandler(requireContext())
            // it!! throws if the error code LiveData emits null. The handler's callback chooses
            // between logging out and popping back, with logout checked first.
            bladeApiResultHandler.handle(it!!) { resultType ->
                if (resultType.shouldLogout) {
                    // ログアウト処理
                    UserUtil.logout(
                        requireContext(),
                    )
                } else if (resultType.shouldPopBackStack) {
                    // 前の画面へ戻る
                    findNavController().popBackStack()
                }
            }
            // エラーメッセージクリア
            viewModel.errorCode.value?.message = ""
            // Clearing the fields on the current value changes the object in place without setting
            // the LiveData, so observers are not notified again.
            viewModel.errorCode.value?.code = ""
        }

        // Called after the observers are attached so the emission is caught. Each call to
        // loadUserCoin adds another pair of observers on viewLifecycleOwner.
        viewModel.loadUserCoin()
    }

    /**
     * 購入するコインの一覧を表示します。
     */
    private fun loadPurchaseItemList(adapter: PurchaseCoinListAdapter) {
        // Each call adds another observer for the same adapter; this happens in onCreateView and
        // on every pull to refresh.
        viewModel.productItem
            .observe(
                viewLifecycleOwner,
            ) {
                adapter.dataUpdate(it!!)
                // Reset whenever a product list arrives, whether or not it is empty.
                isServerLoading = false
                // 一覧が0件の場合、テキストを表示
                if (it.isEmpty()) {
                    // An empty list hides the RecyclerView and shows textView instead. Any other
                    // size reverses this.
                    binding.list.visibility = View.GONE
                    binding.textView.visibility = View.VISIBLE
                } else {
                    binding.list.visibility = View.VISIBLE
                    binding.textView.visibility = View.GONE
                }
            }

        // 一覧を取得
        viewModel.loadPurchaseCoinList()
    }
}
