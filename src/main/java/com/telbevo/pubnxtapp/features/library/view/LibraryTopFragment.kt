/*
 * Hosts the library screen's tabbed pager and runs a small edit-menu state machine for the
 * reading-history tab. onViewCreated finds the four menu buttons, the ViewPager2 and the
 * TabLayout. It then routes button clicks, three LiveData observers from the activity-scoped
 * LibraryTopViewModel and page changes into setMenuDisp. setMenuDisp sets button visibility,
 * reports the mode back to the view model and stores it in currentMenuMode. Tab selection sends
 * analytics, leaving the favorite tab asks for a refresh, and the action bar is hidden in onResume
 * and shown again in onDestroyView.
 */
package com.telbevo.pubnxtapp.features.library.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.ReadHistoryMenuType
import com.telbevo.pubnxtapp.databinding.FragmentLibraryTopBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.braze.BrazeManager
import com.telbevo.pubnxtapp.features.library.viewmodel.LibraryTopViewModel
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * ライブラリトップ画面。
 */
@AndroidEntryPoint(Fragment::class)
class LibraryTopFragment : Hilt_LibraryTopFragment() {

  private lateinit var _binding: FragmentLibraryTopBinding
  val binding by lazy { _binding }
  private lateinit var libraryTopPagerAdapter: LibraryTopPagerAdapter
  private lateinit var viewPager: ViewPager2
  private lateinit var tabLayout: TabLayout
  private lateinit var compButton: Button
  private lateinit var editButton: Button
  private lateinit var editAllButton: Button
  private lateinit var editReleaseButton: Button
  /**
   * Scoped to the activity, so this fragment and any other fragment of the same activity that asks
   * for it share one instance and its LiveData.
   */
  private val viewModel: LibraryTopViewModel by activityViewModels()
  /**
   * Kept on the fragment instance and re-applied at the end of onViewCreated, so a recreated view
   * shows the mode it last had.
   */
  var currentMenuMode = ReadHistoryMenuType.INVISIBLE
  /**
   * -1 matches no page, so the first onPageSelected always passes the same-page guard and applies
   * a menu mode.
   */
  private var currentTab: Int = -1

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_library_top, container, false)
  }

  /**
   * Each mode shows a fixed set of buttons: for example EDIT shows edit-all and complete and hides
   * edit and release. Every handled mode is also pushed to the view model, while an unhandled mode
   * only updates currentMenuMode.
   */
  fun setMenuDisp(type: ReadHistoryMenuType) {

    when (type) {
      ReadHistoryMenuType.INVISIBLE -> {
        editAllButton.visibility = View.GONE
        editButton.visibility = View.GONE
        compButton.visibility = View.GONE
        editReleaseButton.visibility = View.GONE
        viewModel.updateMenuStatus(type)
      }

      ReadHistoryMenuType.VISIBLE -> {
        editAllButton.visibility = View.GONE
        editButton.visibility = View.VISIBLE
        compButton.visibility = View.GONE
        editReleaseButton.visibility = View.GONE

        viewModel.updateMenuStatus(type)
      }

      ReadHistoryMenuType.EDIT -> {
        editAllButton.visibility = View.VISIBLE
        editButton.visibility = View.GONE
        compButton.visibility = View.VISIBLE
        editReleaseButton.visibility = View.GONE
        viewModel.updateMenuStatus(type)
      }

      ReadHistoryMenuType.ALL -> {
        editAllButton.visibility = View.GONE
        editButton.visibility = View.GONE
        compButton.visibility = View.VISIBLE
        editReleaseButton.visibility = View.VISIBLE
        viewModel.updateMenuStatus(type)
      }

      ReadHistoryMenuType.RELEASE -> {
        editAllButton.visibility = View.VISIBLE
        editButton.visibility = View.GONE
        compButton.visibility = View.VISIBLE
        editReleaseButton.visibility = View.GONE
        viewModel.updateMenuStatus(type)
      }

      ReadHistoryMenuType.CHECKED -> {
        editAllButton.visibility = View.GONE
        editButton.visibility = View.GONE
        compButton.visibility = View.VISIBLE
        editReleaseButton.visibility = View.VISIBLE
        viewModel.updateMenuStatus(type)
      }

      else -> {
      }
    }
    // Set after the view-model update, so the readHistoryMenu observer's CHECKED test sees the
    // mode applied by this call.
    this.currentMenuMode = type

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // 接続確認
    val networkStatusManager = NetworkStatusManager(requireContext())
    networkStatusManager.confirmOffline()

    libraryTopPagerAdapter = LibraryTopPagerAdapter(this)

    viewPager = view.findViewById(R.id.view_pager)
    tabLayout = view.findViewById(R.id.top_tablayout)
    compButton = view.findViewById(R.id.comp_button)
    editButton = view.findViewById(R.id.edit_button)
    editAllButton = view.findViewById(R.id.edit_all_button)
    editReleaseButton = view.findViewById(R.id.edit_release_button)


    // The navigation argument holds an integer resource id, not the page index itself. It is
    // resolved through getInteger, and with no arguments the reading-history resource is used.
    val pos = resources.getInteger(
      arguments?.let { LibraryTopFragmentArgs.fromBundle(it).position }
        ?: R.integer.library_contents_type_reading_history
    )

      // Completing an edit returns to the idle state where only the edit button shows.
      compButton.setOnClickListener {
        setMenuDisp(ReadHistoryMenuType.VISIBLE)
      }

      editButton.setOnClickListener {

        setMenuDisp(ReadHistoryMenuType.EDIT)
      }

      editAllButton.setOnClickListener {
        setMenuDisp(ReadHistoryMenuType.ALL)
      }

      editReleaseButton.setOnClickListener {

        setMenuDisp(ReadHistoryMenuType.RELEASE)
      }



      // Null marks the value as already handled. For example, true applies CHECKED, then
      // updateCheckStatus(null) triggers this observer again, and it returns early instead of
      // re-applying a mode.
      viewModel.readHistoryCheckStatus.observe(viewLifecycleOwner) {
        if (it == null) return@observe

        if (it) {
          setMenuDisp(ReadHistoryMenuType.CHECKED)
        } else {
          setMenuDisp(ReadHistoryMenuType.EDIT)
        }
        viewModel.updateCheckStatus(null)
      }

      viewModel.readHistoryMenu.observe(viewLifecycleOwner) {
        val menuStatus = it!!
        // True shows the edit button only while the reading-history page is current and not in
        // CHECKED, so an active selection is not reset. False always hides the whole menu.
        if (menuStatus) {
          if (currentTab == LibraryContentsType.ReadingHistory.ordinal
            && this.currentMenuMode != ReadHistoryMenuType.CHECKED
          ) {
            setMenuDisp(ReadHistoryMenuType.VISIBLE)
          }
        } else {
          setMenuDisp(ReadHistoryMenuType.INVISIBLE)
        }
      }
      // Acts as a one-shot signal: after closing edit mode it is reset to false so the close is
      // not repeated.
      viewModel.readHistoryEditModeClose.observe(viewLifecycleOwner) {
        val editModeClose = it!!
        if (editModeClose) {
          setMenuDisp(ReadHistoryMenuType.VISIBLE)
          viewModel.sendShowReadHistoryEditModeCloseFlag(false)

        }
      }

      // The adapter must be set before TabLayoutMediator.attach, which needs the pager to have an
      // adapter.
      viewPager.adapter = libraryTopPagerAdapter

      // Page positions are compared with LibraryContentsType ordinals, so the enum order has to
      // match the adapter's page order.
      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(pagePosition: Int) {
          // 同じ場合は処理しない
          if (pagePosition == currentTab) {
            return
          }

          currentTab = pagePosition
          // 読書履歴タブのみ編集ボタン表示
          if (pagePosition == LibraryContentsType.ReadingHistory.ordinal) {
            if (viewModel.readHistoryMenu.value == true) {
              setMenuDisp(ReadHistoryMenuType.VISIBLE)
            } else {
              setMenuDisp(ReadHistoryMenuType.INVISIBLE)
            }

          } else {
            setMenuDisp(ReadHistoryMenuType.INVISIBLE)
          }
        }
      })


      // 各タブのタイトル設定
      val setTitle = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        when (position) {
          // Positions outside 0 to 3 leave the tab without text.
          0 -> tab.text = getString(R.string.library_reading_history)
          1 -> tab.text = getString(R.string.library_favorite)
          2 -> tab.text = getString(R.string.library_my_story)
          3 -> tab.text = getString(R.string.library_my_volume)
        }
      }


      TabLayoutMediator(tabLayout, viewPager, setTitle).attach()

      // 現在のタブを送信
      LibraryContentsType.fromPosition(tabLayout.selectedTabPosition)
        ?.takeIf { pos == tabLayout.selectedTabPosition }?.let {
        AnalyticsManager.bookshelfScreenViewEvent(it)
      }


      tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
          // お気に入りのタブを開いたら、お気に入りのカスタムイベントを送信
          if (tab != null) {
            if (tab.position == LibraryContentsType.Favorite.position) {
              BrazeManager.openFavoriteHistoryCustomEvent(requireContext())
            }
          }
          // 現在開いているタブを送信
          LibraryContentsType.fromPosition(tab?.position)?.let {
            AnalyticsManager.bookshelfScreenViewEvent(it)
          }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
          if (tab != null) {
            when (tab.position) {
              // 閉じたタブが何かデータ変更による更新を行う
              LibraryContentsType.Favorite.position -> {
                viewModel.requestFavoriteUpdated()
              }
            }
          }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
      })

      // Restores the stored mode on the new buttons before any page callback runs.
      setMenuDisp(currentMenuMode)

      // Runs last, without animation, so the page callback and tab listener already exist and
      // handle the jump to the requested tab.
      viewPager.setCurrentItem(pos, false)


  }


  override fun onResume() {
    super.onResume()

    // ActionBar非表示
    val activity = (activity as AppCompatActivity?)
    activity!!
    val actionBar = activity.supportActionBar
    actionBar!!
    // Disabling the animation makes the action bar disappear at once each time the fragment
    // resumes.
    actionBar.setShowHideAnimationEnabled(false)

    actionBar.hide()
  }

  override fun onDestroyView() {
    // ActionBar再表示
    val activity = (activity as AppCompatActivity?)
    activity!!
    val actionBar = activity.supportActionBar
    actionBar!!
    // Shown again before super.onDestroyView so the next screen in the activity gets its action
    // bar back.
    actionBar.show()

    super.onDestroyView()
  }
}
