/*
 * Test helper that waits for Home's mission dialog, ticks its checkbox and closes it, waits for
 * the Home destination, taps the given title, and waits until firstRow is on screen.
 */
package com.telbevo.pubnxtapp.features

import android.view.View
import androidx.navigation.Navigation
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import org.robolectric.shadows.ShadowDialog

/** Test support: a guest (or the user of [main]) who dismisses Home's mission dialog for good and opens a title page from Home. */
object TitlePageHost {
    fun openTitle(titleName: String, firstRow: String, main: MainActivity = AppHost.startAsGuest()): MainActivity {
        check(AppHost.waitFor { AppHost.dialogTexts().any { "ミッションに参加する" in it } }) { "Home showed no mission dialog" }
        // Only dialogs that are showing and have the checkbox are handled; the box is ticked
        // before close is tapped.
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.not_disp_checkbox) != null }.forEach {
            it.findViewById<View>(R.id.not_disp_checkbox).performClick()
            it.findViewById<View>(R.id.close_button).performClick()
        }
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main)
        // A failed check throws with the given message, so a stalled step names itself.
        check(AppHost.waitFor { nav.currentDestination?.id == R.id.homeFragment }) { "the mission dialog did not close" }
        AppHost.tap(main, titleName)
        check(AppHost.waitFor { AppHost.viewWithText(main.window.decorView, firstRow) != null }) { "the title page did not show $firstRow" }
        return main
    }
}
