/*
 * Drives the reader's navigation overlay: the toolbar, page counter, viewer controller and a
 * horizontal or vertical page seek bar, plus a navigation-bar mode with a one-step back stack.
 * Every mode change goes through the currentNavigationBarState setter, which carries visibility
 * and the previous mode over to the new state and then runs the mode's apply hook. showToolbars,
 * hideToolbars and switchToolbarsVisibility write the state's flag, run the hook, then set view
 * visibilities, picking the seek bar by the axis from switchSeekBarDirection. Seek bar listeners
 * are attached only when updateCurrentPageIndexView is called with isFixed true. A reload of the
 * overlay on the main thread needs both notifyPageFixed and notifyPageChanged to have been called,
 * in either order.
 */
package com.talbeza.android.publus

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.talbeza.android.publus.common.GenericPublusApplicationActivity
import com.talbeza.android.publus.common.composable.ActivityComposable
import com.talbeza.android.publus.widget.ReversibleSeekBar
import com.talbeza.bookreader.Axis
import com.telbevo.pubnxtapp.VerticalSeekBar
import java.util.concurrent.atomic.AtomicBoolean
import jp.telbevo.`fun`.R

/**
 * View properties resolve lazily on first use, so the activity layout must be inflated before any
 * member that touches them runs.
 */
class PageIndexComposable(override val activity: GenericPublusApplicationActivity): ActivityComposable {
    /**
     * Entries are used as Bundle keys through their name, so renaming one changes the key and
     * loses state saved under the old name.
     */
    private enum class SavedInstanceStateKey {
        TOOL_BARS_STATE,
        IS_TOOL_BARS_SHOWN,
    }

    companion object {
        /**
         * The combined deprecated flags hide the status bar over a stable layout, and sticky
         * immersive mode lets a swipe reveal the bars only briefly.
         */
        @Suppress("DEPRECATION")
        val SYSTEM_UI_FLAGS_FULLSCREEN =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN

        /**
         * rawValue is what gets saved and restored; the values skip numbers (0, 2, 3, 5, 6), and
         * find maps any other number, such as 1 or 4, to ContentNotShown.
         */
        enum class NavigationBarMode(val rawValue: Int) {
            /**
             * Reads as hidden whenever the state has no previous mode, and its hook also cancels
             * any pending auto-hide so the overlay stays as prepared.
             */
            ContentNotShown(0) {
                override val operability = Operability.ALWAYS_INVISIBLE
                override fun apply(composable: PageIndexComposable, isVisible: Boolean) {
                    if (isVisible) {
                        composable.showToolbarsInPreparation()
                    } else {
                        composable.hideToolbarsInPreparation()
                    }
                    composable.freezeToolbars()
                }
            },

            /**
             * Unlike the default hook, this one only prepares the seek bar or system UI and leaves
             * toolbarsVisibilityInner unchanged.
             */
            PageNotFixed(2) {
                override fun apply(composable: PageIndexComposable, isVisible: Boolean) {
                    if (isVisible) {
                        composable.showToolbarsInPreparation()
                    } else {
                        composable.hideToolbarsInPreparation()
                    }
                }
            },
            Normal(3),
            /**
             * Reads as hidden when there is no previous mode but keeps the default hook.
             */
            Settings(5) {
                override val operability = Operability.ALWAYS_INVISIBLE
            },
            MiniStoreWebView(6),
            ;

            /**
             * Decides how NavigationBarState.isVisible reads while the state has no previous mode.
             */
            enum class Operability {
                ALWAYS_VISIBLE, ALWAYS_INVISIBLE, USER_OPERABLE
            }

            open val operability = Operability.USER_OPERABLE

            /**
             * Records visibility for hideToolbarsInPreparation, which enters fullscreen only when
             * the last recorded value is false.
             */
            open fun apply(composable: PageIndexComposable, isVisible: Boolean) {
                composable.toolbarsVisibilityInner = isVisible
            }

            companion object {
                fun find(rawValue: Int) =
                    when (rawValue) {
                        PageNotFixed.rawValue -> PageNotFixed
                        Normal.rawValue -> Normal
                        Settings.rawValue -> Settings
                        MiniStoreWebView.rawValue -> MiniStoreWebView
                        else -> ContentNotShown
                    }
            }
        }
    }

    /**
     * Pairs a mode with a stored visibility flag and the mode to return to.
     */
    class NavigationBarState(val mode: NavigationBarMode, var previous: NavigationBarMode? = null) {
        private var visibleFlag = false

