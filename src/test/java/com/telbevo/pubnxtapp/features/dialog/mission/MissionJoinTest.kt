/*
 * Follows a guest through the mission dialog that Home shows on start. Joining hides the join
 * section and sends the join request, and closing the dialog reveals Home's mission icon. Tapping
 * the icon opens a new dialog in the joined state. missionDialog picks the last showing dialog
 * that has a join button, so after the icon tap it finds the second dialog.
 */
package com.telbevo.pubnxtapp.features.dialog.mission

import android.app.Dialog
import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The mission dialog that Home opens for a member who has not joined, then again from Home's mission icon. */
@RunWith(RobolectricTestRunner::class)
class MissionJoinTest : ServerTest() {
    private fun missionDialog(): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<View>(R.id.mission_join_button) != null }

    @Test
    fun homeShowsTheMissionDialogAndTheIconReopensItAfterJoining() {
        val main = AppHost.startAsGuest()
        assertTrue(AppHost.waitFor { missionDialog()?.let { "作品を1話読む" in AppHost.texts(it.window!!.decorView) } == true })
        val first = missionDialog()!!
        assertTrue(first.findViewById<View>(R.id.mission_join).isShown)

        first.findViewById<View>(R.id.mission_join_button).performClick()
        assertTrue(AppHost.waitFor { !first.findViewById<View>(R.id.mission_join).isShown })
        // The request list is checked right after the join row hides, with no wait of its own.
        assertTrue(server.requests().contains("POST /mission/join"))

        first.findViewById<View>(R.id.close_button).performClick()
        val fab = main.findViewById<View>(R.id.fab)
        assertTrue(AppHost.waitFor { !first.isShowing && fab.isShown })

        fab.performClick()
        // The !== check makes sure a new dialog was shown rather than the closed one, and the
        // different mission text it must show marks the list after joining.
        assertTrue(AppHost.waitFor { missionDialog()?.let { it !== first && "作品を3話読む" in AppHost.texts(it.window!!.decorView) } == true })
        // Joined: no join button, and opened from the icon the "don't show again" box is hidden.
        assertEquals(false, missionDialog()!!.findViewById<View>(R.id.mission_join).isShown)
        assertEquals(false, missionDialog()!!.findViewById<View>(R.id.not_disp_checkbox).isShown)
    }
}
