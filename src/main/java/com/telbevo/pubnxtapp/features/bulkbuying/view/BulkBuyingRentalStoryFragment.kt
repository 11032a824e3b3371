/*
 * Shows a title's stories for bulk rental, where the user checks stories, sorts them, toggles
 * select-all or deselect-all from the options menu, and opens a purchase dialog for the checked
 * ones. Selection state lives in the view model (checked sequence set, checked count and price,
 * autoSelectState), which the menu item, adapter and buy button all read and change. The fragment
 * passes navigation args to the view model and redraws the adapter whenever the view model's
 * list-related LiveData changes. The menu is only requested at the end of onCreateView, so its
 * callback can rely on the adapter and view lifecycle. After the purchase dialog closes, the list
 * is reloaded in the current sort order.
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
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingRentalStoryBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingRentalStoryViewModel
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.PurchaseContentDialog
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseLimitCheckingDialog
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseNonCheckedDialog
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryNumberListModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BulkBuyingRentalStoryFragment : Hilt_BulkBuyingRentalStoryFragment() {
    private var _binding: FragmentBulkBuyingRentalStoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private val args: BulkBuyingRentalStoryFragmentArgs by navArgs()
    private val viewModel: BulkBuyingRentalStoryViewModel by viewModels()
    private lateinit var adapter: BulkBuyingRentalStoryAdapter

    private var isLoading = true

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.header_bulk_buying, menu)
        // The first item in header_bulk_buying is the select-all toggle, and its title always
        // shows the action the next tap will perform.
        val item = menu.getItem(0)

        val autoSelectState = AutoSelectState.DESELECTION
        val styleSpannableString = SpannableString(autoSelectState.title)
        val color = ContextCompat.getColor(requireContext(), R.color.secondary_text)
        styleSpannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            styleSpannableString.length,
            0
        )
        item.title = styleSpannableString

        // Only a count of exactly 0 after the first load switches the title to SELECTION_ALL;
        // null, any nonzero count, or the first load keep DESELECTION. For example, 3 checked
        // shows DESELECTION, and unchecking the last one shows SELECTION_ALL. These titles are set
        // without the colour span.
        val countObserver  = Observer<Int?> {
            if (it == null || it != 0 || viewModel.isFirstLoadFlag) {
                val autoSelectStats = AutoSelectState.DESELECTION
                val spannableString = SpannableString(autoSelectStats.title)
                item.title = spannableString
                viewModel.autoSelectState = autoSelectStats
            } else {
                val autoSelectStats = AutoSelectState.SELECTION_ALL
                val spannableString = SpannableString(autoSelectStats.title)
                item.title = spannableString
                viewModel.autoSelectState = autoSelectStats
            }
        }

        // This uses viewLifecycleOwner, so the observer is dropped with the view even though the
        // menu item outlives it.
        viewModel.checkedTotalCount.observe(viewLifecycleOwner, countObserver)

        item.setOnMenuItemClickListener {

            // In SELECTION_ALL, checkingMaxSelectable checks stories and reports whether the
            // purchasable limit was exceeded, and the state then flips to DESELECTION. Otherwise
            // everything is unchecked and the state flips to SELECTION_ALL, so each tap alternates
            // between the two actions.
            if(viewModel.autoSelectState == AutoSelectState.SELECTION_ALL){
                val isOverPurchasableCount = viewModel.checkingMaxSelectable()
                viewModel.autoSelectState = AutoSelectState.DESELECTION

                if(isOverPurchasableCount){
                    val activation = PurchaseLimitCheckingDialog()
                    activation.openDialog(adapter.context, true)
                }
            }else{
                viewModel.uncheckingAll()
                viewModel.autoSelectState = AutoSelectState.SELECTION_ALL
            }
            val spannableString =
                SpannableString(viewModel.autoSelectState.title)
            spannableString.setSpan(
                ForegroundColorSpan(color),
                0,
                spannableString.length,
                0
            )
            // The colour span is applied again because a new SpannableString carries no styling.
            it.title = spannableString

            // The selection was changed directly in the view model, so the rows must be redrawn
            // for the checkboxes to match it.
            adapter.dataUpdate()
            true
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBulkBuyingRentalStoryBinding.inflate(inflater, container, false)

        // Set before the adapter is built, because the adapter gets the view model.
        viewModel.titleName = args.titleName
        adapter = BulkBuyingRentalStoryAdapter(viewModel)

        binding.titleAllStoryList.adapter = adapter
        binding.titleAllStoryList.layoutManager = LinearLayoutManager(context)

        binding.fromFirstButton.setOnClickListener {
            onSortFromFirst()
        }

        binding.fromNewButton.text = getString(R.string.end, "話")
        binding.fromNewButton.setOnClickListener {
            onSortFromNew()
        }

        binding.buyCoinButton.setOnClickListener {
            val checkedTotalCount = viewModel.checkedTotalCount.value
            // Only an exact 0 opens the nothing-selected dialog; a null count goes on to the
            // purchase dialog.
            if(checkedTotalCount != null && checkedTotalCount == 0){
                //未選択商品に対する購入ダイアログ表示
                PurchaseNonCheckedDialog().openDialog(requireContext())
                return@setOnClickListener
            }

            // 選択されたStoryだけを抜き出し、レンタル価格を設定してPurchasableStoryModelに変換
            val purchStoryList = viewModel.storyList.filter {
                // Keeps only checked stories, in the order of storyList, which follows the current
                // sort.
                viewModel.checkedStorySequenceSet.contains(it.storySequence)
            }.map {
                    // This changes the story object in place, giving it a rental price built from
                    // its own price.
                    it.rentalPrice = StoryRentalPriceModel(it.price, listOf( StoryNumberListModel()), 0)
                    PurchasableStoryModel(titleId = args.titleId, story = it)
                }
            PurchaseContentDialog.getInstance()
                .setOnAllDialogCloseCallback {
                    // Purchase-and-read-later leaves this screen. Data-update and cancel both
                    // reload the list so that ownership and checks reflect the dialog's outcome,
                    // and any other state does nothing.
                    when (it) {
                        DialogCloseState.PURCHASE_AND_READ_LATER -> {
                            findNavController().popBackStack()
                        }
                        DialogCloseState.REQUIRE_DATA_UPDATE -> {
                            updateStoryList()
                        }
                        DialogCloseState.CANCEL -> {
                            updateStoryList()
                        }
                        else -> {}
                    }
                }
                .openDialog(
                    fromFragment = this,
                    contentList = purchStoryList,
                    activity = requireActivity() as AppCompatActivity,
                    viewLifeCycleOwner = viewLifecycleOwner
                )
        }

        // The first completed load also clears isLoading.
        viewModel.loadedStoryList.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
            isLoading = false
        }
        viewModel.readingStorySeq.observe(viewLifecycleOwner){
            adapter.dataUpdate()
        }
        viewModel.realmStoryInfoMap.observe(viewLifecycleOwner) {
            adapter.dataUpdate()
        }
        // Both count labels show the same total.
        viewModel.storyTotal.observe(viewLifecycleOwner) {
            binding.storyCountText.text = getString(R.string.all_story, it)
            binding.allStoryCountText.text = getString(R.string.all_story, it)
        }
        viewModel.checkedTotalCount.observe(viewLifecycleOwner) {
            binding.checkedTotalCountText.text = getString(R.string.story_select, it)
        }
        viewModel.checkedTotalPrice.observe(viewLifecycleOwner){
            binding.checkedTotalValueText.text = it!!.numberFormat()
        }

        // The initial load asks for the story count, while reloads in updateStoryList pass false.
        viewModel.loadStoryListData(args.titleId, isFirstLoad = true)
        viewModel.fetchReadingStory(args.titleId)

        // The handler decides per result whether to log out, leave the screen, or do nothing.
        viewModel.errorCode.observe(viewLifecycleOwner) { loadResourceError ->
            val bladeHandler = BladeApiResultHandler(requireContext())
            bladeHandler.handle(loadResourceError!!) {
                when {
                    // ログインエラーの場合
                    it.shouldLogout -> {
                        UserUtil.logout(requireContext())
                    }
                    it.shouldPopBackStack -> {
                        findNavController().popBackStack()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            // The fields of the current error object are blanked in place, which does not post a
            // new value and so does not fire this observer again.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        //ActionBarの設定
        val actionBar = (activity as AppCompatActivity).supportActionBar!!

        val backgroundColor = ContextCompat.getColor(requireContext(),R.color.white)

        val colorDrawable = ColorDrawable(backgroundColor)
        // setDisplayOptions replaces every display flag, so home-as-up must be turned back on
        // afterwards, as the following lines do.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar.setCustomView(R.layout.fragment_bulk_buying_actionbar_custom)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        // This works only after setCustomView, because customView is the inflated action-bar
        // layout.
        actionBar.customView.findViewById<TextView>(R.id.title_text).text = args.titleName
        //メニューの追加
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so returning from the back stack logs another screen
        // view.
        AnalyticsManager.screenViewEvent(ScreenClass.WA_RENTAL_IN_BULK, args.titleId, args.titleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no views while it sits on the back
        // stack.
        _binding = null
    }

    private fun onSortFromFirst() {
        viewModel.sortStoryList(args.titleId, VolumeOrderBy.FIRST)
    }

    private fun onSortFromNew() {
        viewModel.sortStoryList(args.titleId, VolumeOrderBy.NEW)
    }

    /**
     * Reloads the list without the count, keeping whichever sort button is checked.
     */
    private fun updateStoryList() {
        var currentOrderBy =VolumeOrderBy.FIRST

        // If no button is checked, the order stays FIRST; if fromNewButton is checked, the reload
        // uses NEW.
        if(binding.sortToggleGroup.checkedButtonId == R.id.fromNewButton){
            currentOrderBy = VolumeOrderBy.NEW
        }else if(binding.sortToggleGroup.checkedButtonId == R.id.fromFirstButton){
            currentOrderBy = VolumeOrderBy.FIRST
        }

        viewModel.loadStoryListData(
            titleId = args.titleId,
            isFirstLoad = false,
            orderBy = currentOrderBy
        )
    }
}