        /**
         * With a previous mode set, the stored flag wins; otherwise operability can override it.
         * Example: NavigationBarState(Settings) holding true reads false, while
         * NavigationBarState(Settings, Normal) holding true reads true.
         */
        var isVisible: Boolean
            get() =
                if (null !== previous) {
                    visibleFlag
                } else
                    when (mode.operability) {
                        NavigationBarMode.Operability.ALWAYS_VISIBLE -> true
                        NavigationBarMode.Operability.ALWAYS_INVISIBLE -> false
                        else -> visibleFlag
                    }
            set(value) {
                visibleFlag = value
            }

        override fun toString() = "$mode{ isVisible = $isVisible , previous = ${previous?.name} }"

        /**
         * Normal is the fallback when no previous mode is recorded.
         */
        fun previousMode() = previous ?: NavigationBarMode.Normal

        fun apply(composable: PageIndexComposable) {
            mode.apply(composable, isVisible)
        }
    }

    /**
     * Only the default mode hook writes this; PageNotFixed and ContentNotShown leave the last
     * value in place.
     */
    private var toolbarsVisibilityInner = false
    /**
     * Selects which seek bar background showToolbars reveals.
     */
    private var direction = Axis.HORIZONTAL

    /**
     * Starts in ContentNotShown, so the overlay reads hidden until a mode with a previous or
     * user-operable visibility is set.
     */
    var currentNavigationBarState = NavigationBarState(NavigationBarMode.ContentNotShown)
        /**
         * Visibility is read from the outgoing state so a mode change keeps the overlay shown or
         * hidden. The previous mode comes from the new value, or else is carried from the old
         * state, and is dropped when it equals the new mode. Example: Settings with previous
         * Normal, then setNewMode(Normal), gives Normal with previous null.
         */
        private set(value) {
            val visibility = field.isVisible
            val previous = when (val previous = value.previous) {
                null -> field.previous
                else -> previous
            }

            field = value
            value.isVisible = visibility
            if (field.mode != previous) {
                field.previous = previous
            }

            field.apply(this)
        }

    private val currentPageIndexView by lazy { findViewById(R.id.epub_viewer_current_page) as TextView }
    private val pageCountView by lazy { findViewById(R.id.epub_viewer_page_count) as TextView }
    private val backButton by lazy { findViewById(R.id.epub_viewer_close_button) as ImageButton }
    private val toolbar by lazy { findViewById(R.id.part_toolbar_epub_viewer) as View }
    private val pageCounter by lazy { findViewById(R.id.viewer_page_count) as View }
    private val horizontalSeekBar: ReversibleSeekBar by lazy { findViewById(R.id.seekBar) as ReversibleSeekBar }
    private val verticalSeekBar: VerticalSeekBar by lazy { findViewById(R.id.vertical_seekBar) as VerticalSeekBar }
    /**
     * Forced INVISIBLE on first resolution, whatever the layout declares; the same holds for the
     * next two views.
     */
    private val horizontalSeekBarAndBackground by lazy { (findViewById(R.id.seekBar_background) as View).apply { visibility = View.INVISIBLE } }
    private val verticalSeekBarAndBackground by lazy { (findViewById(R.id.vertical_seekBar_background) as View).apply { visibility = View.INVISIBLE } }
    private val viewerController by lazy { (findViewById(R.id.part_viewer_controller) as RelativeLayout).apply { visibility = View.INVISIBLE } }

    /**
     * Main-looper handler shared by the auto-hide runnable and reloadNavigationBarOnUiThread;
     * removing the runnable cancels a pending hide.
     */
    private val toolbarsVisibilityHidingHandler = Handler(Looper.getMainLooper())
    private val toolbarsVisibilityHiding =
        Runnable {
            hideToolbars()
        }
    var onStartTrackingTouchListener: OnStartTrackingTouchListener? = null
    var onStopTrackingTouchListener: OnStopTrackingTouchListener? = null

    /**
     * Both flags must be true before a reload; whichever notification arrives second triggers it.
     */
    private val hasPageChangedOnce = AtomicBoolean(false)
    private val hasPageCountFixed = AtomicBoolean(false)

    var contentFormat: ContentFormat? = null
    var contentType = ContentType.SAMPLE

    var onBackButtonTouchListener: View.OnClickListener? = null
        set(listener) {
            backButton.setOnClickListener(listener)
        }

    /**
     * No explicit previous is passed, so the setter carries over the old previous mode and
     * visibility.
     */
    fun setNewMode(newMode: NavigationBarMode) {
        currentNavigationBarState = NavigationBarState(newMode)
    }

    /**
     * Pushing the current mode again is ignored, so the recorded previous mode never equals the
     * mode it belongs to.
     */
    fun pushBackStack(newMode: NavigationBarMode) {
        if (newMode == currentNavigationBarState.mode) return
        currentNavigationBarState = NavigationBarState(newMode, currentNavigationBarState.mode).apply {
            isVisible = currentNavigationBarState.isVisible
        }
    }

