/*
 * Supplies ViewPager2 with nine DayContentsFragment pages, Sunday through Monday, so that the real
 * Monday-to-Sunday tabs sit at positions 1 to 7 and copies of Sunday and Monday pad the two ends.
 * Each page receives its weekday ordinal as an argument. Fragments are later found by index in the
 * host's child fragment list, and once the last page binds, scrolling on the real Monday and
 * Sunday tabs is copied onto their end copies.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.view

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.telbevo.pubnxtapp.common.enums.DayOfWeek

class WeeklyContentsAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * 週コンテンツ表記順
     * ViewPagerの両端にダミータブを追加する
     */
    private val pages = listOf(
        DayOfWeek.SUN.ordinal,
        DayOfWeek.MON.ordinal,
        DayOfWeek.TUE.ordinal,
        DayOfWeek.WED.ordinal,
        DayOfWeek.THU.ordinal,
        DayOfWeek.FRI.ordinal,
        DayOfWeek.SAT.ordinal,
        DayOfWeek.SUN.ordinal,
        DayOfWeek.MON.ordinal
    )

    /**
     * 曜日別タブ一覧 ダミーも含む
     */
    private val DayContentsFragments: List<DayContentsFragment> get() =
        fragment.childFragmentManager.fragments.filterIsInstance<DayContentsFragment>()

    /**
     * 両端のダミータブ(日曜用)
     */
    private val tabEndDummyFragment: DayContentsFragment? get() =
        DayContentsFragments.getOrNull(0)

    /**
     * 月曜タブ
     */
    private val tabStartFragment: DayContentsFragment? get() =
        DayContentsFragments.getOrNull(1)

    /**
     * 日曜タブ
     */
    private val tabEndFragment: DayContentsFragment? get() =
        DayContentsFragments.getOrNull(itemCount - 2)

    /**
     * 両端のダミータブ(月曜用)
     */
    private val tabStartDummyFragment: DayContentsFragment? get() =
        DayContentsFragments.getOrNull(itemCount - 1)

    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * The position indexes straight into pages, so position 0 yields a Sunday page and position 8
     * a Monday page; the ordinal is stored under the key day_of_week_ordinal.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = DayContentsFragment()
        fragment.arguments = bundleOf("day_of_week_ordinal" to pages[position])
        return fragment
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // With nine pages this runs only when position 8 binds. The lookups go by index into
        // childFragmentManager.fragments, pairing index 1 with 8 and index 7 with 0.
        if (position == itemCount - 1) {
            tabStartFragment?.setOnScrollChangeListener { scrollY ->
                tabStartDummyFragment?.setScrollY(scrollY)
            }
            tabEndFragment?.setOnScrollChangeListener { scrollY ->
                tabEndDummyFragment?.setScrollY(scrollY)
            }
        }
    }

    /**
     * 曜日コンテンツfragmentを取得
     */
    fun getDayContentsFragment(position: Int): DayContentsFragment? = DayContentsFragments.getOrNull(position)
}
