package com.telbevo.pubnxtapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telbevo.pubnxtapp.features.splash.view.SplashActivity
import io.realm.Realm
import io.realm.RealmConfiguration
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Robolectric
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

    /** Starts the app and leaves the welcome screen as its "start" button does (toLogin 2), so a guest account is made. */
    fun startAsGuest(): MainActivity {
        val main = start()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val welcome = nextStarted(main) ?: error("the welcome screen did not open")
        shadowOf(main).receiveResult(welcome, Activity.RESULT_OK, Intent().putExtra("toLogin", 2))
        return main
    }

    /** The shown view under [root] whose text is [text], or null. */
    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text [text] in [activity]: the nearest clickable view holding it gets the click. */
    fun tap(activity: Activity, text: String) {
        var v: View = viewWithText(activity.window.decorView, text) ?: error("no \"$text\" on the screen")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** The texts of the dialogs shown now, one list per dialog. */
    fun dialogTexts(): List<List<String>> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }
}