    /**
     * Falls back to default when nothing was pushed; the setter then drops the previous mode if it
     * matches the target.
     */
    fun popBackStack(default: NavigationBarMode) {
        this.setNewMode(this.currentNavigationBarState.previous ?: default)
    }

    /**
     * Clearing previous also makes isVisible fall back to the mode's operability.
     */
    fun clearBackStack() {
        currentNavigationBarState.previous = null
    }

    /**
     * Returns to the previous mode, or to Normal when none was recorded.
     */
    fun onPageFixed() {
        setNewMode(currentNavigationBarState.previousMode())
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // A null bundle saves nothing.
        outState?.putInt(SavedInstanceStateKey.TOOL_BARS_STATE.name, currentNavigationBarState.mode.rawValue)
        outState?.putBoolean(SavedInstanceStateKey.IS_TOOL_BARS_SHOWN.name, currentNavigationBarState.isVisible)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // The saved mode is restored into previous, not mode, so isVisible then reads the stored
        // flag. With no bundle it restores ContentNotShown and shows the toolbars, because the
        // flag's default is true.
        currentNavigationBarState.previous = NavigationBarMode.find(savedInstanceState?.getInt(SavedInstanceStateKey.TOOL_BARS_STATE.name) ?: NavigationBarMode.ContentNotShown.rawValue)
        if (!(savedInstanceState?.getBoolean(SavedInstanceStateKey.IS_TOOL_BARS_SHOWN.name, true) ?: true)) {
            hideToolbars()
        } else {
            showToolbars()
        }
    }

    override fun onPause() {
        // Cancels a pending auto-hide so it cannot fire while paused.
        toolbarsVisibilityHidingHandler.removeCallbacks(toolbarsVisibilityHiding)
    }

    /**
     * Clearing both flags lets the next fixed-count and page-change pair trigger a reload again.
     */
    fun reset() {
        horizontalSeekBar.visibility = View.INVISIBLE
        hasPageChangedOnce.set(false)
        hasPageCountFixed.set(false)
    }

