/*
 * Shows the user's story titles in a paged list that can be refreshed and re-sorted, with the data
 * coming from MyStoryViewModel. onCreateView inflates the layout and sets up the adapter, the
 * scroll listener, pull-to-refresh and the two sort buttons. It then observes the view model's
 * error, title list and navigation LiveData. The isLoading flag links the list observer to the
 * scroll listener, so only one extra page is requested at a time. Tapping an item asks the view
 * model for navigation info, and the resulting event opens the title information screen.
 */
package com.telbevo.pubnxtapp.features.library.story.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UserStoryOrderBy
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentMyStoryBinding
import com.telbevo.pubnxtapp.features.library.story.viewmodel.MyStoryViewModel
import com.telbevo.pubnxtapp.features.library.view.LibraryTopFragmentDirections
import com.telbevo.pubnxtapp.features.library.viewmodel.LibraryTopViewModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyStoryFragment : Hilt_MyStoryFragment() {
    companion object {
        fun newInstance(): MyStoryFragment {
            return MyStoryFragment()
        }
    }

    private lateinit var binding: FragmentMyStoryBinding
    private var isSetupFinished: Boolean = false
    /**
     * Starts true so that scrolling requests no extra page before the first list arrives. The
     * scroll listener sets it true again for each page request, and the list observer clears it.
     */
    private var isLoading: Boolean = true

    private val viewModel: MyStoryViewModel by viewModels()
    private val libraryViewModel: LibraryTopViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If setup is marked finished, the existing view is returned as is, which skips inflation
        // and all of the observer registration below.
        if (isSetupFinished) {
            return binding.root
        }
        binding = FragmentMyStoryBinding.inflate(inflater, container, false)
        // The adapter starts empty and gets its rows through dataUpdate in the title list
        // observer.
        val adapter = MyStoryAdapter(arrayListOf())
        adapter.setOnClickListener(
            object : MyStoryAdapter.OnClickListener {
                override fun onContentViewClick(
                    titleId: String,
                    titleMiniModel: TitleMiniModel
                ) {
                    viewModel.getNavigationInfo(titleId = titleId, titleMiniModel = titleMiniModel)
                }
            })
        binding.list.apply {
            removeAllViews()
            // The spinner stays visible until the first title list emission hides it.
            switchLoading(isFinished = false)
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this@MyStoryFragment.context)
            addOnScrollListener(TitleListScrollListener())
            addItemDecoration(DividerItemDecoration(this@MyStoryFragment.context, DividerItemDecoration.VERTICAL))
        }
        // A refresh reloads the list, and the list observer stops the refresh indicator.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadUserStory()
        }
        viewModel.errorCode.observe(viewLifecycleOwner) {
            // The handler decides whether the error needs a logout or a back navigation; any other
            // result is left to the handler alone.
            val error = BladeApiResultHandler(requireContext())
            error.handle(it) { resultType ->
                when {
                    resultType.shouldLogout -> UserUtil.logout(requireContext())
                    resultType.shouldPopBackStack -> findNavController().popBackStack()
                    else -> {}
                }
            }
            // Clear the handled error so it is not shown again
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
            // A failed request ends the load too, so the spinner stops and paging can resume.
            isLoading = false
            binding.swipeRefreshLayout.isRefreshing = false
            switchLoading(isFinished = true)
        }

        // The load is started before the observer is attached, and LiveData still delivers
        // whatever value is current once observing begins.
        viewModel.clearTitleListData()
        viewModel.loadUserStory()
        viewModel.titleListData.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding.list.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
                binding.textView.text = getString(R.string.nothing_my_story)
            } else {
                binding.list.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
                adapter.dataUpdate(list)
            }
            // Clearing the flag lets the scroll listener ask for the next page.
            isLoading = false
            binding.swipeRefreshLayout.isRefreshing = false
            switchLoading(isFinished = true)
        }
        setAscButtonListener()
        setDescButtonListener()
        viewModel.navigationInfo.observe(viewLifecycleOwner) { event ->
            event.handle { navigationInfo ->
                findNavController().navigate(
                    LibraryTopFragmentDirections.actionBookShelfToTitleInformationFragment(
                        navigationInfo.titleMiniModel,
                        navigationInfo.tabSelectType
                    )
                )
            }
        }
        return binding.root
    }

    private fun setAscButtonListener() {
        binding.fromViewAscButton.setOnClickListener {
            // The sort order is set before reloading so that the reload uses it.
            viewModel.applyCurrentUserStoryOrderBy(UserStoryOrderBy.VIEW_DESC)
            viewModel.loadUserStory()
        }
    }


    private fun setDescButtonListener() {
        binding.fromPurchaseDescButton.setOnClickListener {
            viewModel.applyCurrentUserStoryOrderBy(UserStoryOrderBy.PURCHASE_DESC)
            viewModel.loadUserStory()
        }
    }

    private fun switchLoading(isFinished: Boolean) {
        if (isFinished) {
            binding.loading.hide()
        } else {
            binding.loading.show()
        }
    }

    // Loads the remaining titles once the list is scrolled to the bottom
    inner class TitleListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A request already in progress, a list that can still scroll down
            // (canScrollVertically(1) is true), or a fully loaded list each stop the request.
            if (isLoading) {
                return
            }
            if (recyclerView.canScrollVertically(1)) {
                return
            }
            if (viewModel.isAllLoaded()) {
                return
            }
            // The flag is set before the call so that scroll events during the request are ignored
            // until the list observer clears it.
            isLoading = true
            viewModel.addRemainTitleList()
        }
    }
}
