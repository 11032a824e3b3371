/*
 * Shows title suggestions under a parent search screen's input box. The parent fragment's shared
 * view model supplies the typed string. Each non-empty string goes to the adapter as the query and
 * to this fragment's view model, which fetches the matching suggestions. The list it returns
 * refills the adapter and, when non-empty, tells the parent to end its progress display. Errors
 * from either view model go through BladeApiResultHandler, and a suggestion list is cleared
 * whenever the fragment is hidden or paused.
 */
package com.telbevo.pubnxtapp.features.search.suggest.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentSearchSuggestBinding
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventSearch
import com.telbevo.pubnxtapp.features.search.suggest.model.SuggestTitleResponsesModel
import com.telbevo.pubnxtapp.features.search.suggest.viewmodel.SearchSuggestFragmentViewModel
import com.telbevo.pubnxtapp.features.search.view.SearchFragmentDirections
import com.telbevo.pubnxtapp.features.search.viewmodel.SearchFragmentViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * サジェストフラグメント
 * 検索文字列入力時のサジェスト表示を行う
 *
 * @constructor Create empty Search suggest fragment
 */
@AndroidEntryPoint(Fragment::class)
class SearchSuggestFragment : Hilt_SearchSuggestFragment() {
    /**
     * Assigned in onCreateView; reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSearchSuggestBinding
    internal val viewModel: SearchSuggestFragmentViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so it is the same instance the parent uses;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val searchViewModel: SearchFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Reads _binding on every access, so it always returns the binding most recently assigned
     * in onCreateView.
     */
    val binding: FragmentSearchSuggestBinding get() = _binding

    /**
     * On hidden changed
     * 表示状態の変更時。このFragmentの表示状態が変わった際に動作する
     *
     * @param hidden 非表示であればtrue、そうでなければfalseとなる
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to hidden clears the list; becoming visible again leaves whatever
        // the view model currently holds.
        if (hidden) {
            // The check skips clearData when the list is null or already empty, so clearing
            // happens only when there are items to remove.
            if (viewModel.suggestListData.value.isNullOrEmpty().not()) {
                // サジェスト一覧の初期化
                viewModel.clearData()
            }
        }

        LogUtil.d("SearchSuggestFragment onHiddenChanged - $hidden")
    }

    /**
     * On pause
     * 一時停止時。このFragmentがpauseした際に動作する
     *
     */
    override fun onPause() {
        super.onPause()
        // Pausing clears the list as well, so the suggestions from before the pause are not shown
        // afterwards.
        if (viewModel.suggestListData.value.isNullOrEmpty().not()) {
            // サジェスト一覧の初期化
            viewModel.clearData()
        }
    }

    /**
     * On stop
     * 停止時。このFragmentがstopした際に動作する
     *
     */
    override fun onStop() {
        super.onStop()
    }

    /**
     * On create view
     *
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View?
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // サジェストアダプタ生成
        val adapter = SearchSuggestAdapter(requireContext(), emptyList())

        // DataBinding
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_suggest, container, false)

        inflater.inflate(R.layout.fragment_search_suggest, null)

        // 本文一覧表示用にレコードビュー設定
        _binding.suggestRecyclerView.adapter = adapter

        // レイアウトマネージャ設定
        _binding.suggestRecyclerView.layoutManager = LinearLayoutManager(context)

        // エラーステータスの監視
        viewModel.errorCode.observe(viewLifecycleOwner,
            Observer { errorModel ->
                val handler = BladeApiResultHandler(requireContext())
                // Logout is checked first, so a result that asks for both logout and popping the
                // back stack only logs out.
                handler.handle(errorModel) { resultType ->
                    if (resultType.shouldLogout) {
                        UserUtil.logout(requireContext())
                    } else if (resultType.shouldPopBackStack) {
                        findNavController().popBackStack()
                    }
                }
                // Blanks the fields on the held error object in place; no new value is set, so
                // this does not trigger the observer again.
                viewModel.errorCode.value?.message = ""
                viewModel.errorCode.value?.code = ""
            })

        // サーチの監視
        viewModel.suggestListData.observe(viewLifecycleOwner, Observer { listData ->
            // ToDo: SearchFragment意外からは、ないならないで良いか確認
            with(binding.suggestRecyclerView.adapter as SearchSuggestAdapter) {
                dataUpdate(listData)
            }
            // The !! throws if the LiveData delivers null; an empty result leaves the parent's
            // progress display untouched.
            if (viewModel.suggestListData.value!!.isNotEmpty()) {
                // ProgressBarの表示消去
                searchViewModel.setSearchSuggestFinish(true)
            }
        })

        // エラーステータスの監視
        searchViewModel.errorCode.observe(viewLifecycleOwner, Observer { errorModel ->
            val handler = BladeApiResultHandler(requireContext())
            handler.handle(errorModel) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            searchViewModel.errorCode.value?.message = ""
            searchViewModel.errorCode.value?.code = ""
        })

        // 検索文字列の監視
        searchViewModel.suggestStr.observe(viewLifecycleOwner, Observer { suggestStr ->
            if (suggestStr!!.isNotEmpty()) {
                // 検索文字列の設定
                adapter.setQuery(searchViewModel.suggestStr.value!!)

                // サジェスト一覧の取得開始
                viewModel.getSuggestListData(searchViewModel.suggestStr.value!!)
            }
        })

        // The listener runs once per tapped row and receives that row's
        // SuggestTitleResponsesModel.
        adapter.setOnCellClickListener(object : SearchSuggestAdapter.IOnCellClickListener {
            // タイトルアイテムクリックの処理
            override fun onItemClick(suggest: SuggestTitleResponsesModel) {
                // Firebaseイベントへの記録
                FirebaseEventSearch.tapKeywordSearchBoxTitleNameSuggest(
                    searchViewModel.suggestStr.value ?: "",
                    suggest.titleId
                )
                // アイテムタップ後はタイトル情報へ
                val action = SearchFragmentDirections.actionSearchFragmentToTitleInformationFragment(
                    suggest.getTitle
                )
                // The action is defined on SearchFragmentDirections, so this navigation works only
                // while the parent's search destination is the current one.
                findNavController().navigate(action)
            }
        })

        // Goes through the binding getter, which returns the binding just inflated.
        return binding.root
    }
}