    /**
     * Both listeners mirror each other. Their progress field is taken from the bar when a touch
     * starts and then changes only on user moves, so programmatic progress updates during a drag
     * never alter the value reported on release.
     */
    private fun setupSeekBar() {
        horizontalSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var progress = 0

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Reads from the SeekBar rather than the callback argument; a null SeekBar
                    // records 0.
                    this.progress = seekBar?.progress ?: 0
                }
                updateCurrentPageIndexView(horizontalSeekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                this.progress = seekBar?.progress ?: this.progress
                // Cancels any pending auto-hide while the thumb is being dragged.
                toolbarsVisibilityHidingHandler.removeCallbacks(toolbarsVisibilityHiding)
                onStartTrackingTouchListener?.onStartTrackingTouch()
                updateCurrentPageIndexView(horizontalSeekBar)
                updateCurrentPageIndexView(verticalSeekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onStopTrackingTouchListener?.onStopTrackingTouch(progress)
                updateCurrentPageIndexView(horizontalSeekBar)
                updateCurrentPageIndexView(verticalSeekBar)

                // Releasing the thumb always hides the overlay.
                hideToolbars()
            }
        })

        verticalSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var progress = 0

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    this.progress = seekBar?.progress ?: 0
                }
                updateCurrentPageIndexView(verticalSeekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                this.progress = seekBar?.progress ?: this.progress
                toolbarsVisibilityHidingHandler.removeCallbacks(toolbarsVisibilityHiding)
                onStartTrackingTouchListener?.onStartTrackingTouch()
                updateCurrentPageIndexView(horizontalSeekBar)
                updateCurrentPageIndexView(verticalSeekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onStopTrackingTouchListener?.onStopTrackingTouch(progress)
                updateCurrentPageIndexView(horizontalSeekBar)
                updateCurrentPageIndexView(verticalSeekBar)

                hideToolbars()
            }
        })
    }

    /**
     * With isFixed true, listeners are (re)attached and the axis recorded. The vertical bar
     * updates last, so its values are the ones left in the labels.
     */
    fun updateCurrentPageIndexView(isFixed: Boolean = false, axis: Axis = Axis.HORIZONTAL) {
        if (isFixed) {
            setupSeekBar()
            switchSeekBarDirection(axis)
        }
        updateCurrentPageIndexView(horizontalSeekBar)
        updateCurrentPageIndexView(verticalSeekBar)
    }

    private fun updateCurrentPageIndexView(seekBar: SeekBar) {
        // Labels are 1-based: progress 0 with max 9 shows "1" and "10". The counter shows only
        // while the toolbar is visible and the labels differ, so it hides at progress 9.
        currentPageIndexView.text = "${seekBar.progress + 1}"
        pageCountView.text = "${seekBar.max + 1}"
        pageCounter.visibility = if ((toolbar.visibility == View.VISIBLE) && (currentPageIndexView.text != pageCountView.text)) View.VISIBLE else View.INVISIBLE
    }

    fun switchSeekBarDirection(axis: Axis) {
        this.direction = axis
    }

    fun setSeekBarRange(absoluteMaxPageLocation: Int, absoluteCurrentPageLocation: Int) {
        // Both bars share one absolute range, so the page count shown is the max plus one.
        horizontalSeekBar.max = absoluteMaxPageLocation
        horizontalSeekBar.progress = absoluteCurrentPageLocation

        verticalSeekBar.max = absoluteMaxPageLocation
        verticalSeekBar.progress = absoluteCurrentPageLocation
        verticalSeekBar.setProgressAndThumb(absoluteCurrentPageLocation)
    }

    /**
     * Called from the ContentNotShown hook.
     */
    private fun freezeToolbars() {
        toolbarsVisibilityHidingHandler.removeCallbacks(toolbarsVisibilityHiding)
    }

    fun hideToolbars() {
        // The flag is written and the hook run before views change, so the hook sees the new
        // value.
        currentNavigationBarState.isVisible = false
        currentNavigationBarState.apply(this)

        toolbar.visibility = View.INVISIBLE
        horizontalSeekBarAndBackground.visibility = View.INVISIBLE
        verticalSeekBarAndBackground.visibility = View.INVISIBLE
        viewerController.visibility = View.INVISIBLE
        pageCounter.visibility = View.INVISIBLE
    }

    fun showToolbars() {
        currentNavigationBarState.isVisible = true
        currentNavigationBarState.apply(this)

        toolbar.visibility = View.VISIBLE
        viewerController.visibility = View.VISIBLE
        // Hidden on the last page, when current and count labels match.
        pageCounter.visibility = if (currentPageIndexView.text != pageCountView.text) View.VISIBLE else View.INVISIBLE
        // Only the bar for the recorded axis is shown; any other axis shows neither.
        if (this.direction == Axis.HORIZONTAL) {
            horizontalSeekBarAndBackground.visibility = View.VISIBLE
        } else if (this.direction == Axis.VERTICAL) {
            verticalSeekBarAndBackground.visibility = View.VISIBLE
        }
    }

    fun switchToolbarsVisibility() {
        // The flip runs the hook once, and the chosen branch writes the same value again, reruns
        // the hook and updates the views.
        currentNavigationBarState.isVisible = !currentNavigationBarState.isVisible
        currentNavigationBarState.apply(this)

        when {
            currentNavigationBarState.isVisible -> {
                showToolbars()
            }
            !currentNavigationBarState.isVisible -> {
                hideToolbars()
            }
        }
    }

    private fun showToolbarsInPreparation() {
        // Always the horizontal background, regardless of direction.
        horizontalSeekBarAndBackground.visibility = View.VISIBLE
    }

    private fun hideToolbarsInPreparation() {
        if (!toolbarsVisibilityInner) {
            activity.window.decorView.systemUiVisibility = SYSTEM_UI_FLAGS_FULLSCREEN
        }
    }

    fun setContentName(volumeName: String, storyName: String) {
        (findViewById(com.appsflyer.R.id.title) as? TextView)?.text =
            if (0 == storyName.length) {
                volumeName
            } else {
                "$volumeName（$storyName）"
            }
    }

    fun setTitle(title: String?) {
        (findViewById(com.appsflyer.R.id.title) as? TextView)?.text = title ?: ""
    }

    fun notifyPageFixed() {
        // Marks the count fixed; the reload happens here only if a page change already arrived.
        hasPageCountFixed.set(true)
        // ページ遷移してからツールバーの再描画を行う
        if (hasPageChangedOnce.get()) reloadNavigationBarOnUiThread()
    }

    fun notifyPageChanged() {
        // getAndSet means only the first change can trigger a reload; if the count is not yet
        // fixed, notifyPageFixed reloads later.
        if (!hasPageChangedOnce.getAndSet(true) && hasPageCountFixed.get()) reloadNavigationBarOnUiThread()
    }

    private fun reloadNavigationBarOnUiThread() {
        // NOTE ツールバーが表示されていない状態では何もしない
        if (!currentNavigationBarState.isVisible) return
        // NOTE UIThread 上で実行する
        toolbarsVisibilityHidingHandler.post {
            currentNavigationBarState.apply(this)
        }
    }

    /**
     * Called when the user starts dragging either bar.
     */
    fun interface OnStartTrackingTouchListener {
        fun onStartTrackingTouch()
    }

    /**
     * Receives the last user-set progress, a 0-based absolute page location.
     */
    fun interface OnStopTrackingTouchListener {
        fun onStopTrackingTouch(progress: Int)
    }
}
