/*
 * Shows search results for the query held by the parent fragment's view model, filtered by a
 * purchased-only toggle, and loads more results when the list is scrolled to its end. Query
 * changes and toggle changes both go through search(), which notifies the listener and asks the
 * results view model for the first page. The scroll listener then asks for further pages, using
 * the current item count as the offset. isLoading blocks paging from the moment a page is
 * requested until a list arrives with a non-negative count.
 */
package com.telbevo.pubnxtapp.features.search.result.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.databinding.FragmentSearchResultsBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.search.result.viewmodel.SearchResultsFragmentViewModel
import com.telbevo.pubnxtapp.features.search.viewmodel.SearchFragmentViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SearchResultsFragment : Hilt_SearchResultsFragment() {

    /**
     * Scoped to the parent fragment, so the query string and the search-finished flag are shared
     * with it; requireParentFragment throws if this fragment is not nested.
     */
    private val searchViewModel: SearchFragmentViewModel by viewModels(ownerProducer = {requireParentFragment()})

    private val viewModel: SearchResultsFragmentViewModel by viewModels()

    private var _binding: FragmentSearchResultsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /** ログ送信を1回だけ行うためのイベント */
    private var sendLogEvent = SingleEvent(Unit)

    /** データ取得中は true */
    private var isLoading = true

    private var onSearchStartListener: OnSearchStartListener? = null

    /**
     * When hidden, any results are cleared and the log event is renewed, so the next showing sends
     * its own search log.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (!viewModel.searchResultsListData.value.isNullOrEmpty()) {
                viewModel.clearData()
            }
            // 非表示になったらログ送信用のイベントを作り直す
            sendLogEvent = SingleEvent(Unit)
        }
        LogUtil.d("SearchResultsFragment onHiddenChanged - $hidden")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentSearchResultsBinding.inflate(inflater, container, false)

        // The adapter gets the query here and again with every list update.
        binding.searchResultsRecyclerView.adapter = SearchResultsAdapter(queryString = searchViewModel.queryStr.value)
        binding.searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)

        // scroll リスナの設定
        binding.searchResultsRecyclerView.addOnScrollListener(SearchResultsListScrollListener())
        binding.textView.visibility = View.GONE

        // 購入済のみチェック ON/OFF
        binding.notPurchaseBox.setOnClickListener {
            // Flips the flag, and a null flag is passed on as null; the flag's observer then runs
            // search().
            viewModel.setOpenOnlyFlag(viewModel.openOnlyFlag.value?.not())
        }

        viewModel.apply {
            // API エラーのハンドリング
            errorCode.observe(viewLifecycleOwner) { it ->
                val apiResultHandler = BladeApiResultHandler(requireContext())
                apiResultHandler.handle(it){ resultType ->
                    when {
                        resultType.shouldLogout -> UserUtil.logout(requireContext())
                        resultType.shouldPopBackStack -> findNavController().popBackStack()
                    }
                }
                // The error object is blanked in place after handling; no new value is posted, so
                // observers do not fire again because of this.
                errorCode.value?.apply {
                    message = ""
                    code = ""
                }
            }
            // 最初の取得、追加取得時の処理
            searchResultsListData.observe(viewLifecycleOwner) { list ->
                LogUtil.d("検索結果の件数 ${list.size}")
                (binding.searchResultsRecyclerView.adapter as? SearchResultsAdapter)?.updateList(list, searchViewModel.queryStr.value)

                // 件数が負のときは何もしない
                if ((countSearchResults.value ?: 0) >= 0) {
                    isLoading = false
                    searchViewModel.setSearchResultsFinish(true)
                    // The event is renewed only on hide, so pages added later in the same showing
                    // are not logged; the logged count is the list size at the first arrival.
                    sendLogEvent.handle {
                        sendLogEvent(searchViewModel.queryStr.value, list.size)
                    }
                }
            }
            // 検索件数を表示
            countSearchResults.observe(viewLifecycleOwner) { count ->
                LogUtil.d("countSearchResults $count")
                binding.searchResultsCount.text = getString(R.string.search_results_count, count.numberFormat())
                // Only an exact zero shows the empty text; negative counts still show the list.
                if (count == 0) {
                    binding.searchResultsRecyclerView.visibility = View.GONE
                    binding.textView.visibility = View.VISIBLE
                } else {
                    binding.searchResultsRecyclerView.visibility = View.VISIBLE
                    binding.textView.visibility = View.GONE
                }
            }
            // When the view starts with both the flag and the query already set, this observer and
            // the query observer each call search().
            openOnlyFlag.observe(viewLifecycleOwner) { openOnly ->
                // openOnly が false のときだけチェックを表示
                binding.notPurchaseCheck.visibility = if (!openOnly) View.VISIBLE else View.GONE
                search()
            }
        }
        searchViewModel.apply {
            errorCode.observe(viewLifecycleOwner) { it ->
                val apiResultHandler = BladeApiResultHandler(requireContext())
                apiResultHandler.handle(it) { resultType ->
                    when {
                        resultType.shouldLogout -> UserUtil.logout(requireContext())
                        resultType.shouldPopBackStack -> findNavController().popBackStack()
                    }
                }
                searchViewModel.errorCode.value?.apply {
                    message = ""
                    code = ""
                }
            }
            // 検索ワードが入っている場合のみ実行します。
            queryStr.observe(viewLifecycleOwner) { str ->
                if (str.isNotEmpty()) {
                    search()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * アクセスログの送信
     */
    private fun sendLogEvent(keyword: String?, resultCount: Int?) {
        // Nothing is logged when the keyword is null, and a null count is skipped as well.
        if (keyword == null) {
            return
        }

        if (resultCount != null) {
            AnalyticsManager.searchResult(keyword, resultCount)
        }
    }

    /**
     * 検索されるときに実行します。
     */
    fun interface OnSearchStartListener {
        fun onSearchStart()
    }
    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnSearchStartListener(listener: OnSearchStartListener) {
        this.onSearchStartListener = listener
    }

    /**
     * 新規で検索するときに実行します。
     */
    private fun search() {
        // With no query value, no search starts and the listener is not notified.
        val queryStr = searchViewModel.queryStr.value ?: return
        // A missing flag defaults to purchased-only.
        val openOnly = viewModel.openOnlyFlag.value ?: true
        onSearchStartListener?.onSearchStart()
        viewModel.getTitleSearch(queryStr, openOnly = openOnly)
    }

    /**
     * 追加のデータを取得するときのスクロールリスナー
     */
    inner class SearchResultsListScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 追加のデータ取得中(loading中)は何もしない
            if (isLoading) return
            // 最下部(1の場合。-1で最上部) に来なかったらなにもしない(数値が正であれば下、負であれば上にスクロールしている)
            if (recyclerView.canScrollVertically(1)) return
            // 追加で取得しなくてよい
            if (viewModel.isAllLoaded()) return

            // The total comes from the view model's list, not from the adapter.
            val totalItemCount = viewModel.searchResultsList.size
            val visibleItemCount = binding.searchResultsRecyclerView.childCount
            // 表示してるItemの中の一番上のpositionを取得
            val firstVisibleItem = (binding.searchResultsRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // 一番下のItemが表示されたら
            if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                isLoading = true
                // チェックが非表示なら openOnly として取得する
                val openOnly = binding.notPurchaseCheck.visibility == View.GONE
                // The !! throws if the query has no value at this point.
                viewModel.getTitleSearchAddData(searchViewModel.queryStr.value!!, offset = totalItemCount, openOnly = openOnly)
            }
        }
    }

}
