/*
 * Shows the user's reading history as a list with an unread-only filter, multi-select deletion,
 * favorite toggling and a free-pass bar. User actions are sent to a screen-scoped
 * ReadingHistoryViewModel, and its LiveData results come back through observers that update the
 * adapter and view visibility. An activity-scoped LibraryTopViewModel carries the edit-menu status
 * in and reports check state and edit-mode closing out. Row taps go through MyStoryViewModel,
 * whose navigation event opens the title information screen. The list is requested at the end of
 * onViewCreated, after its observers are attached, and again on every onResume, so the first
 * display issues two requests.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.ReadHistoryMenuType
import com.telbevo.pubnxtapp.common.enums.ReadableFilter
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.ReadingHistoryFragmentBinding
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassViewUseCase
import com.telbevo.pubnxtapp.features.dialog.view.FreePassDialog
import com.telbevo.pubnxtapp.features.library.model.ReadingHistory
import com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel.ReadingHistoryViewModel
import com.telbevo.pubnxtapp.features.library.story.viewmodel.MyStoryViewModel
import com.telbevo.pubnxtapp.features.library.view.LibraryTopFragmentDirections
import com.telbevo.pubnxtapp.features.library.viewmodel.LibraryTopViewModel
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.util.UserUtil

import dagger.hilt.android.AndroidEntryPoint

/**
 * ファイル説明：閲覧履歴画面
 */
@AndroidEntryPoint(Fragment::class)
class ReadingHistoryFragment : Hilt_ReadingHistoryFragment() {
    private lateinit var _binding: ReadingHistoryFragmentBinding
    /**
     * Reads _binding on each access, so binding must not be touched before onCreateView
     * assigns _binding, or the lateinit access throws.
     */
    val binding: ReadingHistoryFragmentBinding get() = _binding
    private val viewModel: ReadingHistoryViewModel by viewModels()
    /**
     * Scoped to the activity, so the menu status, check status and edit-mode close flags are
     * shared with the enclosing library screen.
     */
    private val activityViewModel: LibraryTopViewModel by activityViewModels()
    private val myStoryViewModel: MyStoryViewModel by viewModels()

    private lateinit var readingHistoryAdapter: ReadingHistoryAdapter

    /**
     * Position of the most recent favorite-button tap; the isTitleFavorite observer flips the item
     * at this index, and a second tap before a result arrives overwrites it.
     */
    private var row = 0

