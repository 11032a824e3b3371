package com.telbevo.pubnxtapp.features.login.view

import android.view.View
import android.widget.EditText
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Login and sign-up from My page's account row, against the stand-in Fun server and Blade API. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : ServerTest() {

    /** What reaches the process's last handler: on a device the process would end there. */
    private val crashes = CopyOnWriteArrayList<Throwable>()
    private var processHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun catchCrashes() {
        processHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(processHandler)

    @Test
    fun signUpSendsTheMailAndShowsItsState() {
        val main = MemberHost.openLogin()
        main.findViewById<View>(R.id.sign_up_button).performClick()
        main.findViewById<EditText>(R.id.sign_up_email_edit_text).setText("new@example.com")
        AppHost.waitFor { main.findViewById<View>(R.id.send_email_button).isEnabled }
        main.findViewById<View>(R.id.send_email_button).performClick()

        assertTrue(AppHost.waitFor { AppHost.texts(main).contains("メールを送信しました") })
        assertTrue(AppHost.texts(main).any { it.startsWith("new@example.com 宛に確認メールを送信しました") })
        assertTrue("POST /bl-user" in server.requests())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val main = MemberHost.openLogin()
        val before = server.requests().size
        MemberHost.logIn(main, "test@example.com", "wrongpass")

        assertTrue(AppHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppHost.texts(dialog.window!!.decorView).contains("メールアドレスまたはパスワードが正しくありません。"))
        dialog.findViewById<View>(R.id.ok_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("POST /fun/fun-api/login"), server.requests().drop(before).filter { "login" in it })
        assertEquals("", RealmTelbeVoUserInfoRepository().telbeVoUserId)
    }

    /**
     * The member's login passes the Fun server and /bl-login, then stops where the app decrypts its hidden
     * constant with the key the server sends (ApiCryptUtil.decryptAcDecKey): no server can answer a key
     * for it, so the cipher refuses it and the app reports its crash; the completed-login dialog never comes.
     */
    @Test
    fun memberLoginStopsAtTheHiddenKey() {
        val main = MemberHost.openLogin()
        val before = server.requests().size
        MemberHost.logIn(main, "test@example.com", "password1")

        assertTrue(AppHost.waitFor { server.errorLogs().isNotEmpty() })
        assertEquals(listOf("POST /fun/fun-api/login", "POST /bl-login"), server.requests().drop(before).filter { "login" in it })
        assertTrue(server.errorLogs().first().contains("ApiCryptUtil.decryptAcDecKey"))
        assertTrue(AppHost.waitFor { crashes.isNotEmpty() })
        assertTrue(crashes.first() is javax.crypto.BadPaddingException)
        // The Fun server's login was stored before the stop; the member check never ran.
        assertEquals("TV000001", RealmTelbeVoUserInfoRepository().telbeVoUserId)
        assertFalse("GET /fun/fun-api/member-check" in server.requests().drop(before))
    }

    /** The one-time-token deep link opens login with the token, which the Fun server takes; it then stops where the member login does. */
    @Test
    fun oneTimeTokenDeepLinkLogsInUpToTheHiddenKey() {
        val main = AppHost.startAsGuest()
        val before = server.requests().size
        val logs = server.errorLogs().size
        // The link reaches the running app as the system hands it to a single-top activity.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("jp.telbevo.fun://login?one_time_token=OTT-TEST-0001"))
        MainActivity::class.java.getDeclaredMethod("onNewIntent", android.content.Intent::class.java)
            .apply { isAccessible = true }.invoke(main, link)

        assertTrue(AppHost.waitFor { server.errorLogs().drop(logs).any { it.contains("ApiCryptUtil.decryptAcDecKey") } })
        // The report is handed on after it is sent: wait for it here, or it reaches the test process's own handler.
        assertTrue(AppHost.waitFor { crashes.isNotEmpty() })
        assertEquals(listOf("POST /fun/fun-api/login", "POST /bl-login"), server.requests().drop(before).filter { "login" in it })
        assertEquals("TV000001", RealmTelbeVoUserInfoRepository().telbeVoUserId)
    }
}
