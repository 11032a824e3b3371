/*
 * Hosts the search screen, whose history, suggestion and results child fragments sit in three
 * stacked containers, with setDisplay choosing which of them is visible. Typing, focus changes,
 * submits and the clear, cancel and back actions push text and flags into SearchFragmentViewModel.
 * LiveData observers react to those flags by switching containers and then resetting each flag, so
 * every flag acts as a one-shot signal. The action bar is hidden while the search field is active
 * and shown again on clear, cancel and pause. Genre chips load from the view model and navigate to
 * a tag search.
 */
package com.telbevo.pubnxtapp.features.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentSearchBinding
import com.telbevo.pubnxtapp.databinding.TagItemOtherBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventSearch
import com.telbevo.pubnxtapp.features.search.history.view.SearchHistoryFragment
import com.telbevo.pubnxtapp.features.search.result.view.SearchResultsFragment
import com.telbevo.pubnxtapp.features.search.result.viewmodel.SearchResultsFragmentViewModel
import com.telbevo.pubnxtapp.features.search.suggest.view.SearchSuggestFragment
import com.telbevo.pubnxtapp.features.search.viewmodel.SearchFragmentViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.UserUtil
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Assigned in onCreateView, and read through the binding getter below, so binding must not be
     * read before onCreateView assigns it or lateinit throws.
     */
    private lateinit var _binding: FragmentSearchBinding
    private val viewModel by viewModels<SearchFragmentViewModel>()
    /**
     * Only used to reset its open-only flag when the query is cleared or cancelled; scoped to the
     * results child, so it is the instance that list reads.
     */
    private val searchResultsViewModel by viewModels<SearchResultsFragmentViewModel>({ searchResults })
    val args: SearchFragmentArgs by navArgs()

    /**
     * Lazy so that the replace transactions and every later show or hide in setDisplay act on the
     * same child instances.
     */
    private val searchResults by lazy { SearchResultsFragment() }
    private val searchSuggest by lazy { SearchSuggestFragment() }
    private val searchHistory by lazy { SearchHistoryFragment() }
    /**
     * Stays true once set, so the history notification on focus gain fires once per fragment
     * instance.
     */
    private var isHistoryShowFlag = false

    val binding: FragmentSearchBinding get() = _binding

    /**
     * Restores the action bar that gaining focus or starting a search hides; supportActionBar!!
     * throws if the activity has no action bar.
     */
    override fun onPause() {
        super.onPause()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per creation, while a return from results to history logs its own screen
        // view from close, cancel and back.
        AnalyticsManager.screenViewEvent(ScreenClass.SEARCH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)

        val appCompatActivity = activity as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar!!
        actionBar.setDisplayShowTitleEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.customView = null
        centeringHeaderSet(getString(R.string.title_search), true)

        // A search started from inside the results fragment clears the genre chips, hides the
        // genre section and switches straight to results.
        searchResults.setOnSearchStartListener {
            binding.tagChipList.removeAllViews()
            binding.contentCassetteName.visibility = View.GONE
            binding.cancelButton.visibility = View.VISIBLE
            actionBar.hide()
            setDisplay(history = false, suggest = false, results = true)
        }

        // The handler decides between logout and popping the back stack; other error types only
        // get the handler's own treatment.
        viewModel.errorCode.observe(
            viewLifecycleOwner
        ) { error ->
            BladeApiResultHandler(requireContext()).handle(error) { type ->
                when {
                    type.shouldLogout -> UserUtil.logout(requireContext())
                    type.shouldPopBackStack -> {
                        findNavController().popBackStack()
                    }
                }
            }
            // Message and code are blanked in place on the current value, without emitting a new
            // value.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // Set when a submitted search finishes; reset to false after switching so the same value
        // does not switch again.
        viewModel.isSearchResultsFinish.observe(viewLifecycleOwner) { result ->
            if (result) {
                binding.contentCassetteName.visibility = View.GONE
                binding.tagChipList.removeAllViews()
                setDisplay(history = false, suggest = false, results = true)
                actionBar.hide()
                binding.cancelButton.visibility = View.VISIBLE
                viewModel.setSearchResultsFinish(false)
            }
        }

        // Suggestions are shown only while no search is running; during a search the flag is left
        // true and not reset.
        viewModel.isSearchSuggestFinish.observe(viewLifecycleOwner) { result ->
            if (result) {
                if (viewModel.isSearching.value == false) {
                    setDisplay(history = false, suggest = true, results = false)
                    viewModel.setSearchSuggestFinish(false)
                }
            }
        }

        viewModel.isSearchTextFocus.observe(viewLifecycleOwner) { result ->
            if (result) {
                setDisplay(history = true, suggest = false, results = false)
                viewModel.setSearchTextFocus(false)
            }
        }

        // The wrapped value is passed on only through handle; setQuery with submit true runs
        // onQueryTextSubmit as if typed.
        viewModel.historyStr.observe(viewLifecycleOwner) {
            it.handle { historyStr ->
                binding.searchView.setQuery(historyStr, true)
            }
        }

        // Genres 検索アクション実装
        viewModel.genreListData.observe(viewLifecycleOwner) { result ->
            binding.contentCassetteName.visibility = View.VISIBLE
            // Chips are rebuilt from scratch on each emission, so clearing first prevents
            // duplicates.
            binding.tagChipList.removeAllViews()
            var chip: Chip?
            result.forEach {
                val chipBinding =
                    DataBindingUtil.inflate<TagItemOtherBinding>(
                        LayoutInflater.from(context),
                        R.layout.tag_item_other,
                        null,
                        false
                    )
                chipBinding.otherTag.text = it.detailTagName
                // If the inflated root is not a Chip, no click listener is set but the view is
                // still added.
                chip = chipBinding.root as? Chip
                chip?.setOnClickListener { view ->
                    LogUtil.d("クリック ${it.detailTagSeq}")

                    // The tag sequence is turned into a string for both the analytics event and
                    // the navigation argument.
                    FirebaseEventSearch.tapGenreTag(it.detailTagSeq.toString(), it.detailTagName)

                    //Navigation
                    val direction =
                        SearchFragmentDirections.actionSearchFragmentToSearchTagFragment(
                            it.detailTagSeq.toString(),
                            it.detailTagName,
                            SearchType.WORKTAG
                        )
                    Navigation.findNavController(view).navigate(
                        direction
                    )
                }

                binding.tagChipList.addView(chipBinding.root)
            }
        }

        // The genre list is requested again every time the view is created.
        viewModel.getGenreList(requireContext())

        binding.searchView.apply {
            // Replacing the SearchView's own clear button listener means this block must clear the
            // query and focus itself.
            findViewById<ImageView>(R.id.search_close_btn).also { close ->
                close.isEnabled = true
                close.setOnClickListener {
                    this.clearFocus()
                    actionBar.show()
                    this.setQuery("", false)
                    binding.cancelButton.visibility = View.GONE
                    searchResultsViewModel.setOpenOnlyFlag(false)
                    viewModel.setSearchTextFocus(true)
                    // The search screen view is logged only if the results container is visible at
                    // this point.
                    if (binding.resultsView.visibility == View.VISIBLE) {
                        AnalyticsManager.screenViewEvent(ScreenClass.SEARCH)
                    }
                }
            }

            this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    val text = if (newText == "") " " else "入力文字列 : $newText"
                    LogUtil.d(text)
                    // isSearching!! throws if the flag has no value; while not searching,
                    // non-empty text updates suggestions and returns early, so for "ab" only
                    // setSuggestInputText("ab") runs.
                    if (viewModel.isSearching.value!!.not()) {
                        newText!!.let {
                            if (it.isNotEmpty()) {
                                viewModel.setSuggestInputText(it)
                                return false
                            }
                        }
                    }
                    // Text that is empty, or any text during a search, falls through here and
                    // shows history while the field has focus.
                    if (binding.searchView.hasFocus()) {
                        setDisplay(history = true, suggest = false, results = false)
                        viewModel.setSearchTextFocus(true)
                    }

                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null query is logged as an empty keyword, but query!! below would then
                    // throw.
                    AnalyticsManager.searchKeyword(query ?: "")
                    // All three containers stay hidden until the finished-results flag switches to
                    // results.
                    setDisplay(history = false, suggest = false, results = false)
                    binding.searchView.clearFocus()
                    // Moving focus to the dummy view takes it off the SearchView, so the focus
                    // listener does not reopen history or suggestions.
                    binding.dummyFocus.requestFocus()
                    viewModel.setSearchInputText(query!!)
                    // Blocks suggestion updates in onQueryTextChange and suggestion display in the
                    // isSearchSuggestFinish observer until the field is focused again.
                    viewModel.setSearchingFlag(true)
                    viewModel.setSearchTextFocus(false)

                    return false
                }
            })
            // On focus, an empty query shows history and existing text shows suggestions, so
            // refocusing after searching "cat" requests suggestions for "cat".
            this.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.setSearchingFlag(false)
                    actionBar.hide()
                    binding.cancelButton.visibility = View.VISIBLE
                    if (this.query.isEmpty()) {
                        setDisplay(history = true, suggest = false, results = false)
                    } else {
                        viewModel.setSuggestInputText(this.query.toString())
                        setDisplay(history = false, suggest = true, results = false)
                    }

                    // 初回フォーカス時のみ履歴表示を通知
                    if (!isHistoryShowFlag) {
                        viewModel.setSearchTextFocus(true)
                        isHistoryShowFlag = true
                    }
                }
            }
        }

        // Mirrors the clear button, and also sends a cancel analytics event.
        binding.cancelButton.setOnClickListener {
            binding.searchView.let {
                it.clearFocus()
                actionBar.show()
                binding.searchView.setQuery("", false)
                searchResultsViewModel.setOpenOnlyFlag(false)
                binding.cancelButton.visibility = View.GONE
                viewModel.setSearchTextFocus(true)
                if (binding.resultsView.visibility == View.VISIBLE) {
                    AnalyticsManager.screenViewEvent(ScreenClass.SEARCH)
                }
                FirebaseEventSearch.tapCancelButton()
            }
        }

        // Three tagged replace transactions fill the containers, and setDisplay later shows or
        // hides these same instances.
        childFragmentManager.beginTransaction()
            .replace(R.id.suggestView, searchSuggest, "suggest")
            .commit()
        childFragmentManager.beginTransaction()
            .replace(R.id.historyView, searchHistory, "history")
            .commit()
        childFragmentManager.beginTransaction()
            .replace(R.id.resultsView, searchResults, "results")
            .commit()

        // A non-empty word argument submits a search right away through onQueryTextSubmit.
        args?.let {
            val word = it.word
            if (word != "") {
                binding.searchView.setQuery(word, true)
            }
        }

        // Bound to this view's lifecycle; from results, back returns to history instead of
        // leaving.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (binding.resultsView.visibility == View.VISIBLE) {
                viewModel.setSearchTextFocus(true)
                AnalyticsManager.screenViewEvent(ScreenClass.SEARCH)
            } else {
                // Disabling first keeps this callback from catching the re-dispatched back press;
                // it stays disabled afterwards.
                isEnabled = false
                activity?.onBackPressed()
            }
        }

        return binding.root
    }


    /**
     * Sets each container's visibility and shows or hides its child fragment to match; callers
     * pass at most one true, and all false while a submit waits for results.
     */
    fun setDisplay(
        history: Boolean,
        suggest: Boolean,
        results: Boolean
    ) {
        if (history) {
            binding.historyView.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().show(searchHistory).commit()
        } else {
            binding.historyView.visibility = View.GONE
            childFragmentManager.beginTransaction().hide(searchHistory).commit()
        }
        if (suggest) {
            binding.suggestView.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().show(searchSuggest).commit()
        } else {
            binding.suggestView.visibility = View.GONE
            childFragmentManager.beginTransaction().hide(searchSuggest).commit()
        }
        if (results) {
            binding.resultsView.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().show(searchResults).commit()
        } else {
            binding.resultsView.visibility = View.GONE
            childFragmentManager.beginTransaction().hide(searchResults).commit()
        }
    }
}