    /**
     * ビュー作成
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ReadingHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * ビュー上がった時の処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty with the flag false; real rows arrive later through the
        // readingHistoryListData observer and setDisplay.
        readingHistoryAdapter = ReadingHistoryAdapter(listOf(), false)
        binding.list.adapter = readingHistoryAdapter
        binding.list.layoutManager = LinearLayoutManager(context)

        // スクロールリスナーを追加
        val listener: ListScrollListener = ListScrollListener()
        binding.list.addOnScrollListener(listener)

        // swipeRefresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            // オフライン判定
            NetworkStatusManager(requireContext()).confirmOffline()
            // The refresh spinner is cleared right after the request is issued, not when the new
            // data arrives.
            viewModel.getReadingHistoryListData()
            // スワイプ更新をfalseに
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // 初期表示は非表示
        binding.toggleChecked.visibility = View.INVISIBLE
        // Unchecked is the default, then overridden below from readableFilter, which lives in the
        // view model and so outlasts this view.
        binding.toggleUncheck.visibility = View.VISIBLE
        //未読フィルター判定
        if (viewModel.readableFilter == ReadableFilter.OFF) {
            binding.toggleChecked.visibility = View.INVISIBLE
            binding.toggleUncheck.visibility = View.VISIBLE
        } else if (viewModel.readableFilter == ReadableFilter.ON) {
            binding.toggleChecked.visibility = View.VISIBLE
            binding.toggleUncheck.visibility = View.INVISIBLE
        }

        //未読フィルターの切替え処理
        binding.filterToggle.setOnClickListener {
            // Flips ON to OFF or OFF to ON; the toggle icons are swapped here and the re-filtering
            // is left to the view model.
            when (viewModel.readableFilter) {
                //未読フィルターONからOFFに
                ReadableFilter.ON -> {
                    binding.toggleChecked.visibility = View.INVISIBLE
                    binding.toggleUncheck.visibility = View.VISIBLE
                    filterOFF()
                }
                //未読フィルターOFFからONに
                ReadableFilter.OFF -> {
                    binding.toggleChecked.visibility = View.VISIBLE
                    binding.toggleUncheck.visibility = View.INVISIBLE
                    filterON()
                }
            }
        }
        // 閲覧履歴削除
        binding.deleteBtn.setOnClickListener {
            // Sends the title IDs of all checked items; deleteBtn is only VISIBLE when
            // checkDeleteFlag found at least one checked item.
            viewModel.deleteReadingHistory(getDeleteListId())
        }
        // STの行押下
        binding.freePassBar.freePassLayout.setOnClickListener { onClickFreePassBar() }

        // 閲覧履歴一覧取得
        viewModel.clearReadingHistoryListData()
        // Every emission goes through setDisplay, which also chooses the empty-state text, the
        // menu flag and free-pass bar visibility.
        viewModel.readingHistoryListData.observe(viewLifecycleOwner) {
            setDisplay(it, readingHistoryAdapter)
        }
        // お気に入り登録判定
        viewModel.isTitleFavorite.observe(viewLifecycleOwner) { it ->
            val listAdapter: List<ReadingHistory>? =
                viewModel.readingHistoryListData.value
            // お気に入り登録状態の反転
            listAdapter?.get(row)?.isFavorite = !listAdapter?.get(row)?.isFavorite!!
            // The favorite state is inverted locally at row instead of reloading; for example, row
            // 2 with isFavorite false becomes true and only that cell is redrawn. The !! throws if
            // the list value or that item is null.
            readingHistoryAdapter.dataUpdateCell(listAdapter!!, row)
            activityViewModel.requestFavoriteUpdated()
        }
        // 閲覧履歴削除判定
        viewModel.deleteReadingFlag.observe(viewLifecycleOwner) {
            if (it) {
                val readableLabelListAdapter: List<ReadingHistory>? =
                    viewModel.readingHistoryListData.value
                // Both sizes are taken before resetReadingHistoryList changes the list; for
                // example 5 rows with 2 checked gives afterSize 3, so edit mode stays open.
                val beforeSize = readableLabelListAdapter?.size ?: 0   //削除前のリスト数
                val afterSize = beforeSize - getDeleteListId().size //削除後のリスト数
                // 閲覧履歴削除書籍を一覧から削除
                viewModel.resetReadingHistoryList(getDeleteListId())
                checkDeleteFlag()
                // チェックマーク状態ですべて削除の場合、編集モードを閉じる
                if (afterSize == 0) {
                    // Nothing is left, so the filter is reset to OFF and the activity is told to
                    // close edit mode.
                    binding.toggleChecked.visibility = View.INVISIBLE
                    binding.toggleUncheck.visibility = View.VISIBLE
                    filterOFF()
                    activityViewModel.sendShowReadHistoryEditModeCloseFlag(true)
                }
            }
        }
        // 無料パス期間情報取得
        viewModel.freePassTotalModel.observe(viewLifecycleOwner) {
            setFreePassBar(it)
        }
        // ERROR
        viewModel.errorCode.observe(viewLifecycleOwner) { model ->
            val errorHandlerResult = BladeApiResultHandler(requireContext())
            errorHandlerResult.handle(model) {
                if (it.shouldLogout) {
                    // ログアウト
                    UserUtil.logout(requireContext())
                } else {
                    if (it.shouldPopBackStack) {
                        // 前の画面へ戻る
                        findNavController().popBackStack()
                    }
                }

            }
            // The handled model is blanked in place on the same object rather than by posting a
            // new value.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }
        viewModel.getReadingHistoryListData()

        // Status values are ReadHistoryMenuType integers; the first when updates check marks and
        // the delete button, the second adjusts layout for EDIT and VISIBLE only.
        activityViewModel.readHistoryMenuStatus.observe(viewLifecycleOwner) {
            /*
            ALL: 全項目を選択する

            EDIT / INVISIBLE / VISIBLE: メニュー状態をAdapterに反映し、チェックを全て解除する

            RELEASE：　全削除用に選択してるチェックボックスを全て解除する
             */

