/*
 * Shows the user's favorite titles in a list that can be sorted by update, by read, or by when
 * each was added, and filtered with readableFilter, with pull-to-refresh and a free pass bar.
 * FavoriteViewModel owns the list, sort order and filter state. The fragment only forwards clicks
 * to it and redraws from its LiveData through setDisplay. Taps on a title go through
 * MyStoryViewModel, whose navigationInfo result drives navigation. The activity-scoped
 * LibraryTopViewModel can force a reload through favoriteUpdateRequest, and API errors go to
 * BladeApiResultHandler, which may log the user out or pop the back stack.
 */
package com.telbevo.pubnxtapp.features.library.favorite.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.FavoriteListOrderBy
import com.telbevo.pubnxtapp.common.enums.ReadableFilter
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentFavoriteBinding
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassViewUseCase
import com.telbevo.pubnxtapp.features.dialog.view.FreePassDialog
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteTitleModel
import com.telbevo.pubnxtapp.features.library.favorite.viewmodel.FavoriteViewModel
import com.telbevo.pubnxtapp.features.library.story.viewmodel.MyStoryViewModel
import com.telbevo.pubnxtapp.features.library.view.LibraryTopFragmentDirections
import com.telbevo.pubnxtapp.features.library.viewmodel.LibraryTopViewModel
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment() {
    /**
     * Assigned in onCreateView; any access before that throws, because the property is lateinit.
     */
    private lateinit var _binding: FragmentFavoriteBinding
    private val viewModel: FavoriteViewModel by viewModels()
    /**
     * Scoped to the activity, so it is the same instance other fragments in that activity see; the
     * two viewModels() delegates are scoped to this fragment alone.
     */
    private val libraryTopViewModel: LibraryTopViewModel by activityViewModels()
    private val myStoryViewModel: MyStoryViewModel by viewModels()

    /**
     * Reads _binding on every access, so its first read must come after onCreateView has
     * inflated the layout.
     */
    val binding: FragmentFavoriteBinding
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with an empty list; the real rows arrive later through dataUpdate in setDisplay.
        val adapter = FavoriteListAdapter(listOf(), false)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addOnScrollListener(ListScrollListener())

        binding.fromUpdateButton.setOnClickListener { sortOrderByUpdate() }
        binding.fromReadButton.setOnClickListener { sortOrderByRead() }
        binding.fromAddButton.setOnClickListener { sortOrderByFavorite() }
        binding.freePassBar.freePassLayout.setOnClickListener { onClickFreePassBar() }

        // The spinner is turned off right after the reload is requested, without waiting for the
        // new list to arrive.
        binding.swipeRefreshLayout.setOnRefreshListener {
            NetworkStatusManager(requireContext()).confirmOffline()
            viewModel.getFavoriteList(false)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // The checked and unchecked icons are two views whose visibility is swapped; isInvisible
        // keeps the hidden one's layout space so the toggle does not shift.
        binding.toggleChecked.isInvisible = true
        binding.toggleUncheck.isVisible = true
        // Restores the icons from the view model's filter state, which outlives the view, so a
        // rebuilt view shows the filter that is actually applied.
        when {
            viewModel.readableFilter == ReadableFilter.OFF ->
                {
                    binding.toggleChecked.isInvisible = true
                    binding.toggleUncheck.isVisible = true
                }
            viewModel.readableFilter == ReadableFilter.ON ->
                {
                    binding.toggleChecked.isVisible = true
                    binding.toggleUncheck.isInvisible = true
                }
        }

        // Flips the current filter: ON turns OFF and OFF turns ON. The icons are switched before
        // the view model is asked to refilter.
        binding.filterToggle.setOnClickListener {
            val isCurrentFilterStatus =
                when (viewModel.readableFilter) {
                    ReadableFilter.OFF -> false
                    ReadableFilter.ON -> true
                }

            if (isCurrentFilterStatus) {
                binding.toggleChecked.isInvisible = true
                binding.toggleUncheck.isVisible = true
                filterOFF()
            } else {
                binding.toggleChecked.isVisible = true
                binding.toggleUncheck.isInvisible = true
                filterON()
            }
        }

        viewModel.apply {
            // The list is cleared before the observers attach. One of the two loads at the end of
            // this block then fills it.
            clearFavoriteListData()
            favoriteListData.observe(viewLifecycleOwner) {
                setDisplay(it, adapter)
            }

            isTitleFavorite.observe(viewLifecycleOwner) {
                // A change in favorite status redraws the current list with the adapter's latest
                // free pass flag.
                setDisplay(favoriteListData.value!!, adapter)
            }

            freePassTotalModel.observe(viewLifecycleOwner) {
                setFreePassBar(it)
            }

            // After the handler runs, the message and code of the same error object are
            // overwritten in place.
            errorCode.observe(viewLifecycleOwner) {
                val bladeApiResultHandler = BladeApiResultHandler(requireContext())
                bladeApiResultHandler.handle(it) { type ->
                    when {
                        type.shouldLogout -> UserUtil.logout(requireContext())
                        type.shouldPopBackStack -> findNavController().popBackStack()
                    }
                }
                errorCode.value?.message = ""
                errorCode.value?.code = ""
            }
            // With UPDATE order, sortFavoriteList(UPDATE, true) is called through
            // getFavoriteListData. Any other saved order calls getFavoriteList(false) instead.
            if (viewModel.orderBy == FavoriteListOrderBy.UPDATE) {
                getFavoriteListData()
            } else {
                getFavoriteList(false)
            }
        }

        myStoryViewModel.navigationInfo.observe(viewLifecycleOwner) {
            it.handle {
                // Navigation uses the library top directions and passes the titleMiniModel and
                // tabSelectType carried by the event.
                findNavController().navigate(
                    LibraryTopFragmentDirections
                        .actionBookShelfToTitleInformationFragment(
                            it.titleMiniModel, it.tabSelectType,
                        ),
                )
            }
        }

        libraryTopViewModel.apply {
            // Each request posted on the shared view model reloads the list, the same way
            // pull-to-refresh does.
            favoriteUpdateRequest.observe(viewLifecycleOwner) {
                viewModel.getFavoriteList(false)
            }
        }

        adapter.setOnClickListener(
            object : FavoriteListAdapter.OnClickListener {
                override fun onItemViewClick(
                    titleId: String,
                    titleMiniModel: TitleMiniModel,
                ) {
                    myStoryViewModel.getNavigationInfo(titleId, titleMiniModel)
                }

                // Only titleId is sent to the view model; position is not used here.
                override fun onFavoriteButtonClick(
                    favorite: UserFavoriteTitleModel,
                    position: Int,
                ) {
                    viewModel.postFavorite(favorite.titleId)
                }
            },
        )
    }

    /**
     * Differs from sortOrderByUpdate only in the extra true argument, and is used for the initial
     * load.
     */
    private fun getFavoriteListData() {
        viewModel.sortFavoriteList(FavoriteListOrderBy.UPDATE, true)
    }

    private fun sortOrderByRead() {
        viewModel.sortFavoriteList(FavoriteListOrderBy.VIEW)
    }

    private fun sortOrderByUpdate() {
        viewModel.sortFavoriteList(FavoriteListOrderBy.UPDATE)
    }

    private fun sortOrderByFavorite() {
        viewModel.sortFavoriteList(FavoriteListOrderBy.FAVORITE)
    }

    private fun filterON() {
        viewModel.filterReadingList(ReadableFilter.ON)
    }

    private fun filterOFF() {
        viewModel.filterReadingList(ReadableFilter.OFF)
    }

    /**
     * Example: with an empty list and an empty _allListData, the filter is reset to OFF and
     * nothing_favorite_list is shown. With an empty list but, say, three items in _allListData,
     * the filter has hidden every item, so nothing_reading_timer_free is shown and the filter
     * stays as it is.
     */
    private fun setDisplay(
        list: List<UserFavoriteTitleModel>,
        adapter: FavoriteListAdapter,
    ) {
        adapter.dataUpdate(list, viewModel.getContainsFreePass())
        if (list.isEmpty()) {
            binding.list.isGone = true
            binding.textView.isVisible = true
            // The free pass bar is always hidden while there are no rows; otherwise its visibility
            // follows containsFreePass.
            binding.freePassBar.freePassLayout.isVisible = false

            if (viewModel._allListData.isEmpty()) {
                viewModel.readableFilter = ReadableFilter.OFF
                binding.toggleChecked.isInvisible = true
                binding.toggleUncheck.isVisible = true
                binding.textView.text = getString(R.string.nothing_favorite_list)
            } else {
                binding.textView.text = getString(R.string.nothing_reading_timer_free)
            }
        } else {
            binding.list.isVisible = true
            binding.textView.isGone = true
            setVisibleFreePassBar()
        }
        // The filter toggle can be tapped only when there is at least one favorite before
        // filtering.
        binding.filterToggle.isClickable = !viewModel._allListData.isEmpty()
    }

    private fun setVisibleFreePassBar() {
        binding.freePassBar.freePassLayout.isVisible = viewModel.getContainsFreePass()
    }

    private fun setFreePassBar(freePassTotalModel: FreePassTotalModel) {
        // The bar text is built by FreePassViewUseCase from the latest total model; the bar's
        // visibility is set separately in setVisibleFreePassBar.
        binding.freePassBar.freePassCount.text =
            FreePassViewUseCase()
                .getFreePassBarText(requireContext(), freePassTotalModel)
    }

    private fun onClickFreePassBar() {
        // The dialog shows the remaining count and reward limit, and its callback opens the free
        // pass special feature.
        FreePassDialog().openDialog(
            requireContext(), viewModel.remainCount, viewModel.rewardLimit,
        ) {
            navigateToSpecialFeature()
        }
    }

    private fun navigateToSpecialFeature() {
        // The banner id is the FREE_PASS enum value turned into a string, because the navigation
        // argument takes a String.
        val bannerId = BannerType.FREE_PASS.value.toString()
        val action =
            LibraryTopFragmentDirections
                .actionBookShelfToSpecialFeatureFragment(bannerId)
        findNavController().navigate(action)
    }

    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
