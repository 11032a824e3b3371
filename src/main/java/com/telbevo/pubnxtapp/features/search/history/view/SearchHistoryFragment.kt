/*
 * Shows the user's saved search history as a list inside a parent search fragment and lets them
 * reuse or delete entries. The fragment's own view model supplies the history list and its errors,
 * while a view model shared with the parent supplies the search-field focus signal and receives
 * the picked keyword. Each focus emission reloads the history, the observer pushes it into the
 * adapter, and pausing or hiding the fragment clears the list so it is loaded again later.
 */
package com.telbevo.pubnxtapp.features.search.history.view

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
import com.telbevo.pubnxtapp.common.realm.model.RealmSearchHistoryModel
import com.telbevo.pubnxtapp.databinding.FragmentSearchHistoryResultsBinding
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventSearch
import com.telbevo.pubnxtapp.features.search.history.viewmodel.SearchHistoryFragmentViewModel
import com.telbevo.pubnxtapp.features.search.viewmodel.SearchFragmentViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 検索履歴画面
 */
@AndroidEntryPoint(Fragment::class)
class SearchHistoryFragment : Hilt_SearchHistoryFragment() {

    private lateinit var _binding: FragmentSearchHistoryResultsBinding
    val binding: FragmentSearchHistoryResultsBinding get() = _binding

    private val viewModel: SearchHistoryFragmentViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this instance is the same one the parent uses, and values
     * set here reach the parent's search screen.
     */
    private val searchViewModel: SearchFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The list is cleared only when the fragment becomes hidden and actually has entries;
        // showing it again leaves the data as it is.
        if (hidden && !viewModel.searchHistoryListData.value.isNullOrEmpty()) {
            viewModel.clearData()
        }
        LogUtil.d("SearchHistoryFragment onHiddenChanged - $hidden")
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause means the list stays empty until the next focus emission from the
        // shared view model triggers a reload.
        if (!viewModel.searchHistoryListData.value.isNullOrEmpty()) {
            viewModel.clearData()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The adapter starts with an empty list and is filled only through the history observer
        // below.
        val searchHistoryAdapter = SearchHistoryAdapter(requireContext(), emptyList(), viewModel)
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_history_results,
            container,
            false
        )
        inflater.inflate(R.layout.fragment_search_history_results, null)
        _binding.searchResultsRecyclerView.adapter = searchHistoryAdapter
        _binding.searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)


        _binding.historyDelete.setOnClickListener {
            FirebaseEventSearch.tapSearchHistoryDeleteAllButton()
            viewModel.deleteAllRealmData()
            // The header is hidden right away; the observer's non-empty branch is what makes it
            // visible again after a later reload.
            binding.ConstraintLayout.visibility = View.GONE
        }

        _binding.searchResultsRecyclerView.addOnScrollListener(HistoryListScrollListener(binding))

        viewModel.searchHistoryListData.observe(viewLifecycleOwner) {
            val adapter = binding.searchResultsRecyclerView.adapter as SearchHistoryAdapter
            adapter.dataUpdate(it)
            // An empty list hides linearLayout but leaves ConstraintLayout as it is. A non-empty
            // list shows both, which brings back a header hidden by delete-all.
            if (it.isEmpty()) {
                binding.linearLayout.visibility = View.GONE
            } else {
                binding.linearLayout.visibility = View.VISIBLE
                binding.ConstraintLayout.visibility = View.VISIBLE
            }
        }

        // ApiError監視
        viewModel.errorCode.observe(viewLifecycleOwner) {
            // The handler reports which follow-up applies; logout takes precedence over popping
            // the back stack because the when stops at the first true branch.
            BladeApiResultHandler(requireContext()).handle(it) { resultType ->
                when {
                    resultType.shouldLogout -> UserUtil.logout(requireContext())
                    resultType.shouldPopBackStack -> findNavController().popBackStack()
                }
            }
            // Blanking the message and code in place leaves the same error object holding empty
            // values once it has been handled.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        searchViewModel.isSearchTextFocus.observe(viewLifecycleOwner) {
            // The emitted focus value is ignored, so every emission reloads the history, whether
            // focus was gained or lost.
            viewModel.getHistoryListData()
        }

        // ApiError監視
        searchViewModel.errorCode.observe(viewLifecycleOwner) {
            BladeApiResultHandler(requireContext()).handle(it) { resultType ->
                when {
                    resultType.shouldLogout -> UserUtil.logout(requireContext())
                    resultType.shouldPopBackStack -> findNavController().popBackStack()
                }
            }
            searchViewModel.errorCode.value?.message = ""
            searchViewModel.errorCode.value?.code = ""
        }

        searchHistoryAdapter.setOnCellClickListener(object :
            SearchHistoryAdapter.IOnCellClickListener {
            // A tap logs the keyword, hands its text to the parent's view model and then passes
            // the entry to updateHistoryData.
            override fun onItemClick(history: RealmSearchHistoryModel) {
                FirebaseEventSearch.tapSearchHistoryKeyword(history.text)
                searchViewModel.setHistoryStr(history.text)
                viewModel.updateHistoryData(history)
            }
        })

        return binding.root
    }

    /**
     * RecyclerView のScrollStateChangedイベントリスナ実装クラス
     */
    inner class HistoryListScrollListener(binding: FragmentSearchHistoryResultsBinding) :
        RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the drag start is logged; the other scroll states do nothing.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                LogUtil.d("スクロール開始 : $newState")
            }
        }
    }
}
