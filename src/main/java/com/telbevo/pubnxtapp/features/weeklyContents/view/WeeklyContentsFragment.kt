/*
 * Shows a weekly publishing screen as seven day tabs kept in step with a ViewPager2 that wraps
 * around. Pager positions 1 to 7 match tabs 0 to 6, and positions 0 and 8 are edge pages: once
 * scrolling stops, the pager jumps from an edge page to the matching real page without animation.
 * Selecting a tab tells the activity-scoped view model which day was picked, loads that day's
 * contents and moves the pager. onCreate requests today's day of week, and tab selections are
 * ignored until that value arrives.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.DayOfWeek
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentWeeklyContentsBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventDayOfWeek
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.weeklyContents.viewmodel.WeeklyContentsViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WeeklyContentsFragment : Hilt_WeeklyContentsFragment() {
    private var _binding: FragmentWeeklyContentsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onDestroyView and never reset, so every later view of this same fragment instance
     * skips the today-tab selection in the todayDayOfWeekStr observer.
     */
    private var isViewDestroyed = false

    /**
     * Scoped to the activity, so its values outlive this fragment's views; onDestroyView and
     * onDestroy clear them for that reason.
     */
    private val viewModel: WeeklyContentsViewModel by activityViewModels()

    private var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Remembers whether the last selected page was an edge page, so the jump to the real page can
     * wait until the scroll reaches idle.
     */
    private enum class PagerLoopState {
        HEAD_TO_END, // 月曜->日曜へループ
        END_TO_HEAD, // 日曜->月曜へループ
        NONE,        // ループなし
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.getTodayDayOfWeekContents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWeeklyContentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        centeringHeaderSet(getString(R.string.text_weekly_publish), false)

        NetworkStatusManager(requireContext()).confirmOffline()

        binding.apply {
            val adapter = WeeklyContentsAdapter(this@WeeklyContentsFragment)
            pager.adapter = adapter
            // Keeps every page except the current one alive offscreen.
            pager.offscreenPageLimit = adapter.itemCount - 1

            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var pagerLoopState: PagerLoopState = PagerLoopState.NONE
                private fun isScrolling(pager: ViewPager2): Boolean =
                    pager.scrollState != ViewPager2.SCROLL_STATE_IDLE

                // Maps a pager position to a tab index: 1 gives 7 % 7 = 0 (Monday), 7 gives 13 % 7
                // = 6 (Sunday), edge 0 gives 6 and edge 8 gives 14 % 7 = 0.
                private fun getToTabPosition(position: Int): Int =
                    (position + 6) % 7

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    pagerLoopState = when (position) {
                        0 -> PagerLoopState.HEAD_TO_END
                        8 -> PagerLoopState.END_TO_HEAD
                        else -> PagerLoopState.NONE
                    }

                    // 画像読み込み処理
                    adapter.getDayContentsFragment(position)?.let { dayOfWeekContents ->
                        val isAllImageLoaded = dayOfWeekContents.isAllImageLoaded
                        // Shows the loading overlay until the page reports that all its images are
                        // loaded. The listener reads _binding with a null check because it can
                        // fire after onDestroyView.
                        if (!isAllImageLoaded) {
                            binding.loadingView.visibility = View.VISIBLE
                            dayOfWeekContents.setOnAllImageLoadedListener {
                                _binding?.loadingView?.visibility = View.GONE
                            }
                        }
                    }

                    // On an edge page, tab selection is left to onPageScrollStateChanged, which
                    // does it after the jump.
                    if (pagerLoopState != PagerLoopState.NONE) return
                    tabLayout.selectTab(tabLayout.getTabAt(getToTabPosition(position)))
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Disables the tabs while the pager is dragging or settling.
                    val tabsEnabled = !isScrolling(pager)
                    tabLayout.isEnabled = tabsEnabled
                    for (i in 0 until tabLayout.tabCount) {
                        tabLayout.getTabAt(i)?.view?.isEnabled = tabsEnabled
                    }

                    if (isScrolling(pager)) return
                    when (pagerLoopState) {
                        PagerLoopState.HEAD_TO_END -> {
                            // Page 0 stands in for Sunday, so this jumps to page 7 and selects tab
                            // 6. That selection runs onTabSelected, which loads Sunday and sets
                            // the pager to 6 + 1 = 7, the page it is already on.
                            pager.setCurrentItem(7, false)
                            tabLayout.selectTab(tabLayout.getTabAt(6))
                        }
                        PagerLoopState.END_TO_HEAD -> {
                            pager.setCurrentItem(1, false)
                            tabLayout.selectTab(tabLayout.getTabAt(0))
                        }
                        else -> {
                            // processing nothing
                        }
                    }
                    // Reset so later idle events do not jump again.
                    pagerLoopState = PagerLoopState.NONE
                }
            })

            // Tabs are added before the listener is registered. TabLayout selects the first tab
            // added, so Monday starts out selected without the listener running.
            resources.getStringArray(R.array.weekly_tab_titles).forEach { title ->
                tabLayout.addTab(
                    tabLayout.newTab().setText(title).setCustomView(R.layout.tab_layout_weekly),
                )
            }
            onTabSelectedListener =
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Ignores selections until today's day is known; the todayDayOfWeekStr
                        // observer makes the first real selection.
                        if (viewModel.todayDayOfWeekStr.value.isNullOrEmpty()) return

                        val tabPosition = tab.position
                        // Positions outside 0 to 6 give null and stop here.
                        val dayOfWeek = getToDayOfWeek(tabPosition) ?: return
                        viewModel.dayOfWeek = dayOfWeek

                        viewModel.getDayOfWeekContents(dayOfWeek)
                        tab.customView?.isSelected = true

                        // Tab 0 goes to page 1 and tab 6 to page 7, so a tab never leads to an
                        // edge page.
                        pager.setCurrentItem(getToPagerPosition(tabPosition), true)
                        AnalyticsManager.screenViewEvent(ScreenClass.DAY_OF_WEEK_RENSAI)
                        FirebaseEventDayOfWeek.tapDayOfWeekTab(dayOfWeek.toString())
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.customView?.isSelected = false
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        tab.customView?.isSelected = true
                    }

                    private fun getToPagerPosition(position: Int) = position + 1
                }
            tabLayout.addOnTabSelectedListener(onTabSelectedListener!!)

            // After a view recreation, the observer below no longer selects a tab. When Monday,
            // the default first tab, is selected, its handling is run here by hand.
            tabLayout.post {
                // ビュー再生成後に月曜タブが選択されていれば選択処理を実行する
                if (getToDayOfWeek(tabLayout.selectedTabPosition) == DayOfWeek.MON && isViewDestroyed) {
                    onTabSelectedListener?.onTabSelected(getTab(DayOfWeek.MON))
                }
            }

            // The handler decides whether the error leads to a logout or a pop of the back stack.
            viewModel.errorCode.observe(viewLifecycleOwner) { errorCodeModel ->
                BladeApiResultHandler(requireContext()).handle(errorCodeModel!!) { action: BladeServerApiResultType ->
                    when {
                        action.shouldLogout ->
                            UserUtil.logout(requireContext())

                        action.shouldPopBackStack ->
                            findNavController().popBackStack()
                    }
                }

                // Blanks the handled model's fields in place; the LiveData still holds the same
                // object.
                viewModel.errorCode.value?.message = ""
                viewModel.errorCode.value?.code = ""
            }

            // Because the view model is activity-scoped, a recreated view's observer receives the
            // cached value at once.
            viewModel.todayDayOfWeekStr.observe(viewLifecycleOwner) { todayDayOfWeekStr ->
                if (todayDayOfWeekStr == null) {
                    return@observe
                }

                val dayOfWeek = DayOfWeek.fromApiResponse(todayDayOfWeekStr)
                if (!isViewDestroyed) {
                    binding.tabLayout.post {
                        // getTab looks the tab up by the day's ordinal, so the DayOfWeek order
                        // must match the tab order.
                        val tab = getTab(dayOfWeek)
                        // If today's tab is already selected (Monday at startup), selectTab would
                        // only reselect it and not call onTabSelected, so the listener is called
                        // directly.
                        if (tab != null &&
                            binding.tabLayout.selectedTabPosition == tab.position
                        ) {
                            onTabSelectedListener?.onTabSelected(getTab(dayOfWeek))
                        } else {
                            binding.tabLayout.selectTab(getTab(dayOfWeek))
                        }
                    }
                }
                // Marks today's tab with a dot. This runs even after recreation, when the
                // selection above is skipped.
                getTab(dayOfWeek)?.customView?.findViewById<ImageView>(R.id.today_dot)?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        isViewDestroyed = true
        // Drops the loaded contents held by the shared view model along with the view.
        viewModel.clearWeeklyContents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears today's value when the fragment itself goes away, so a new instance waits for the
        // fetch started in its own onCreate.
        viewModel.clearTodayDayOfWeekStr()
    }

    /**
     * DayOfWeekのTabを返却する
     *
     * @param dayOfWeek DayOfWeek
     * @return 指定したPositionの曜日のTab
     */
    private fun getTab(dayOfWeek: DayOfWeek): TabLayout.Tab? = _binding?.tabLayout?.getTabAt(dayOfWeek.ordinal)

    /**
     * @return DayOfWeekを返却する
     */
    private fun getToDayOfWeek(position: Int): DayOfWeek? =
        when (position) {
            // Tab index to day in Monday-first order; any other index gives null.
            0 -> DayOfWeek.MON
            1 -> DayOfWeek.TUE
            2 -> DayOfWeek.WED
            3 -> DayOfWeek.THU
            4 -> DayOfWeek.FRI
            5 -> DayOfWeek.SAT
            6 -> DayOfWeek.SUN
            else -> {
                null
            }
        }
}