            when (it) {
                ReadHistoryMenuType.ALL.value -> {
                    readingHistoryAdapter.setAllCheck()
                    // checkDeleteFlag refreshes the delete button and returns whether anything is
                    // checked, which is passed on to the activity.
                    activityViewModel.updateCheckStatus(checkDeleteFlag())
                }
                ReadHistoryMenuType.EDIT.value,
                ReadHistoryMenuType.INVISIBLE.value,
                ReadHistoryMenuType.VISIBLE.value -> {
                    readingHistoryAdapter.setReadHistoryMenuStatus(it)
                    readingHistoryAdapter.setAllReleaseCheck()
                    // The returned flag is ignored here; only the delete button and delete layout
                    // refresh are needed.
                    checkDeleteFlag()
                }
                ReadHistoryMenuType.RELEASE.value -> {
                    readingHistoryAdapter.setAllReleaseCheck()
                    activityViewModel.updateCheckStatus(checkDeleteFlag())
                }
            }
            when (it) {
                ReadHistoryMenuType.EDIT.value -> {
                    // 編集モード
                    val param =
                        binding.list.layoutParams as ViewGroup.MarginLayoutParams
                    // Adds a 64dp bottom margin so the last rows are not covered by the delete
                    // layout; at density 2.0 this is 128px.
                    param.setMargins(param.leftMargin, param.topMargin, param.rightMargin, dpTopx(64))
                    binding.list.layoutParams = param
                    binding.deleteLayout.visibility = View.VISIBLE
                    //STバー非表示
                    setVisibleFreePassBar(false)
                }
                ReadHistoryMenuType.VISIBLE.value -> {
                    //通常のメニュー表示
                    val param =
                        binding.list.layoutParams as ViewGroup.MarginLayoutParams
                    // Statuses other than EDIT and VISIBLE, such as ALL, RELEASE, INVISIBLE or
                    // CHECKED, leave margins and bars unchanged.
                    param.setMargins(param.leftMargin, param.topMargin, param.rightMargin, 0)
                    binding.list.layoutParams = param
                    binding.deleteLayout.visibility = View.GONE
                    //STバー表示
                    setVisibleFreePassBar(true)
                }

            }
        }
        // ERROR
        activityViewModel.errorCode.observe(viewLifecycleOwner) { model ->
            val errorHandlerResult = BladeApiResultHandler(requireContext())
            errorHandlerResult.handle(model) {
                if (it.shouldLogout) {
                    // ログアウト
                    UserUtil.logout(requireContext())
                } else {
                    if (it.shouldPopBackStack) {
                        // 前の画面へ戻る
                        findNavController().popBackStack()
                    }
                }

            }
            activityViewModel.errorCode.value?.message = ""
            activityViewModel.errorCode.value?.code = ""
        }
        // ナビゲーション
        myStoryViewModel.navigationInfo.observe(viewLifecycleOwner) { event ->
            event.handle {
                // 作品情報画面へ遷移
                findNavController().navigate(
                    LibraryTopFragmentDirections.actionBookShelfToTitleInformationFragment(
                        it.titleMiniModel,
                        it.tabSelectType,
                        it.showScreenType
                    )
                )
            }

        }
        // cellClickListener セット
        readingHistoryAdapter.setOnCellClickListener(object :
            ReadingHistoryAdapter.OnClickListener {
            // 行押下
            override fun onItemViewClick(
                titleId: String,
                titleMiniModel: TitleMiniModel,
                showScreenType: TitleInformationTabSelectType,
            ) {
                // The row click does not navigate directly; MyStoryViewModel builds the navigation
                // info and the navigationInfo observer performs it.
                myStoryViewModel.getNavigationInfo(titleId, titleMiniModel, showScreenType)
            }

            // お気に入りボタンを押下したとき
            override fun onFavoriteButtonClick(history: ReadingHistory, position: Int) {
                // The position is stored before the request so the isTitleFavorite observer knows
                // which cell to flip.
                row = position
                viewModel.postFavorite(history.titleId)
            }

            /**
             *  ReadingHistoryAdapter onCellClickListener.チェックマークを押下したとき
             *  @param isClick - チェックマークが押下されたかどうか
             */
            override fun onCheckMarkClick(isClick: Boolean) {
                // すべて削除状態更新
                activityViewModel.updateCheckStatus(checkDeleteFlag())
            }
        })
    }

    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
    override fun onResume() {
        super.onResume()
        viewModel.getReadingHistoryListData()
    }

    /**
     * チェックマークがついているかどうかの判定をする
     */
    private fun checkDeleteFlag(): Boolean {
        // Checks viewModel.readingHistoryList, which is separate from the list value passed to
        // setDisplay; any single checked item makes the delete button visible.
        var checkFlag = viewModel.readingHistoryList.any { it.checkFlag }
        if (checkFlag) {
            binding.deleteBtn.visibility = View.VISIBLE
        } else {
            binding.deleteBtn.visibility = View.INVISIBLE
        }
        // With no items at all the whole delete layout is hidden, even while in edit mode.
        if (viewModel.readingHistoryList.isEmpty()) {
            binding.deleteLayout.visibility = View.GONE
        }
        return checkFlag
    }

    // 削除リストのタイトルIDを取得
    private fun getDeleteListId(): Array<String> {
        // Collects IDs in list order, keeping duplicates if a titleId appears more than once.
        val list = arrayListOf<String>()
        viewModel.readingHistoryList.forEach {
            if (it.checkFlag) {
                list.add(it.titleId)
            }
        }

        return list.toTypedArray()
    }

    /**
     *未読本フィルター実行
     */
    private fun filterON() {
        viewModel.filterReadingList(ReadableFilter.ON)
    }

    /**
     * 未読本フィルター解除
     */
    private fun filterOFF() {
        viewModel.filterReadingList(ReadableFilter.OFF)
    }

    /**
     * 閲覧履歴画面設定
     * @param readingHistoryData 閲覧履歴一覧
     * @param adapter 閲覧履歴リストAdapter
     */
    private fun setDisplay(
        readingHistoryData: List<ReadingHistory>,
        adapter: ReadingHistoryAdapter,
    ) {
        // The adapter is refreshed first, together with containsFreePass, before the visibility
        // decisions below.
        adapter.dataUpdate(readingHistoryData, viewModel.getContainsFreePass())
        if (readingHistoryData.isEmpty()) {
            binding.list.visibility = View.GONE
            binding.textView.visibility = View.VISIBLE
            //STバー非表示
            setVisibleFreePassBar(false)
            // An empty display with an empty source list means there is no history, so the filter
            // is forced OFF; otherwise the unread filter has hidden every row and the
            // filtered-empty message is shown instead.
            if (viewModel.readingHistoryList.isEmpty()) {
                viewModel.readableFilter = ReadableFilter.OFF
                binding.toggleChecked.visibility = View.INVISIBLE
                binding.toggleUncheck.visibility = View.VISIBLE
                binding.textView.text = this.getString(R.string.nothing_reading_history)
            } else {
                binding.textView.text = this.getString(R.string.nothing_reading_timer_free)
            }
            activityViewModel.sendShowMenuFlag(false)
        } else {
            activityViewModel.sendShowMenuFlag(true)
            binding.list.visibility = View.VISIBLE
            binding.textView.visibility = View.GONE
            //STバー表示
            val readHistoryMenuStatusValue: Int? =
                activityViewModel.readHistoryMenuStatus.value
            // The bar is shown for any menu status except CHECKED, including a null status.
            if (readHistoryMenuStatusValue != ReadHistoryMenuType.CHECKED.value) {
                setVisibleFreePassBar(true)
            }
        }
        // The filter toggle only accepts clicks when the source list has items.
        binding.filterToggle.isClickable = viewModel.readingHistoryList.isNotEmpty()
    }

    private fun setVisibleFreePassBar(visible: Boolean) {
        if (visible) {
            // Even when asked to show, the bar appears only if containsFreePass is true, while the
            // adapter's spacer below follows the requested visibility regardless.
            binding.freePassBar.freePassLayout.visibility = if (viewModel.getContainsFreePass()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.freePassBar.freePassLayout.visibility = View.GONE
        }
        val isSpaceVisible = visible
        readingHistoryAdapter.setVisibleFreePassSpace(isSpaceVisible)
    }

    private fun setFreePassBar(freePassTotalModel: FreePassTotalModel) {
        // FreePassViewUseCase builds the bar text from the totals model delivered by the
        // freePassTotalModel observer.
        binding.freePassBar.freePassCount.text =
            FreePassViewUseCase().getFreePassBarText(requireContext(), freePassTotalModel)
    }

    private fun onClickFreePassBar() {
        val dialog = FreePassDialog()
        // The dialog receives the view model's remaining count and reward limit; its callback
        // leads to the free-pass special feature screen.
        dialog.openDialog(
            requireContext(),
            viewModel.getRemainCount(),
            viewModel.getRewardLimit()
        ) {
            navigateToSpecialFeature()
        }
    }

    private fun navigateToSpecialFeature() {
        // The FREE_PASS banner value is passed as a string argument to the special feature
        // destination.
        val specialType = BannerType.FREE_PASS.value.toString()
        val actionSpecialFeature =
            LibraryTopFragmentDirections.actionBookShelfToSpecialFeatureFragment(
                specialType
            )
        findNavController().navigate(actionSpecialFeature)
    }

    /**
     * dpをpxに変換
     * @param dp dp
     * @return px(Int)
     */
    private fun dpTopx(dp: Int): Int {
        // Multiplies by display density and truncates toward zero; for example 64dp at density
        // 1.33 is 85.12, which becomes 85px.
        return (dp * requireContext().resources.displayMetrics.density).toInt()
    }
}
