/*
 * Supplies the library pager with one newly created page fragment per tab, choosing the fragment
 * from the page type at that index.
 */
package com.telbevo.pubnxtapp.features.library.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbevo.pubnxtapp.features.library.favorite.view.FavoriteFragment
import com.telbevo.pubnxtapp.features.library.readinghistory.view.ReadingHistoryFragment
import com.telbevo.pubnxtapp.features.library.story.view.MyStoryFragment
import com.telbevo.pubnxtapp.features.library.volume.view.MyVolumeFragment

/**
 * ライブラリ画面のViewPagerのAdapter
 */
class LibraryTopPagerAdapter(fa: LibraryTopFragment) :
    FragmentStateAdapter(fa) {

    /**
     *  FragmentStateAdapterで表示するFragmentを生成する
     */
    override fun createFragment(position: Int): Fragment {
        // The index selects by declaration order of LibraryContentsType, not by its position
        // field; the two agree at 0 to 3, and getItemCount's fixed 4 keeps indices in range, so
        // adding a constant needs both changed.
        return when (LibraryContentsType.values()[position]) {
            LibraryContentsType.Favorite -> FavoriteFragment()
            LibraryContentsType.ReadingHistory -> ReadingHistoryFragment()
            LibraryContentsType.MyStory -> MyStoryFragment()
            LibraryContentsType.MyBooks -> MyVolumeFragment()
        }
    }

    /**
     *  FragmentStateAdapterの総数を返す
     *  4つを返す
     */
    override fun getItemCount(): Int = 4
}
