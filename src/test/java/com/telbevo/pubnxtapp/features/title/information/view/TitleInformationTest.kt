/*
 * The tests open title pages from a new guest's Home by tapping a title's text, wait for the title
 * information destination, and check both the screen and the stub's recorded requests. The first
 * test goes through the stories, the volume tab, the detail text and a tag that leads to tag
 * search. The second test toggles the favourite and the share button, both toolbar menu items, and
 * finds the chooser among the recorded activity starts. The third test makes the detail request
 * fail and expects the error dialog, and it heals the stub in finally.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import android.content.Intent
import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.homeOfNewGuest
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.nav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The title page from a Home cassette: stories, volumes, favourite and share. */
@RunWith(RobolectricTestRunner::class)
class TitleInformationTest : ServerTest() {

    @Test
    fun cassetteTitleOpensItsStoryAndVolumeListsAndItsDetailWithTags() {
        val main = homeOfNewGuest()
        AppHost.tap(main, "星降る街の魔法屋")
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(6), AppHost.waitFor { nav(main).currentDestination?.id == R.id.titleInformationFragment && "第1話 流れ星の夜" in AppHost.texts(main) })
        // Opening the page fetches both the title's detail and its volume detail.
        assertTrue(server.requests().containsAll(listOf("GET /wa/detail", "GET /volume/detail")))
        // Tapping 巻 switches to the volume tab, which lists each volume and the total of two.
        AppHost.tap(main, "巻")
        assertTrue(AppHost.texts(main).toString(), AppHost.waitFor { AppHost.texts(main).containsAll(listOf("星降る街の魔法屋 第1巻", "星降る街の魔法屋 第2巻", "全2巻")) })
        AppHost.tap(main, "作品詳細を見る ›")
        // Only the end of the path is matched, since the detail text's request ends in /introduce.
        assertTrue(server.requests().takeLast(5).toString(), AppHost.waitFor { server.requests().any { it.endsWith("/introduce") } })
        assertTrue(AppHost.waitFor { "流れ星が落ちる街で小さな魔法屋を営む少女と、空から来た少年の物語。" in AppHost.texts(main) })
        AppHost.tap(main, "異世界")
        assertTrue(server.requests().takeLast(5).toString(), AppHost.waitFor { "GET /title/tag-search" in server.requests() })
        // The tag opens tag search with exactly one result.
        assertTrue(AppHost.waitFor { nav(main).currentDestination?.id == R.id.searchTagFragment && "検索結果 1件" in AppHost.texts(main) })
    }

    @Test
    fun favouriteTogglesOnTheServerAndShareOpensTheChooser() {
        val main = homeOfNewGuest()
        AppHost.tap(main, "鉄の狼")
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(6), AppHost.waitFor { nav(main).currentDestination?.id == R.id.titleInformationFragment && "GET /wa/detail" in server.requests() })
        // The favourite item stays disabled until the detail has loaded, so it is awaited before
        // the click.
        AppHost.waitFor { main.findViewById<View>(R.id.favorite_btn)?.isEnabled == true }
        shadowOf(main).clickMenuItem(R.id.favorite_btn)
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(6), AppHost.waitFor { "POST /user/favorite" in server.requests() })
        shadowOf(main).clickMenuItem(R.id.share_btn)
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(6), AppHost.waitFor { "GET /title/share-data" in server.requests() })
        var chooser: Intent? = null
        // Each poll drains the recorded starts until a chooser appears, keeping the first one
        // found.
        AppHost.waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { chooser = it }; chooser != null }
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's text must name the
        // title.
        val shared = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertTrue("" + chooser, shared?.getStringExtra(Intent.EXTRA_TEXT)?.contains("鉄の狼") == true)
    }

    @Test
    fun aTitleWhoseDetailFailsShowsTheErrorDialog() {
        val main = homeOfNewGuest()
        // The failure is set before the tap, so the very first detail request gets 500.
        server.fail("GET /wa/detail", 500)
        try {
            AppHost.tap(main, "となりの席の相棒")
            assertTrue("" + AppHost.texts(main) + com.telbevo.pubnxtapp.features.home.view.HomeTest.dialogTexts() + server.requests().takeLast(6), AppHost.waitFor {
                "GET /wa/detail" in server.requests() && "エラーが発生しました。時間をおいて再度お試しください。" in com.telbevo.pubnxtapp.features.home.view.HomeTest.dialogTexts()
            })
        } finally {
            // Healing in finally restores the stub even when the assertion above fails.
            server.heal()
        }
    }
}
