/*
 * Shows a ranking list and lets the user jump to search from the header menu. onCreateView sets up
 * the action bar and an empty list, then starts observing the view model's ranking data and error
 * code. Only after that does it call getRankingData, so results and failures come back through
 * those two observers. Ranking data refreshes the adapter and the header text. Errors go through
 * BladeApiResultHandler and end in a logout, a back-stack pop or nothing.
 */
package com.telbevo.pubnxtapp.features.ranking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentRankingBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventRanking
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.ranking.viewmodel.RankingViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RankingFragment : Hilt_RankingFragment() {

    /**
     * Set once per onCreateView, and replaced whenever the view is recreated.
     */
    private lateinit var _binding: FragmentRankingBinding
    /**
     * Reading this before the first onCreateView throws, because the lateinit backing field is
     * still unset.
     */
    val binding: FragmentRankingBinding get() = _binding

    /*
     * vieModel
     */
    private val rankingViewModel: RankingViewModel by viewModels()

    /*
     * life cycle functions
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's menu callbacks are never invoked, so the search icon would
        // not appear.
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.header_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRankingBinding.inflate(inflater, container, false)

        /**
         ***** 表示部品 *******
         */

        // action bar 設定
        (activity as AppCompatActivity).supportActionBar!!.apply {
            // setDisplayOptions(int) replaces the whole option mask, so the title and home-as-up
            // flags must be set after this call or they would be cleared.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setCustomView(R.layout.fragment_ranking_title_actionbar_custom);
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)

            // customView is only available once setCustomView has run.
            customView.findViewById<TextView>(R.id.title_text).text = getString(R.string.ranking)
        }
        // NW状態チェック
        NetworkStatusManager(requireContext()).confirmOffline()

        setHasOptionsMenu(true)

        // 初期表示
        val rankingAdapter = RankingAdapter(requireContext(), listOf())
        // The adapter starts with an empty list so the RecyclerView is usable before data arrives;
        // the observer below fills it through dataUpdate.
        _binding.list.apply {
            adapter = rankingAdapter
            layoutManager = LinearLayoutManager(this@RankingFragment.context)
        }

        // データ監視
        rankingViewModel.rankingListData.observe(viewLifecycleOwner) { rankingModel ->
            rankingModel.apply {
                // reficesh
                rankingAdapter.dataUpdate(rankingList)
                // 上部表示 設定
                _binding.infoText.text = rankingDispName
            }
        }

        // エラー処理 監視
        rankingViewModel.errorCode.observe(viewLifecycleOwner) {
            BladeApiResultHandler(requireContext()).apply {
                // The non-null assertion throws if the LiveData ever emits null.
                handle(it!!) { result: BladeServerApiResultType ->
                    if (result.shouldLogout) {
                        // 強制ログアウト
                        requireContext().let { context ->
                            UserUtil.logout(context)
                        }
                    } else {
                        // Checked only when no logout is required, so a logout result never also
                        // pops the back stack.
                        if (result.shouldPopBackStack) {
                            // backstackの処理
                            findNavController().popBackStack()
                        }
                    }
                }
            }

            // The current error object is blanked in place, which emits no new value to observers.
            rankingViewModel.errorCode.value?.message = ""
            rankingViewModel.errorCode.value?.code = ""

        }

        /**
         ***** 処理部品 *******
         */

        // 通信
        rankingViewModel.getRankingData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rankingViewModel.apply {
        }
    }

    /**
     * Fires on every resume, so returning from search logs another ranking screen view.
     */
    override fun onResume() {
        super.onResume()
        // Google Analytics
        AnalyticsManager.screenViewEvent(ScreenClass.RANKING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is consumed here; any other item falls through to the superclass.
        if (item.itemId == R.id.action_search) {
            // 検索ボタン
            FirebaseEventRanking.tapSearchIcon()
            // 検索ボタン 押下
            val action = RankingFragmentDirections.actionRankingFragmentToSearchFragment("")
            // Navigates to search with an empty string as the directions argument.
            findNavController().navigate(action)

            return true
        }

        return super.onOptionsItemSelected(item)
    }

}
