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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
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

    /** Waits until an activity of class [cls] is started, passing over the starts before it. */
    fun waitForStart(activity: Activity, cls: Class<out Activity>): ShadowActivity.IntentForResult? {
        var found: ShadowActivity.IntentForResult? = null
        waitFor {
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == cls.name) found = next
            }
            found != null
        }
        return found
    }

    /** The controller of the MainActivity that [start] returned last, to hand it new intents as the system does. */
    lateinit var mainController: ActivityController<MainActivity>

    /** Starts the app from its launcher with a fresh store, and returns the MainActivity that the splash opens. */
    fun start(intentData: android.net.Uri? = null): MainActivity {
        AndroidKeyStoreProvider.install()
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("app-host-${runs.incrementAndGet()}.realm").build())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash opened nothing")
        if (intentData != null) next.data = intentData
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        return mainController.get()
    }
}
