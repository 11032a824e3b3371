/*
 * Shows one title's volumes for bulk purchase, lets the user check volumes, and buys the checked
 * ones through a purchase dialog. BulkBuyingVolumeViewModel holds the volume list, the checked
 * volume numbers, the counts and the totals. updateVolumeList starts a load, and LiveData
 * observers refresh the summary texts and redraw the adapter whenever any of these change. The buy
 * button first requires a login and at least one checked volume. It then turns the checked volumes
 * into PurchasableVolumeModel entries for PurchaseContentDialog, and the dialog's close state
 * decides whether to reload, leave the screen or open login. The options menu item switches
 * between selecting up to the allowed maximum and clearing every check.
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
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingVolumeBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingVolumeViewModel
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.PurchaseContentDialog
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseLimitCheckingDialog
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseNonCheckedVolumeDialog
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * まとめ買いアプリ まとめ買い選択画面
 */
@AndroidEntryPoint(Fragment::class)
class BulkBuyingVolumeFragment : Hilt_BulkBuyingVolumeFragment() {

    /**
     * Scoped to this fragment and shared with the adapter, so rows and summary read one source of
     * list and selection state.
     */
    private val viewModel: BulkBuyingVolumeViewModel by viewModels()
    private var _binding: FragmentBulkBuyingVolumeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since _binding is nulled when the view is
     * destroyed.
     */
    private val binding get() = _binding!!
    private val args: BulkBuyingVolumeFragmentArgs by navArgs()
    /**
     * Created in onCreateView and built on the same view model; the menu also uses its context to
     * open the limit dialog.
     */
    internal lateinit var adapter: BulkBuyingVolumeAdapter

    // Volume一覧の読み込み中かどうか
    private var isLoading: Boolean = true

    // メニュー項目の表示切替用Observer
    private var menuObserver: Observer<Any?>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBulkBuyingVolumeBinding.inflate(inflater, container, false)
        adapter = BulkBuyingVolumeAdapter(viewModel)

        binding.titleAllVolumeList.adapter = adapter
        binding.titleAllVolumeList.layoutManager = LinearLayoutManager(context)

        binding.fromFirstButton.setOnClickListener { onSortFromFirst() }
        // The button label is formatted from R.string.end with "巻" as its argument.
        binding.fromNewButton.text = getString(R.string.end, "巻")
        binding.fromNewButton.setOnClickListener { onSortFromNew() }

        binding.buyCoinButton.setOnClickListener {
            // Login is checked on every tap, and a logged-out user is sent to login before any
            // selection checks run.
            if (!RealmTelbeVoUserInfoRepository().isLoggedIn()) {
                val action = BulkBuyingVolumeFragmentDirections.actionBulkBuyingVolumeFragmentToLoginFragment("", true, true)
                findNavController().navigate(action)
                return@setOnClickListener
            }

            // まとめ買い選択ボタン（チェックボックスON）をタップ時
            // 選択チェックが入っているアイテムがあるか
            val checkedTotalCount = viewModel.checkedTotalCount.value

            // 一件も選択チェックがない場合ダイアログ表示
            if (checkedTotalCount == 0) {
                // With nothing checked, only this notice appears and no purchase dialog is built.
                val dialog = PurchaseNonCheckedVolumeDialog()
                dialog.openDialog(requireContext())
                return@setOnClickListener
            }

            // 選択されたVolumeModelを格納する一時リスト
            val volumeModelList = viewModel.volumeList.filter { volumeModel ->
                viewModel.checkedVolumeSequenceSet.contains(volumeModel.volumeNo)
            }

            // 選択されたVolumeModelから購入ダイアログに渡すリスト生成
            val purchasableVolumeList =
                volumeModelList.map { PurchasableVolumeModel(args.titleId, it) }

            // ダイアログ表示
            val dialog = PurchaseContentDialog.getInstance().setOnAllDialogCloseCallback {
                // Only three close states act here: a data update reloads in the current toggle
                // order, purchase-and-read-later leaves the screen, and require-login opens login.
                // Every other state keeps the screen as is.
                when (it) {
                    DialogCloseState.REQUIRE_DATA_UPDATE -> updateVolumeList()
                    DialogCloseState.PURCHASE_AND_READ_LATER -> {
                        findNavController().popBackStack()
                    }
                    DialogCloseState.REQUIRE_LOGIN -> {
                        val action = BulkBuyingVolumeFragmentDirections.actionBulkBuyingVolumeFragmentToLoginFragment("")
                        findNavController().navigate(action)
                    }
                    else -> {}
                }
            }
            // The dialog gets this fragment, the list built above, the host activity and the
            // view's lifecycle owner.
            dialog.openDialog(
                this,
                purchasableVolumeList,
                activity = requireActivity() as AppCompatActivity,
                viewLifecycleOwner
            )
        }


        // データ更新検知
        viewModel.loadedVolumeList.observe(viewLifecycleOwner) {
            // A finished load redraws every row from the view model's current list.
            adapter.dataUpdate()

            // ローディングが完了したら false を格納
            isLoading = false
        }

        // データ更新検知(まとめ買い情報表示)
        viewModel.purchaseVolumeList.observe(viewLifecycleOwner) {
            // Both count texts use the same all_volumes format with the title's volCount.
            binding.volumeCountText.text = getString(R.string.all_volumes, it?.volCount)
            binding.allVolumeCountText.text = getString(R.string.all_volumes, it?.volCount)
            adapter.dataUpdate()
        }

