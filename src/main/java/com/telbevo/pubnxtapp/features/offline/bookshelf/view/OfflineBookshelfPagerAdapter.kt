/*
 * Supplies the two offline bookshelf tab pages to a ViewPager2. TabPageType ties each page
 * position to its tab title and its fragment, the page count follows the number of entries, and
 * createFragment looks the position up and builds a new fragment for it.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbevo.pubnxtapp.R

class OfflineBookshelfPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    enum class TabPageType(val position: Int) {
        STORY_LIST(0),
        VOLUME_LIST(1);

        companion object {
            val pageCount: Int get() = values().size

            /**
             * Returns the entry whose position matches, or null for a null or unmatched position;
             * for example, 2 gives null.
             */
            fun fromPosition(position: Int?): TabPageType? {
                values().forEach {
                    if (position != null && it.position == position) return it
                }
                return null
            }
        }

        fun getTabTitle(context: Context): String {
            return when (this) {
                STORY_LIST -> context.getString(R.string.offline_bookshelf_tab_title_story_list)
                VOLUME_LIST -> context.getString(R.string.offline_bookshelf_tab_title_volume_list)
            }
        }

        /**
         * Builds a new fragment on every read.
         */
        val newFragment: Fragment
            get() {
                return when (this) {
                    STORY_LIST -> OfflineBookshelfStoryListFragment()
                    VOLUME_LIST -> OfflineBookshelfVolumeListFragment()
                }
            }
    }

    override fun getItemCount(): Int = TabPageType.pageCount

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 match the two entries, so these lookups succeed.
        val tabType = TabPageType.fromPosition(position)!!
        return tabType.newFragment
    }

}
