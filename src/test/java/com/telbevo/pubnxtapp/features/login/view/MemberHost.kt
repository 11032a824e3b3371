package com.telbevo.pubnxtapp.features.login.view

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import stubserver.StubServer

/**
 * Test support: login from My page's account row, and the member's state behind the login's stop. The app's login
 * stores the member's id and auth key, then stops at the key the code hides (ApiCryptUtil.decryptAcDecKey); the test
 * stores a common key of its own through the app's repository, gives the stand-in the same key, and starts the app
 * again on that store, where it registers the member's DRM tokens itself.
 */
object MemberHost {
    /** The tests' own common key (16 bytes, AES-128), not the hidden one. */
    const val COMMON_KEY = "test-common-key!"

    /** My page -> the account row, which leads a user without login to the login screen. */
    fun openLogin(): MainActivity {
        val main = AppHost.startAsGuest()
        openAccountInformation(main)
        AppHost.waitFor { main.findViewById<View>(R.id.login_button) != null }
        return main
    }

    fun logIn(main: MainActivity, mail: String, password: String) {
        main.findViewById<EditText>(R.id.login_email_edit_text).setText(mail)
        main.findViewById<EditText>(R.id.login_password_edit_text).setText(password)
        AppHost.waitFor { main.findViewById<View>(R.id.login_button).isEnabled }
        main.findViewById<View>(R.id.login_button).performClick()
    }

    /** The member logs in up to the stop; the app then holds [appKey] and the stand-in [COMMON_KEY], and starts again. */
    fun startBehindTheStop(server: StubServer, appKey: String = COMMON_KEY): MainActivity {
        val crashes = CopyOnWriteArrayList<Throwable>()
        val processHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            logIn(openLogin(), "test@example.com", "password1")
            check(AppHost.waitFor { crashes.isNotEmpty() }) { "the login did not stop at the hidden key" }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(processHandler)
        }
        check(RealmTelbeVoUserInfoRepository().telbeVoUserId == "TV000001")
        RealmTelbeVoUserInfoRepository().setCommonEncryptKey(appKey)
        server.commonKey(COMMON_KEY)
        return AppHost.start(newStore = false)
    }

    /** My page -> the account row, which leads a member to account information; waits until it shows [shown], if given. */
    fun openAccountInformation(main: MainActivity, shown: String? = null) {
        main.findViewById<View>(R.id.navigation_my_page_group).performClick()
        AppHost.waitFor { AppHost.composeTexts(main).contains("アカウント情報") }
        assertTrue(AppHost.tapCompose(main, "アカウント情報"))
        if (shown != null) AppHost.waitFor { AppHost.composeTexts(main).contains(shown) }
    }

    /** Waits for the MainActivity that the app's logout starts afresh and starts it as the system would. */
    fun restartedMain(main: MainActivity): MainActivity {
        var next: Intent? = null
        AppHost.waitFor { next = AppHost.nextStarted(main)?.takeIf { it.component?.className == MainActivity::class.java.name }; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }
}
