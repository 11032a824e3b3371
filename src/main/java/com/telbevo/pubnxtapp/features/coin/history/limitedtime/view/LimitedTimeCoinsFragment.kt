/*
 * Shows the free-coin history as a list that requests more entries when the user scrolls to the
 * bottom. onCreateView wires the adapter and scroll listener, observes the view model's error and
 * list LiveData, then starts the first load. Each list update refreshes the adapter, clears
 * isServerLoading and switches between the list and the empty-state text. Errors go to
 * BladeApiResultHandler, which may log the user out or pop the back stack.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.view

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
import com.telbevo.pubnxtapp.databinding.FragmentLimitedTimeCoinsBinding
import com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel.LimitedTimeCoinsViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LimitedTimeCoinsFragment : Hilt_LimitedTimeCoinsFragment() {

    private val viewModel: LimitedTimeCoinsViewModel by viewModels()
    private lateinit var _binding: FragmentLimitedTimeCoinsBinding
    val binding: FragmentLimitedTimeCoinsBinding get() = _binding

    /**
     * Set when a next-page request starts and cleared by the next list update or error, so scrolling cannot
     * start a second request in the meantime.
     */
    var isServerLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_limited_time_coins,
                container,
                false,
            )

        val adapter = LimitedTimeCoinsAdapter(emptyList())
        _binding.list.adapter = adapter
        _binding.list.layoutManager = LinearLayoutManager(context)
        _binding.list.addOnScrollListener(ListScrollListener())

        viewModel.errorCode.observe(viewLifecycleOwner) {
            isServerLoading = false
            BladeApiResultHandler(requireContext()).handle(it) { type ->
                if (type.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (type.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }

            // After handling, the error object's message and code are blanked in place; the
            // LiveData still holds the same instance.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        viewModel.limitedTimeCoinsListData.observe(viewLifecycleOwner) {
            adapter.dataUpdate(it)
            isServerLoading = false
            if (it.isEmpty()) {
                binding.list.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.list.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
            }
        }

        // Starts the first load once both observers are registered.
        viewModel.getLimitedTimeCoinsList()

        return binding.root
    }

    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)
            // No request while one is in flight, while the list can still scroll down, or once the
            // view model reports that everything is loaded.
            if (isServerLoading) return
            if (recyclerView.canScrollVertically(1)) return
            if (viewModel.isAllLoaded()) return
            // This is null before the first list arrives, and then the comparison below never
            // matches.
            val listSize = viewModel.limitedTimeCoinsListData.value?.size
            val childCount = binding.list.childCount
            val layoutManager = binding.list.layoutManager as LinearLayoutManager
            // Load the next page once the last loaded item is on screen
            if (listSize == childCount + layoutManager.findFirstVisibleItemPosition()) {
                // For example, 100 loaded entries, 10 attached child views and first visible
                // position 90 give 100 == 10 + 90. The next page then starts at the loaded count,
                // here offset 100.
                isServerLoading = true
                viewModel.addLimitedTimeCoinsList(offset = listSize)
            }
        }
    }
}
