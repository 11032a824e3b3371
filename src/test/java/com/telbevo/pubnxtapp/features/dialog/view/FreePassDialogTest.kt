/*
 * Opens a title at its first story, taps the free-pass bar, and checks that the dialog shows the
 * pass count 3/3 with its note. It then checks that the dialog's button closes it and requests the
 * special feature.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.TitlePageHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The free-pass bar of a title page opens the free-pass dialog, whose button leads to the free-pass feature. */
@RunWith(RobolectricTestRunner::class)
class FreePassDialogTest : ServerTest() {
    @Test
    fun theBarShowsThePassesLeftAndLeadsToTheFreePassFeature() {
        val main = TitlePageHost.openTitle("星降る街の魔法屋", "第1話 流れ星の夜")
        val bar = main.findViewById<View>(R.id.free_pass_bar)
        assertTrue(AppHost.waitFor { bar.isShown })

        bar.performClick()
        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { "3/3" in it && "無料パスは最大3枚までたまります。" in it } })
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        // Requests are counted before the tap, so only a feature request made after the button
        // press satisfies the wait.
        val before = server.requests().size
        dialog.findViewById<View>(R.id.free_pass_button).performClick()

        assertTrue(AppHost.waitFor { !dialog.isShowing && "GET /special-feature" in server.requests().drop(before) })
    }
}
