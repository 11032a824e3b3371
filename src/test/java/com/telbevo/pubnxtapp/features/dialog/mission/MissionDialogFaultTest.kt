/*
 * Tests how the mission dialog that Home opens for a guest behaves when the server fails, and what
 * its notes link opens. server.fail makes a named request answer with status 500, and heal runs
 * after each test so a failure set by one test does not reach the next. missionDialog finds the
 * showing dialog by its join button. openedWithDetail waits until that dialog lists a mission
 * before returning it.
 */
package com.telbevo.pubnxtapp.features.dialog.mission

import android.app.Dialog
import android.view.View
import androidx.navigation.Navigation
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The mission dialog's error paths and its notice sheet, as Home opens it for a guest. */
@RunWith(RobolectricTestRunner::class)
class MissionDialogFaultTest : ServerTest() {
    @After
    fun heal() = server.heal()

    private fun missionDialog(): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<View>(R.id.mission_join_button) != null }

    private fun openedWithDetail(): Dialog {
        AppHost.startAsGuest()
        // Waits on a mission's text rather than on the dialog alone, so the detail has loaded
        // before a test acts; check fails the setup if the text never appears.
        check(AppHost.waitFor { missionDialog()?.let { "作品を1話読む" in AppHost.texts(it.window!!.decorView) } == true })
        return missionDialog()!!
    }

    @Test
    fun aDetailThatFailsOnHomeClosesTheDialogWithoutAnErrorMessage() {
        // The failure is set before the app starts, so Home's first detail request already fails.
        server.fail("GET /mission/detail", 500)
        val main = AppHost.startAsGuest()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main)
        assertTrue(AppHost.waitFor { "GET /mission/detail" in server.requests() })
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.homeFragment && missionDialog() == null })
        // Empty text lists are filtered out, so only a dialog that shows some text counts as an
        // error message.
        assertEquals(emptyList<List<String>>(), AppHost.dialogTexts().filter { it.isNotEmpty() })
    }

    @Test
    fun aJoinThatFailsShowsAnErrorAndKeepsTheJoinButton() {
        val dialog = openedWithDetail()
        server.fail("POST /mission/join", 500)
        dialog.findViewById<View>(R.id.mission_join_button).performClick()

        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { "エラー" in it } })
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.mission_join).isShown)
        AppHost.shownDialog("エラー").findViewById<View>(R.id.ok_button).performClick()
    }

    @Test
    fun theNotesLinkOpensTheMissionNoticeInTheSheet() {
        val dialog = openedWithDetail()
        dialog.findViewById<View>(R.id.notes).performClick()

        assertTrue(AppHost.waitFor { "ミッションについて" in AppHost.texts(dialog.window!!.decorView) })
        assertTrue(server.requests().contains("GET /info-page"))
    }
}
