/*
 * Shows the coin purchase history as a paged list: the first page is requested when the view is
 * created, and more are appended when the user scrolls to the bottom. onCreateView inflates the
 * layout and builds the adapter, then wires the error and list observers, and only then asks the
 * view model for data. isServerLoading is shared by the scroll listener and the list observer. The
 * listener sets it when it requests a page, and the observer clears it when any data arrives, so
 * only one request runs at a time.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinsBinding
import com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel.PurchaseCoinsViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PurchaseCoinsFragment : Hilt_PurchaseCoinsFragment() {

    /**
     * This is assigned only in setupViews, so reading binding before onCreateView has run throws.
     */
    private lateinit var _binding: FragmentPurchaseCoinsBinding
    val binding: FragmentPurchaseCoinsBinding
        get() = _binding
    private val viewModel: PurchaseCoinsViewModel by viewModels()
    private var isServerLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupViews must run first, because both observers write into the binding's views and the
        // adapter it returns.
        val adapter = setupViews(inflater, container)
        setupObservers(adapter)
        viewModel.getPurchaseCoinsList()
        return binding.root
    }

    private fun setupViews(inflater: LayoutInflater, container: ViewGroup?): PurchaseCoinsAdapter {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_coins, container, false)
        val adapter = PurchaseCoinsAdapter(emptyList())
        binding.list.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@PurchaseCoinsFragment.context)
            addOnScrollListener(ListScrollListener())
        }
        return adapter
    }

    private fun setupObservers(adapter: PurchaseCoinsAdapter) {
        // BLADE API 関連のエラー処理
        viewModel.errorCode.observe(viewLifecycleOwner) {
            // Logout is checked before popping the back stack, so when both flags are set only
            // logout happens.
            BladeApiResultHandler(requireContext()).handle(it) { getErrorResultType ->
                if (getErrorResultType.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (getErrorResultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            // サーバーアクセス完了 (エラー)
            isServerLoading = false
            // エラーをハンドリングしたのでエラー情報をクリアする
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }
        viewModel.purchaseCoinsListData.observe(viewLifecycleOwner) {
            adapter.dataUpdate(it)

            // サーバーアクセス完了
            isServerLoading = false
            // This also runs for an empty result, after isServerLoading has been cleared, so a
            // later scroll can still request more.
            if (it.isEmpty()) {
                binding.list.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.list.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
            }
        }
    }

    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        // スクロールすると呼び出される
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // サーバーサイドのデータを取得処理中はスルー
            if (isServerLoading) return

            // recyclerViewの表示範囲が最下部かチェック
            if (recyclerView.canScrollVertically(1)) return

            // すべて読み込み済みの場合はスルー
            if (viewModel.isAllLoaded()) return

            // フェッチ後のリストの数を取得
            val listCount: Int? = viewModel.purchaseCoinsListData.value?.size

            // いま画面に映っているリストの数
            val visibleItemCount = binding.list.childCount
            val firstVisibleItem =
                (binding.list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // 最下部までスクロールされているかチェック
            if (listCount == visibleItemCount + firstVisibleItem) {
                // サーバーサイドデータ取得中
                isServerLoading = true
                // サーバーサイドデータ取得
                viewModel.addPurchaseCoinsList(offset = listCount)
            }
        }
    }
}
