/*
 * Shows the volumes that can be read offline and decides, per tap, how to open one. setupViews
 * loads the list from OfflineBookshelfViewModel into the adapter, and onResume reloads it so the
 * list and empty view stay current. A tap goes back to the home screen with the volume's open info
 * when a network is reachable, or launches OfflineEpubViewerActivity when it isn't. When the
 * viewer returns, or on pull-to-refresh, confirmNetworkStatus either sends the user home or shows
 * the offline limit dialog.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.talbeza.android.publus.offline.OfflineEpubViewerActivity
import com.talbeza.android.publus.preference.EpubOpenContentInfo
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel
import com.telbevo.pubnxtapp.databinding.FragmentOfflineBookshelfVolumeListBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.dialog.view.OfflineLimitDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel.OfflineBookshelfViewModel

class OfflineBookshelfVolumeListFragment : Fragment() {

    private var _binding: FragmentOfflineBookshelfVolumeListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val viewModel: OfflineBookshelfViewModel by viewModels()
    /**
     * Kept so onResume can push a reloaded list into the adapter that setupViews created; it stays
     * null until setupViews runs.
     */
    private var volumeListAdapter: OfflineBookshelfVolumeListAdapter? = null

    // 結果が返ってきた際に実行するコールバックを指定する
    private val startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The viewer's result is ignored; any return from it, whatever the result code,
            // triggers the network check.
            confirmNetworkStatus()
        }
    /**
     * Set on every tap, including a null one, and read back inside the online and offline
     * branches.
     */
    private var selectedVolumeInfo: RealmVolumeModel? = null
    /**
     * Null when hosted by another activity, so the progress bar and returnHome calls then do
     * nothing.
     */
    private val parentActivity: OfflineBookshelfActivity?
        get() = activity as? OfflineBookshelfActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        _binding = FragmentOfflineBookshelfVolumeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // リストを更新する
        val readableVolumeList = viewModel.getReadableOfflineVolumeList(requireContext())
        volumeListAdapter?.updateList(readableVolumeList)
        // The empty view is visible only when the reloaded list has no volumes.
        binding.noContentsView.isVisible = readableVolumeList.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    private fun setupViews() {
        // 表示するコミック一覧を取得
        val offlineBookshelfList = viewModel.getReadableOfflineVolumeList(requireContext())
        binding.countTitlesText.text =
            getString(R.string.offline_bookshelf_all_volume_count, offlineBookshelfList.size)
        val adapter = OfflineBookshelfVolumeListAdapter(offlineBookshelfList)
        volumeListAdapter = adapter
        // A null volume only shows the progress bar; neither branch runs.
        adapter.setOnClickItemListener { volumeInfo ->
            parentActivity?.progressBarVisibility = View.VISIBLE
            selectedVolumeInfo = volumeInfo
            if (volumeInfo != null) {
                val networkStatusManager = NetworkStatusManager(requireContext())
                // Network state is checked at tap time, so the same volume opens differently as
                // connectivity changes.
                if (networkStatusManager.isOnline()) {
                    selectedVolumeInfo?.let { v ->
                        // オンラインの場合はホーム画面に戻して巻を開く
                        val info =
                            EpubOpenContentInfo(v.contentId, ContentType.FULL, ContentFormat.FIXED_LAYOUT,
                                v.volumeName, false, v.titleId, v.volumeNo, "", ContentsType.VOLUME,
                                v.seq, "", false, false, v.thumbnailImagePath)

                        parentActivity?.returnHome(info)
                    }
                } else {
                    selectedVolumeInfo?.let { v ->
                        val intent =
                            OfflineEpubViewerActivity.openContentIntent(requireContext(), v.contentId, v.epubFilePath,
                                ContentType.FULL, ContentFormat.FIXED_LAYOUT, v.titleName, v.volumeName, v.titleId,
                                v.volumeNo, "", ContentsType.VOLUME, "", false, false, v.thumbnailImagePath)
                        // The viewer's return comes back through the launcher registered above.
                        startActivityForResult.launch(intent)
                    }
                    // The screen event and hiding the progress bar happen only on the offline
                    // path.
                    AnalyticsManager.screenViewEvent(ScreenClass.OFFLINE_BOOKSHELF_PURCHASED_COMICS)
                    parentActivity?.progressBarVisibility = View.GONE
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.noContentsView.isVisible = offlineBookshelfList.isEmpty()

        binding.swipeRefreshLayout.setOnRefreshListener {
            confirmNetworkStatus()
            // The check runs synchronously, so the spinner is cleared at once.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Online sends the user home with no volume; offline stays on this screen, showing the dialog
     * only when the viewmodel reports the limit exceeded.
     */
    private fun confirmNetworkStatus() {
        val networkStatusManager = NetworkStatusManager(requireContext())
        if (networkStatusManager.isOnline()) {
            parentActivity?.returnHome()
        } else {
            // オフライン制限を超えていないか
            if (viewModel.isOfflineLimitOver()) {
                // ダイアログ表示
                OfflineLimitDialog.show(requireContext())
            }
        }
    }
}