        // データ更新検知(check数表示)
        viewModel.checkedTotalCount.observe(viewLifecycleOwner) {
            // The summary shows the number of checked volumes, and rows redraw so their checkboxes
            // match the view model's set.
            binding.checkedTotalCountText.text = getString(R.string.volume_select, it)
            adapter.dataUpdate()
        }

        // データ更新検知(check合計金額表示)
        viewModel.checkedTotalPrice.observe(viewLifecycleOwner) {
            // The total is formatted with the numberFormat extension, and this line requires a
            // non-null total.
            binding.checkedTotalValueText.text = it!!.numberFormat()
            adapter.dataUpdate()
        }

        // The first load runs after the observers are registered, so its result reaches them. If
        // no toggle button is checked, the order falls back to FIRST.
        updateVolumeList()

        // Every error goes through BladeApiResultHandler, and its result either logs the user out
        // or leaves this screen.
        viewModel.errorCode.observe(viewLifecycleOwner) { error ->
            val errorResultHandler = BladeApiResultHandler(requireContext())
            errorResultHandler.handle(error!!) {
                when {
                    it.shouldLogout -> {
                        UserUtil.logout(requireContext())
                    }
                    it.shouldPopBackStack -> {
                        findNavController().popBackStack()
                    }
                }
            }

            // Blanking fields on the held error object posts no new LiveData value, so the
            // observer does not fire again.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        // ActionBar設定
        (activity as AppCompatActivity?)!!.supportActionBar!!.apply {
            val colorDrawable =
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
            displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            setCustomView(R.layout.fragment_bulk_buying_actionbar_custom)
            setBackgroundDrawable(colorDrawable)
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)

            customView.findViewById<TextView>(R.id.title_text).text = args.titleName
        }

        // Without this call, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen view is logged with the title id and name each time the view is created.
        AnalyticsManager
            .screenViewEvent(ScreenClass.COMICS_PURCHASE_IN_BULK, args.titleId, args.titleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releasing the binding here keeps the destroyed view from being referenced.
        _binding = null
    }

    // 初巻から
    private fun onSortFromFirst() {
        // The sort order comes from the toggle group's checked button, not from which handler ran.
        updateVolumeList()
    }

    // 終巻から
    private fun onSortFromNew() {
        updateVolumeList()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.header_bulk_buying, menu)

        // The menu's first item is the select-all or clear toggle.
        val item = menu.getItem(0)
        var str = SpannableString(AutoSelectState.DESELECTION.title)
        val color = ContextCompat.getColor(requireContext(), R.color.secondary_text)

        str.setSpan(ForegroundColorSpan(color), 0, str.length, 0)
        // Any check, or the first-load flag, makes the item offer clearing. Zero checks after the
        // first load make it offer select-all; for example, unchecking the last volume brings the
        // count to 0 and switches the title to SELECTION_ALL.
        menuObserver?.let { viewModel.checkedTotalCount.removeObserver(it) }
        menuObserver = Observer<Any?> {
            if (it != 0 || viewModel.isFirstLoadFlag) {
                item.title = SpannableString(AutoSelectState.DESELECTION.title)
                viewModel.autoSelectState = AutoSelectState.DESELECTION
            } else {
                item.title = SpannableString(AutoSelectState.SELECTION_ALL.title)
                viewModel.autoSelectState = AutoSelectState.SELECTION_ALL
            }
        }.also { viewModel.checkedTotalCount.observe(viewLifecycleOwner, it) }
        // A click acts on the state held in the view model, not on the item's visible text.
        item.setOnMenuItemClickListener {

            if (viewModel.autoSelectState == AutoSelectState.SELECTION_ALL) {

                // 最大選択数チェック
                val isResultOverValue = viewModel.checkingMaxSelectable()

                // checkingMaxSelectable returns true when the limit was exceeded, and the state
                // becomes DESELECTION whichever result it returns.
                viewModel.autoSelectState = AutoSelectState.DESELECTION

                // 最大選択数を超えた場合, ダイアログ表記
                if (isResultOverValue){
                    val dialog = PurchaseLimitCheckingDialog()
                    dialog.openDialog(adapter.context)
                }

            } else {
                // Clearing every check sends the count to 0, and the observer above then also sets
                // SELECTION_ALL.
                viewModel.uncheckingAll()
                viewModel.autoSelectState = AutoSelectState.SELECTION_ALL
            }

            // The clicked title is coloured with secondary_text, while titles set by the observer
            // carry no span.
            str = SpannableString(viewModel.autoSelectState.title)
            str.setSpan(ForegroundColorSpan(color), 0, str.length, 0)
            it.title = str

            adapter.dataUpdate()
            // Returning true marks the click as handled.
            true
        }
    }

    private fun updateVolumeList(
        defaultVolumeOrderBy: VolumeOrderBy = VolumeOrderBy.FIRST
    ) {
        // The checked toggle button picks the order: fromNewButton gives NEW, fromFirstButton
        // gives FIRST, and no checked button gives the default.
        val orderBy: VolumeOrderBy = when (binding.sortToggleGroup.checkedButtonId) {
            R.id.fromNewButton -> VolumeOrderBy.NEW
            R.id.fromFirstButton -> VolumeOrderBy.FIRST
            else -> defaultVolumeOrderBy
        }
        // The load result arrives through loadedVolumeList, whose observer redraws the list.
        viewModel.loadVolumeList(args.titleId, orderBy)
    }

}
