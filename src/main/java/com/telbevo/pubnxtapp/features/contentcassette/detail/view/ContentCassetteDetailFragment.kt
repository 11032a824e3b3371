/*
 * Shows the titles of one content cassette in a scrolling list and loads more titles when the user
 * reaches the bottom. Navigation arguments supply the cassette id, name and tab type. The fragment
 * asks the view model for the first page, then observes its name, total count, title list and
 * error LiveData to update the header, the counter, the adapter and the navigation. The isLoading
 * flag is shared between the list observer and the scroll listener, so only one further page
 * request runs at a time.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentContentCassetteDetailBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel.ContentCassetteDetailViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ContentCassetteDetailFragment : Hilt_ContentCassetteDetailFragment() {

    private val args by navArgs<ContentCassetteDetailFragmentArgs>()
    private val viewModel: ContentCassetteDetailViewModel by viewModels()
    /**
     * Starts true so no scroll event can request more titles before the first page has arrived.
     * The title list observer clears it and the scroll listener sets it again.
     */
    internal var isLoading: Boolean = true

    private lateinit var binding: FragmentContentCassetteDetailBinding
    /**
     * Once set, a later onCreateView call on the same fragment instance returns the existing
     * binding root. The count, list and error observers are registered again for the new view,
     * but no new first-page request is made.
     */
    private var isSetupFinished = false // 設定完了フラグ

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        centeringHeaderSet("")
        // This is registered before the early return, so the header is reset to empty and then
        // refreshed with the cassette name on every view creation.
        viewModel.contentCassetteName.observe(viewLifecycleOwner) { name ->
            centeringHeaderSet(name)
        }
        // すでに画面構築済みの場合は再構築しない
        if (isSetupFinished) {
            observeViewModel(binding.list.adapter as ContentCassetteDetailAdapter)
            return binding.root
        }

        binding = FragmentContentCassetteDetailBinding.inflate(inflater, container, false)

        // タイトルリスト設定
        val adapter = ContentCassetteDetailAdapter(emptyList(), args.tabType, args.contentCassetteId)
        binding.list.removeAllViews()
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)
        // This listener is the only place that asks the view model for further pages.
        binding.list.addOnScrollListener(TitleListScrollListener())
        binding.list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        viewModel.let {
            observeViewModel(adapter)
            // Requests the first page. The result comes back through titleListData, or through
            // errorCode on failure.
            it.getContentCassetteDetail(args.contentCassetteId)
        }

        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)

        isSetupFinished = true // 完了フラグをセット
        return binding.root
    }

    /**
     * 画面表示イベントを送信する
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the screen view is sent again whenever the view is
        // rebuilt.
        AnalyticsManager.screenViewEvent(
            ScreenClass.CONTENTS_CASSETTE,
            args.contentCassetteId,
            args.contentCassetteName)
    }

    private fun observeViewModel(adapter: ContentCassetteDetailAdapter) {
        // タイトル数表示用
        viewModel.allTitleCount.observe(viewLifecycleOwner) { allCount ->
            binding.countTitlesText.text = "${allCount}件"
        }
        viewModel.errorCode.observe(viewLifecycleOwner, { errorModel ->
            // エラーならログアウト or ポップバックスタック
            BladeApiResultHandler(requireContext()).handle(errorModel) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            // エラーコード、メッセージリセット
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        })
        viewModel.titleListData.observe(viewLifecycleOwner, { titleListModel ->
            adapter.dataUpdate(titleListModel)
            // リスト取得後ローディング終了
            isLoading = false
        })
    }

    /**
     * リストスクロールリスナー
     */
    inner class TitleListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 既にローディング中の場合は処理をしない
            if (isLoading) {
                return
            }
            // リスト最下部判定
            if (recyclerView.canScrollVertically(1)) {
                // リスト最下部は未達
                return
            }
            // 全件読み込み済みの場合は処理をしない
            if (viewModel.isAllLoaded()) {
                return
            }
            // リスト最下部到達時
            isLoading = true
            viewModel.addRemainTitleList()
        }
    }
}
