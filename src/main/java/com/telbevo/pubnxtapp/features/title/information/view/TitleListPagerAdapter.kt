/*
 * Supplies the two pages of the title information ViewPager2, a story list and a volume list, and
 * lets the owning TitleInformationFragment send a refresh to any story page that is currently
 * attached.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbevo.pubnxtapp.features.title.information.viewmodel.TitleInformationViewModel
import com.telbevo.pubnxtapp.features.title.story.view.TabPageStoryListFragment
import com.telbevo.pubnxtapp.features.title.volume.view.TabPageVolumeListFragment

class TitleListPagerAdapter(private val fa: TitleInformationFragment,private val viewModel: TitleInformationViewModel)
  : FragmentStateAdapter(fa) {
  override fun createFragment(position: Int): Fragment {
    // The page index selects from ContentsType.values(), so page order follows the enum's
    // declaration order, and position 0 gives whichever constant is declared first.
    return when (ContentsType.values()[position]) {
      ContentsType.Story -> TabPageStoryListFragment()
      ContentsType.Volume -> TabPageVolumeListFragment()
    }
  }

  override fun getItemCount(): Int = 2

  fun updateStoryList() {
    // Only story fragments already held by the child fragment manager receive the update.
    fa.childFragmentManager.fragments.forEach {
      if (it is TabPageStoryListFragment) {
        it.updateStoryList()
      }
    }
  }
}
