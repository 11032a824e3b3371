/*
 * Shows the stories saved for offline reading and decides what a tap does based on connectivity.
 * When online, the chosen story is handed to the host activity's returnHome. When offline, it is
 * opened from its local EPUB file in OfflineEpubViewerActivity. Coming back from the viewer, or
 * pulling to refresh, runs confirmNetworkStatus. That call either sends the user home or, when
 * still offline, shows the offline limit dialog if the view model reports the limit is exceeded.
 * The story list is read from the view model in setupViews and read again on every onResume.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbeza.android.publus.offline.OfflineEpubViewerActivity
import com.talbeza.android.publus.preference.EpubOpenContentInfo
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import com.telbevo.pubnxtapp.databinding.FragmentOfflineBookshelfStoryListBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.dialog.view.OfflineLimitDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel.OfflineBookshelfViewModel

class OfflineBookshelfStoryListFragment : Fragment() {
    private val viewModel: OfflineBookshelfViewModel by viewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Null when the fragment is hosted by any other activity, which turns every progress-bar and
     * returnHome call into a no-op.
     */
    private val parentActivity get() = activity as? OfflineBookshelfActivity
    private var _binding: FragmentOfflineBookshelfStoryListBinding? = null
    private var storyListAdapter: OfflineBookshelfStoryListAdapter? = null
    private var selectedStoryInfo: RealmStoryModel? = null
    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the result itself is ignored and only triggers a network
     * check.
     */
    private val startActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        confirmNetworkStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOfflineBookshelfStoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the list here picks up changes made while the viewer or another screen was in
        // front.
        val offlineStoryList = viewModel.getReadableOfflineStoryList(requireContext())
        storyListAdapter?.updateList(offlineStoryList)
        binding.noContentsView.visibility = if (offlineStoryList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }

    private fun setupViews() {
        val offlineStoryList = viewModel.getReadableOfflineStoryList(requireContext())

        // The count is set once from the initial list and is not refreshed in onResume.
        binding.countTitlesText.text = getString(R.string.offline_bookshelf_all_story_count, offlineStoryList.size)

        storyListAdapter = OfflineBookshelfStoryListAdapter(offlineStoryList).also {
            it.setOnClickItemListener { story ->
                parentActivity?.progressBarVisibility = View.VISIBLE
                selectedStoryInfo = story
                if (story != null) {
                    // A fresh NetworkStatusManager is created for each check, so the decision
                    // reflects connectivity at tap time.
                    if ((NetworkStatusManager(requireContext()).isOnline())) {

                        selectedStoryInfo?.let { selectedStory ->
                            val contentsInfo = EpubOpenContentInfo(
                                selectedStory.contentId,
                                com.talbeza.android.publus.common.ContentType.FULL,
                                (com.talbeza.android.publus.common.ContentFormat.FIXED_LAYOUT),
                                "",
                                false,
                                selectedStory.titleId,
                                selectedStory.volumeNo,
                                selectedStory.storyNo,
                                ContentsType.STORY,
                                selectedStory.seq,
                                selectedStory.storyName,
                                false,
                                selectedStory.isWebToon,
                                selectedStory.thumbnailImagePath,
                                )
                            // The full-layout story's ids, sequence and thumbnail are passed home
                            // so the online screens can open the same story.
                            parentActivity?.returnHome(contentsInfo)
                        }
                        // Online: the home screen takes over, so no analytics or progress reset here
                        return@setOnClickItemListener

                    } else {
                        // Offline, the story opens straight from its downloaded epubFilePath;
                        // closing the viewer fires the result callback and so
                        // confirmNetworkStatus.
                        selectedStoryInfo?.let { selectedStory ->
                            val intent = OfflineEpubViewerActivity.openContentIntent(
                                requireContext(),
                                selectedStory.contentId,
                                selectedStory.epubFilePath,
                                com.talbeza.android.publus.common.ContentType.FULL,
                                (com.talbeza.android.publus.common.ContentFormat.FIXED_LAYOUT),
                                selectedStory.titleName,
                                "",
                                selectedStory.titleId,
                                selectedStory.volumeNo,
                                selectedStory.storyNo,
                                ContentsType.STORY,
                                selectedStory.storyName,
                                false,
                                selectedStory.isWebToon,
                                selectedStory.thumbnailImagePath,
                            )
                            startActivityForResult.launch(intent)
                        }
                    }
                    // Reached only on the offline path, because the online branch returns from the
                    // lambda first.
                    AnalyticsManager.screenViewEvent(ScreenClass.OFFLINE_BOOKSHELF_PURCHASED_WA)
                    parentActivity?.progressBarVisibility = View.GONE
                }
            }
        }
        binding.recyclerView.adapter = storyListAdapter

        binding.noContentsView.visibility = if (offlineStoryList.isEmpty()) View.VISIBLE else View.GONE

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                confirmNetworkStatus()
                // The network check is synchronous, so the refresh spinner is stopped right after
                // it rather than waiting for any loading.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Online calls returnHome with no content; offline with the limit not exceeded does nothing
     * and leaves the user on this list.
     */
    private fun confirmNetworkStatus() {
        if((NetworkStatusManager(requireContext()).isOnline())) {
            parentActivity?.returnHome()
        } else {
            if (viewModel.isOfflineLimitOver()) {
                OfflineLimitDialog.show(requireContext())
            }
        }
    }
}
