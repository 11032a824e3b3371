/*
 * Hosts the offline bookshelf: a tabbed ViewPager2, a bottom navigation fixed on the bookshelf
 * item, and back handling. Once the device is online, each of these sends the user to MainActivity
 * in a fresh task. Connectivity is checked at every event through a new NetworkStatusManager, so
 * each tap or back press sees the current state. While offline, a tab change shows
 * OfflineLimitDialog when the view model reports the limit is over, and other bottom items show
 * OfflineDialog instead of leaving. returnHome clears the task and passes the open-content info,
 * the chosen bottom item and an online-resume flag to MainActivity.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.view

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.talbeza.android.publus.preference.EpubOpenContentInfo
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BottomNavigationItemType
import com.telbevo.pubnxtapp.databinding.ActivityOfflineBookshelfBinding
import com.telbevo.pubnxtapp.features.dialog.view.OfflineDialog
import com.telbevo.pubnxtapp.features.dialog.view.OfflineLimitDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.offline.bookshelf.view.OfflineBookshelfPagerAdapter.TabPageType
import com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel.OfflineBookshelfViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OfflineBookshelfActivity : AppCompatActivity() {
    private val viewModel: OfflineBookshelfViewModel by viewModels()
    private val binding by lazy { ActivityOfflineBookshelfBinding.inflate(layoutInflater) }

    /**
     * These are getters, not stored values: each read builds a NetworkStatusManager bound to this
     * activity and queries the current network.
     */
    private val isOnline get() = NetworkStatusManager(this@OfflineBookshelfActivity).isOnline
    private val isOffline get() = NetworkStatusManager(this@OfflineBookshelfActivity).isOffline

    /**
     * Reads and writes the loading bar's visibility directly, so the value must be a View
     * visibility constant such as View.VISIBLE or View.GONE.
     */
    var progressBarVisibility: Int
        get() = binding.loadingProgressBar.visibility
        set(value) { binding.loadingProgressBar.visibility = value }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, OfflineBookshelfActivity::class.java)
            intent.apply {
                // CLEAR_TASK with NEW_TASK removes every activity in the task before this one
                // starts, so back cannot return to earlier screens. Resource ids 0 and 0 give the
                // switch no transition animation.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 背面処理ハンドル処理
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back never simply pops this activity: online it restarts MainActivity, and
                // offline it only shows the dialog and stays.
                if (isOnline) {
                    returnHome()
                } else {
                    OfflineDialog.show(this@OfflineBookshelfActivity)
                }
            }
        }
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

        setupViews()
    }

    private fun setupViews() {
        supportActionBar?.let {
            it.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            // Uses a custom header without a back button. Its title_text view gets the offline
            // bookshelf title; if that id is absent, the header stays untitled.
            it.setCustomView(R.layout.fragment_custom_header_title_nonback)
            it.elevation = 0f

            val titleView : TextView? = it.customView?.findViewById(R.id.title_text)
            titleView?.apply {
                text = getString(R.string.offline_bookshelf_title)
            }
        }

        binding.apply {
            // viewPager2設定
            viewPager.adapter = OfflineBookshelfPagerAdapter(this@OfflineBookshelfActivity)

            // tab設定
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val tabPageType = TabPageType.fromPosition(position)
                // fromPosition can return null for a position it does not know, which leaves that
                // tab without text.
                tab.text = tabPageType?.getTabTitle(this@OfflineBookshelfActivity)
            }.attach()

            // tab選択処理設定
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The mediator keeps tabs and pages in sync, so swipes select tabs too. Online,
                // any selection is abandoned for MainActivity. Offline, the tab switch happens,
                // and OfflineLimitDialog appears only when the limit is over, returning home once
                // its callback runs.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (isOnline) {
                        returnHome()
                    } else {
                        if (viewModel.isOfflineLimitOver()) {
                            OfflineLimitDialog.show(this@OfflineBookshelfActivity) {
                                returnHome()
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            bottomNavigation.apply {
                // Set before the listener is attached, so marking the bookshelf item here does not
                // run the listener below.
                this.selectedItemId = BottomNavigationItemType.BOOKSHELF.itemId
                this.setOnItemSelectedListener { item ->
                    if (isOffline) {
                        // Offline, tapping the bookshelf item does nothing, and any other item
                        // shows OfflineDialog while the screen stays.
                        if (item.itemId != BottomNavigationItemType.BOOKSHELF.itemId) {
                            OfflineDialog.show(this@OfflineBookshelfActivity)
                        }
                        item.itemId == BottomNavigationItemType.BOOKSHELF.itemId
                    } else {
                        // Online, the tapped menu id is mapped back to its
                        // BottomNavigationItemType so MainActivity can open on that item.
                        returnHome(bottomNavigationItemType = BottomNavigationItemType.fromItemId(item.itemId))
                        true
                    }
                }
            }
        }
    }

    /**
     * Both parameters default to null, so a plain returnHome() call sends only the online-resume
     * flag as a real value. These string keys are what the receiver reads them under.
     */
    fun returnHome(epubOpenContentInfo: EpubOpenContentInfo? = null, bottomNavigationItemType: BottomNavigationItemType? = null) {
        val intent = Intent(this, MainActivity::class.java)
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("key_epub_open_content_info", epubOpenContentInfo)
            putExtra("key_bottom_navigation_select_item", bottomNavigationItemType)
            putExtra("key_is_online_resumed", true)
        }
        // No finish() call is needed, because CLEAR_TASK removes this activity along with the rest
        // of the task.
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle())
    }
}
