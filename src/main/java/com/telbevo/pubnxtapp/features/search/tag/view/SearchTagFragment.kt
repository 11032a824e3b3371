/*
 * Shows paged tag or genre search results, with a check mark that hides purchased titles.
 * onCreateView sets up the list, its scroll listener and observers on the view model's LiveData,
 * then starts the first search using the tagId from the navigation arguments. The scroll listener
 * asks for later pages as the user reaches the end of the list. The isLoading flag is shared by
 * the results observer and the scroll listener, so only one page request runs at a time. Whether
 * purchased titles are included is read from the check mark's visibility each time it is needed.
 */
package com.telbevo.pubnxtapp.features.search.tag.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentSearchTagResultsBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.search.tag.model.TagSearchResultsModel
import com.telbevo.pubnxtapp.features.search.tag.viewmodel.SearchTagViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected so that the viewModels() delegate can create SearchTagViewModel with its
 * dependencies.
 */
@AndroidEntryPoint(Fragment::class)
class SearchTagFragment : Hilt_SearchTagFragment() {

    private lateinit var _binding: FragmentSearchTagResultsBinding
    private val viewModel: SearchTagViewModel by viewModels()
    val args: SearchTagFragmentArgs by navArgs()

    /** 次ページのデータ取得を行う条件値  */
    private var isLoading = true

    /**
     * Returns _binding on every access, so it must not be read before onCreateView assigns
     * _binding, or the lateinit access throws.
     */
    val binding: FragmentSearchTagResultsBinding
            get() = _binding

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.d("SearchResultsFragment onHiddenChanged - $hidden")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter =
            SearchTagAdapter(requireContext(), emptyList<TagSearchResultsModel>())

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search_tag_results, container,
            false
        )
        inflater.inflate(R.layout.fragment_search_tag_results, null)

        _binding.searchResultsRecyclerView.adapter = adapter
        _binding.searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        _binding.searchResultsRecyclerView
            .addOnScrollListener(SearchResultsListScrollListener())

        _binding.textView.visibility = View.GONE

        // 未購入のみ表示のNotPurchaseBox
        _binding.notPurchaseBox.setOnClickListener { view ->
            if(_binding.notPurchaseCheck.visibility == View.GONE) {
                // A visible check means unpurchased titles only, so the search restarts with
                // openOnly false.
                _binding.notPurchaseCheck.visibility = View.VISIBLE
                viewModel.getGenreSearchListData(args.tagId, openOnly = false)
            } else {
                _binding.notPurchaseCheck.visibility = View.GONE
                viewModel.getGenreSearchListData(args.tagId, openOnly = true)
            }
        }

        // A new handler is built for each error emission, and logout takes priority over popping
        // the back stack.
        viewModel.errorCode.observe(viewLifecycleOwner) {
            val handler = BladeApiResultHandler(requireContext())
            handler.handle(it) { result ->
                if (result.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (result.shouldPopBackStack) {
                    findNavController()
                        .popBackStack()
                }
            }
            // After handling, the current error object's message and code are blanked in place
            // without posting a new value.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // ジャンル検索から取得したリストデータが変更されたことを監視し、
        // RecyclerViewにリストデータを反映します
        viewModel.searchResultsListData.observe(viewLifecycleOwner) { searchResultsList ->
            LogUtil.d("検索結果の件数 " + searchResultsList.size)
            (binding.searchResultsRecyclerView.adapter as SearchTagAdapter)
                .dataUpdate(searchResultsList)
            // Hit数が負の場合は次ページのデータ取得を許可しない
            if ((viewModel.countSearchResults.value ?: 0) < 0) {
                // Returning here leaves isLoading true, so the scroll listener makes no further
                // page requests for this result.
                return@observe
            }
            // 次ページのデータ取得を行う条件値(Boolean)に「false」をセットする
            isLoading = false
        }

        // ジャンル検索から取得したHit数が変更されたことを監視し、
        // UIに反映します
        viewModel.countSearchResults.observe(viewLifecycleOwner) { result ->
            LogUtil.d("countSearchResults $result")
            binding.searchResultsCount.text = getString(
                R.string.search_results_count,
                result.numberFormat()
            )
            // With zero hits the list is hidden and the empty-state textView, which starts as
            // GONE, is shown instead.
            if (result == 0) {
                binding.searchResultsRecyclerView.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.searchResultsRecyclerView.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
            }
        }
        // This is true when the check mark is hidden, giving openOnly as in the search results. On
        // first creation it follows the check mark's state from the layout.
        val filter = binding.notPurchaseCheck.visibility == View.GONE
        // 初回取得時
        // ジャンル検索データを検索
        if (args.type == SearchType.GENRE) {
            // GENRE and WORKTAG run the same request, and any other search type starts no initial
            // search.
            viewModel.getGenreSearchListData(args.tagId, openOnly = filter)
        } else if (args.type == SearchType.WORKTAG){
            viewModel.getGenreSearchListData(args.tagId, openOnly = filter)
        }

        // ヘッダーテキスト設定
        centeringHeaderSet(args.title, true)


        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reports a screen view tagged with the header title each time the view is created.
        AnalyticsManager.screenViewEvent(
            ScreenClass.SEARCH_GENRE_RESULT,
            args.title
        )
    }

    /**
    * ジャンル検索結果のリストをスクロールした際に呼ばれるリスナー
    *
    */
    inner class SearchResultsListScrollListener  : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // isLoading stays true from a page request until the results observer clears it, which
            // blocks duplicate requests while a fetch is running.
            if (isLoading) return
            // まだ下方向にスクロールできる場合、何も行わない
            if (recyclerView.canScrollVertically(1)) return
            // Once the view model reports that all results are loaded, bottom-of-list scrolls do
            // nothing.
            if (viewModel.isAllLoaded) return

            // ユーザーが現在表示しているリストの一番後を取得
            val visibleItemCount = binding.searchResultsRecyclerView.childCount
            val layoutManager =  binding.searchResultsRecyclerView.layoutManager as LinearLayoutManager
            val indexes = viewModel.getSearchResultsList().size
            // This is the index just past the last visible row. For example, with 20 items loaded,
            // the first visible position at 15 and 5 attached children, the sum is 20. That equals
            // the list size, so the next page is requested with offset 20.
            val childCount = visibleItemCount + layoutManager.findFirstVisibleItemPosition()
            if (indexes == childCount) {
                // The flag is set before the request so that repeated onScrolled calls during the
                // fetch return early.
                isLoading = true
                val filter = binding.notPurchaseCheck.visibility == View.GONE
                if (args.type == SearchType.GENRE) {
                    viewModel.getGenreSearchListAddData(args.tagId, offset = indexes, openOnly = filter)
                } else if (args.type == SearchType.WORKTAG){
                    viewModel.getGenreSearchListAddData(args.tagId, offset = indexes, openOnly = filter)
                }
            }
        }
    }
}
