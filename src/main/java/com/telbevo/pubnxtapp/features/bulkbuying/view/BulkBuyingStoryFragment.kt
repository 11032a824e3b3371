/*
 * Shows a title's stories as a checkable list for buying several at once, with a menu toggle that
 * checks or unchecks them all and a button that opens a purchase dialog for the checked ones.
 * onCreateView binds the adapter straight to the view model, starts loading, and watches the view
 * model's LiveData to refresh the rows and the count and price labels. The story list, the checked
 * sequence set and the selection state all live in the view model, which the fragment and adapter
 * share. setHasOptionsMenu runs last in onCreateView, so the adapter already exists when the menu
 * is built and clicked.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.AutoSelectState
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingStoryBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingStoryViewModel
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.PurchaseContentDialog
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseLimitCheckingDialog
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseNonCheckedDialog
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, so viewModels() can build the Hilt view model.
 */
@AndroidEntryPoint(Fragment::class)
class BulkBuyingStoryFragment: Hilt_BulkBuyingStoryFragment() {

    private val viewModel: BulkBuyingStoryViewModel by viewModels()

    private val args: BulkBuyingStoryFragmentArgs by navArgs()

    /**
     * The backing field is only set between onCreateView and onDestroyView; reading binding
     * outside that window throws through the !! operator.
     */
    private var _binding: FragmentBulkBuyingStoryBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView and used later by the menu click handler and the LiveData
     * observers.
     */
    private lateinit var adapter: BulkBuyingStoryAdapter
    private var isLoading = true

