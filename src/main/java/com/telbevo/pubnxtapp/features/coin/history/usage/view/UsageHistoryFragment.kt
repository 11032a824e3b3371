/*
 * Shows the user's coin usage history as a list that grows page by page as the user scrolls.
 * onCreateView sets up the adapter, the scroll listener and two LiveData observers, then requests
 * the first page. Each list the view model emits replaces the adapter's data and clears
 * isServerLoading. ListScrollListener sets that flag when the bottom is reached and asks for the
 * next page, so only one page request runs at a time.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.view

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
import com.telbevo.pubnxtapp.databinding.FragmentUsageHistoryBinding
import com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel.UsageHistoryViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UsageHistoryFragment : Hilt_UsageHistoryFragment() {

    /**
     * This is assigned in onCreateView, so binding must not be read before then.
     */
    private lateinit var _binding: FragmentUsageHistoryBinding
    // ビューが再生成された場合も最新のバインディングを返す
    val binding get() = _binding

    /** ユーザーデータ(コイン情報)ViewModel **/
    private val viewModel: UsageHistoryViewModel by viewModels()
    // サーバ読み込み中の場合にtrue
    var isServerLoading:Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_usage_history, container, false)

        // 一覧部分のアダプタ
        val listAdapter = UsageHistoryAdapter(emptyList())

        binding.list.adapter = listAdapter
        binding.list.layoutManager = LinearLayoutManager(context)
        // スクロールのサーバ読み込み用リスナーを設定
        binding.list.addOnScrollListener(ListScrollListener())

        // エラーコードの結果に応じて、ダイアログ表示＆後続処理を行う
        viewModel.errorCode.observe(viewLifecycleOwner, {
            val handler = BladeApiResultHandler(requireContext())
            // The when takes the first true branch, so logout wins if both flags are set.
            handler.handle(it!!) { resultType ->
                when {
                    // ログアウト
                    resultType.shouldLogout -> {
                        UserUtil.logout(requireContext())
                    }
                    // 遷移
                    resultType.shouldPopBackStack ->
                        findNavController().popBackStack()
                }
            }
            // サーバーアクセス完了 (エラー)
            isServerLoading = false
            // These fields are blanked in place on the current value, and no new value is posted,
            // so observers are not notified again.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        })

        // コイン使用履歴のリストを監視して、一覧を更新
        viewModel.apply {
            consumeCoinListData.observe (viewLifecycleOwner, {
                listAdapter.dataUpdate(it!!)
                // Clearing the flag on every emission, even an empty one, lets paging resume.
                isServerLoading=false

                if (it.isEmpty()) {
                    binding.list.visibility = View.GONE
                    binding.textView.visibility = View.VISIBLE
                } else {
                    binding.list.visibility = View.VISIBLE
                    binding.textView.visibility = View.GONE
                }
            })

            // コイン情報を取得
            getUsageCoinsList()
        }

        return binding.root
    }

    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 既に読み込み中の場合は、処理しない
            if(isServerLoading){
                return
            }

            // 一番下まで行っていない場合は、処理しない
            if(recyclerView.canScrollVertically(1)){
                return
            }

            // すべて読み込み完了済みの場合は、処理しない
            if(viewModel.isAllLoaded()){
                return
            }

            // データがない場合はnull 以外はデータ数
            val dataSize = viewModel.consumeCoinListData.value?.size

            // ビューの表示されている1番目のポジションと最終ポジションを取得して最終ポジション
            val lastViewPos =
                binding.list.childCount + (binding.list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // 一番下までスクロールしている
            // データが存在して、一番下のポジションで表示されている
            if (dataSize != null
                && dataSize == lastViewPos) {

                // サーバローディング中のフラグを立てる
                isServerLoading=true

                // The next page starts at the current item count, for example offset 20 after 20
                // loaded items.
                viewModel.getAddUsageCoinsList(offset = dataSize)
            }
        }
    }
}
