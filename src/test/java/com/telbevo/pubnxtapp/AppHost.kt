package com.telbevo.pubnxtapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telbevo.pubnxtapp.features.splash.view.SplashActivity
import com.telbevo.pubnxtapp.features.welcome.view.WelcomeActivity
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubkeystore.AndroidKeyStoreProvider

/** The host's part in the tests: key store, a fresh store per run, the launcher, and the main looper turned. */
object AppHost {
    const val PORT = 18080
    private val runs = AtomicInteger()

    /** Turns the main looper until [done] holds (about 30 s at most), letting the app's background work finish. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The activity [activity] started last, or null. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Starts the app from its launcher with a fresh store, and returns the MainActivity that the splash opens. */
    fun start(intentData: android.net.Uri? = null): MainActivity {
        AndroidKeyStoreProvider.install()
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("app-host-${runs.incrementAndGet()}.realm").build())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash opened nothing")
        if (intentData != null) next.data = intentData
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * Starts the app as a new user who allowed notifications: ticks the terms on the welcome screen, taps
     * start, and hands its answer back to MainActivity, which then makes the guest account.
     */
    fun startAsGuest(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = start()
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == WelcomeActivity::class.java.name }
                ?.let { asked = it }
            asked != null
        }
        val welcomeAsked = asked ?: error("the welcome screen was not opened")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, welcomeAsked.intent).setup().get()
        waitFor { welcome.findViewById<View>(R.id.check_agree_policy) != null }
        welcome.findViewById<View>(R.id.check_agree_policy).performClick()
        waitFor { welcome.findViewById<View>(R.id.btn_app_start).isEnabled }
        welcome.findViewById<View>(R.id.btn_app_start).performClick()
        if (!waitFor { welcome.isFinishing }) error("the welcome screen did not close: ${texts(welcome)}")
        shadowOf(main).receiveResult(welcomeAsked.intent, shadowOf(welcome).resultCode, shadowOf(welcome).resultIntent)
        if (!waitFor { RealmTelbeVoUserInfoRepository().getFunUserId().isNotEmpty() }) error("no guest account after the welcome screen")
        return main
    }

    /** The shown view under [root] whose text is [text], or null. */
    fun viewWithText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text [text] in [activity]'s window: the text itself or the nearest parent that takes taps. */
    fun tapText(activity: Activity, text: String) {
        var v: View? = viewWithText(activity.window.decorView, text) ?: error("no shown text \"$text\" in ${texts(activity)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("nothing takes a tap on \"$text\"")).performClick()
    }
}