    // メニュー項目の表示切替用Observer
    private var menuObserver: Observer<Int?>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenClass = ScreenClass.WA_PURCHASE_IN_BULK
        // Logs the bulk purchase screen view, tagged with the title ID and title name from the
        // navigation arguments.
        AnalyticsManager.screenViewEvent(screenClass, args.titleId, args.titleName)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.header_bulk_buying, menu)
        // The first item of header_bulk_buying serves as the check-all and uncheck-all toggle.
        val allCheckItem = menu.getItem(0)
        val str = SpannableString(AutoSelectState.DESELECTION.title)
        val color = ContextCompat.getColor(requireContext(), R.color.secondary_text)
        str.setSpan(ForegroundColorSpan(color), 0, str.length, 0)
        allCheckItem.title = str

        // autoSelectState holds the action the next tap will perform, and the item title shows it;
        // for example, 3 checked stories gives DESELECTION, while 0 checked after the first load
        // gives SELECTION_ALL.
        menuObserver?.let { viewModel.checkedTotalCount.removeObserver(it) }
        menuObserver = Observer<Int?> {
            // A null count or the first-load flag also selects DESELECTION, so the first load
            // always offers uncheck-all.
            if (it == null || it != 0 || viewModel.isFirstLoadFlag) {
                allCheckItem.title = SpannableString(AutoSelectState.DESELECTION.title)
                viewModel.autoSelectState = AutoSelectState.DESELECTION
            } else {
                allCheckItem.title = SpannableString(AutoSelectState.SELECTION_ALL.title)
                viewModel.autoSelectState = AutoSelectState.SELECTION_ALL
            }
        }.also { viewModel.checkedTotalCount.observe(viewLifecycleOwner, it) }

        // 全選択用ボタン
        allCheckItem.setOnMenuItemClickListener { item ->
            if (viewModel.autoSelectState == AutoSelectState.SELECTION_ALL) {
                // Its Boolean result decides whether the purchase limit dialog opens after the
                // stories are checked.
                val isMaxOverFlag = viewModel.checkingMaxSelectable()
                viewModel.autoSelectState = AutoSelectState.DESELECTION
                if (isMaxOverFlag) {
                    val dialog = PurchaseLimitCheckingDialog()
                    dialog.openDialog(adapter.context)
                }
            } else {
                viewModel.uncheckingAll()
                viewModel.autoSelectState = AutoSelectState.SELECTION_ALL
            }
            // Rebuilds the title from the updated state and reapplies the secondary text color.
            val str = SpannableString(viewModel.autoSelectState.title)
            str.setSpan(ForegroundColorSpan(color), 0, str.length, 0)
            item.title = str
            // Redraws the rows so their check marks match the view model's new selection.
            adapter.dataUpdate()
            // Returning true consumes the click.
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.titleName = args.titleName

        _binding = FragmentBulkBuyingStoryBinding.inflate(inflater, container, false)

        // The adapter gets the view model itself and reads the list and checked state from it.
        adapter = BulkBuyingStoryAdapter(viewModel)
        binding.titleAllStoryList.adapter = adapter
        binding.titleAllStoryList.layoutManager = LinearLayoutManager(context)

        binding.fromFirstButton.setOnClickListener {
            onSortFromFirst()
        }
        
        // The "from newest" label comes from R.string.end formatted with the episode counter "話".
        binding.fromNewButton.text = getString(R.string.end, "話")
        binding.fromNewButton.setOnClickListener {
            onSortFromNew()
        }

        binding.buyCoinButton.setOnClickListener {
            // Only an exact 0 opens the nothing-checked dialog; a null count takes the purchase
            // branch.
            if (viewModel.checkedTotalCount.value == 0) {
                val dialog = PurchaseNonCheckedDialog()
                dialog.openDialog(requireContext())
            } else {
                // Keeps storyList order and keeps only stories whose storySequence is in the
                // checked set, pairing each with this title's ID.
                val checkedStoryIdList = viewModel.getStoryList().filter {
                    viewModel.checkedStorySequenceSet.contains(it.storySequence)
                }.map { PurchasableStoryModel(args.titleId, it) }

                val dialog = PurchaseContentDialog
                    .getInstance()
                    .setOnAllDialogCloseCallback {
                    // Purchase-and-read-later leaves the screen, cancel and data-update reload the
                    // list in its current order, require-login opens the login screen, and all
                    // other states do nothing.
                    when (it) {
                        DialogCloseState.PURCHASE_AND_READ_LATER -> {
                            findNavController().popBackStack()
                        }
                        DialogCloseState.CANCEL -> {
                            updateStoryList()
                        }
                        DialogCloseState.REQUIRE_LOGIN -> {
                            val direction = BulkBuyingVolumeFragmentDirections
                                .actionBulkBuyingVolumeFragmentToLoginFragment("")
                            findNavController().navigate(direction)
                        }
                        DialogCloseState.REQUIRE_DATA_UPDATE -> {
                            updateStoryList()
                        }
                        else -> {
                        }
                    }
                }

                dialog.openDialog(
                    fromFragment = this,
                    contentList = checkedStoryIdList,
                    activity = requireActivity() as AppCompatActivity,
                    viewLifeCycleOwner = viewLifecycleOwner
                )
            }
        }

        // Each loaded list refreshes the rows and clears isLoading.
        viewModel.loadedStoryList.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
            isLoading = false
        }

        viewModel.readingStorySeq.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
        }

        viewModel.realmStoryInfoMap.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
        }

        // The same total fills both story count labels.
        viewModel.storyTotal.observe(viewLifecycleOwner) {
            binding.storyCountText.text = getString(R.string.all_story, it)
            binding.allStoryCountText.text = getString(R.string.all_story, it)
        }

        viewModel.checkedTotalCount.observe(viewLifecycleOwner) {
            binding.checkedTotalCountText.text = getString(R.string.story_select, it)
        }

        viewModel.checkedTotalPrice.observe(viewLifecycleOwner) {
            // A null total price throws here.
            binding.checkedTotalValueText.text = it!!.numberFormat()
        }

        // The first load passes isFirstLoad true; later reloads through updateStoryList pass
        // false.
        viewModel.loadStoryListData(
            titleId = args.titleId,
            isFirstLoad = true
        )

        viewModel.fetchReadingStory(args.titleId)

        // Depending on the handler's result, this either logs the user out or goes back one
        // screen.
        viewModel.errorCode.observe(viewLifecycleOwner) { errorModel ->
            BladeApiResultHandler(requireContext()).handle(errorModel!!) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            // Blanks message and code on the current error object in place, without emitting a new
            // LiveData value.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // Needs an AppCompatActivity host with a support action bar; otherwise the cast or the !!
        // throws.
        val actionBar = (this.activity as AppCompatActivity).supportActionBar!!
        val colorDrawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar.setCustomView(R.layout.fragment_bulk_buying_actionbar_custom)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        // The custom action bar view shows the title name from the navigation arguments.
        actionBar.customView.findViewById<TextView>(R.id.title_text).text = args.titleName
        // Turns on the options menu; onCreateOptionsMenu runs after this, once the adapter and
        // observers are set.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    /***********
     * Button Action
     ***********/
    private fun onSortFromFirst() {
        // Asks the view model to reorder the list from the first story.
        viewModel.sortStoryList(args.titleId, VolumeOrderBy.FIRST)
    }

    private fun onSortFromNew() {
        // Asks the view model to reorder the list from the newest story.
        viewModel.sortStoryList(args.titleId, VolumeOrderBy.NEW)
    }

    /**
     * Takes the order from the toggle group's checked button; for example, fromNewButton checked
     * gives NEW, and with no button checked it uses currentOrderBy, which defaults to FIRST.
     */
    private fun updateStoryList(currentOrderBy: VolumeOrderBy = VolumeOrderBy.FIRST) {
        val orderBy = if (binding.sortToggleGroup.checkedButtonId == R.id.fromNewButton) {
            VolumeOrderBy.NEW
        } else if (binding.sortToggleGroup.checkedButtonId == R.id.fromFirstButton) {
            VolumeOrderBy.FIRST
        } else {
            currentOrderBy
        }

        viewModel.loadStoryListData(
            titleId = args.titleId,
            orderBy = orderBy,
            isFirstLoad = false
        )
    }
}
