package com.telbevo.pubnxtapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import stubkeystore.AndroidKeyStoreProvider

/** The host's part in the tests: key store, a fresh store per run, the launcher, and the main looper turned. */
object AppHost {
    const val PORT = 18080
    private val runs = AtomicInteger()
    private var lastMain: Activity? = null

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

    /** The Compose nodes under [view], merged as a user sees them (a button with its label). */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level ->
            level.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the Compose parts of [activity] show. */
    fun composeTexts(activity: Activity): List<String> = composeNodes(activity.window.decorView)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable Compose node of [activity] that shows [text]; false when none shows it. */
    fun tapCompose(activity: Activity, text: String): Boolean = composeNodes(activity.window.decorView)
        .firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false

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

    /** Starts the app from its launcher with a fresh store (or the last run's: [newStore] false), and returns the MainActivity that the splash opens. */
    fun start(intentData: android.net.Uri? = null, newStore: Boolean = true): MainActivity {
        // The app's dialogs are singletons that outlive a test; the last run's screen is closed so none of them stands.
        lastMain?.finish()
        AndroidKeyStoreProvider.install()
        // Robolectric's DownloadManager numbers downloads from 0; the system's ids start at 1.
        org.robolectric.shadows.ShadowDownloadManager::class.java.getDeclaredField("queueCounter")
            .apply { isAccessible = true }.setLong(null, 0L)
        if (newStore) Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("app-host-${runs.incrementAndGet()}.realm").build())
        // The host's record of started activities is the whole app's: the last run's starts are dropped.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash opened nothing")
        if (intentData != null) next.data = intentData
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        return mainController.get().also { lastMain = it }
    }

    /** Turns the main looper until the app has made no new request (by [requestCount]) for five turns. */
    fun settle(requestCount: () -> Int) {
        var last = -1
        var quiet = 0
        waitFor { requestCount().let { quiet = if (it == last) quiet + 1 else 0; last = it }; quiet >= 5 }
    }

    /**
     * Does the system's part for every download the app enqueued and that is not done yet: fetches
     * its URL (with its headers) into its destination, marks it successful and broadcasts
     * ACTION_DOWNLOAD_COMPLETE with its id. Returns the ids completed.
     * Call it repeatedly (in [waitFor]).
     */
    private val enqueuedSeen = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Any, Boolean>())

    fun completeDownloads(): List<Long> {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val manager = shadowOf(context.getSystemService(android.app.DownloadManager::class.java))
        val done = mutableListOf<Long>()
        val requests = org.robolectric.shadows.ShadowDownloadManager::class.java.getDeclaredField("requestMap")
            .apply { isAccessible = true }.get(null) as Map<*, *>
        for (id in requests.keys.map { it as Long }.sorted()) {
            val request = manager.getRequest(id) ?: continue
            // A download takes at least one turn of the looper: it finishes on the next call that sees it.
            if (enqueuedSeen.add(request)) continue
            val shadow = shadowOf(request)
            if (shadow.status == android.app.DownloadManager.STATUS_SUCCESSFUL || shadow.status == android.app.DownloadManager.STATUS_FAILED) continue
            val connection = java.net.URL(shadow.uri.toString()).openConnection() as java.net.HttpURLConnection
            shadow.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
            val ok = connection.responseCode == 200
            val bytes = if (ok) connection.inputStream.readBytes() else ByteArray(0)
            if (ok) java.io.File(shadow.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            shadow.totalSize = bytes.size.toLong()
            shadow.bytesSoFar = bytes.size.toLong()
            shadow.status = if (ok) android.app.DownloadManager.STATUS_SUCCESSFUL else android.app.DownloadManager.STATUS_FAILED
            context.sendBroadcast(
                Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id)
            )
            done += id
        }
        return done
    }

    /** Starts the app as a new user: answers its welcome screen ([consent]) and returns once the app holds its guest account. */
    fun startAsGuest(): MainActivity {
        val main = start()
        consent(main)
        if (!waitFor { RealmTelbeVoUserInfoRepository().getFunUserId().isNotEmpty() }) error("no guest account after the welcome screen")
        return main
    }

    /**
     * Answers the welcome screen that [main] opens as a new user who allows notifications: ticks the terms, taps start,
     * and hands its answer back to MainActivity, which then makes the guest account. Returns the welcome's request.
     */
    fun consent(main: MainActivity): ShadowActivity.IntentForResult {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val asked = waitForStart(main, WelcomeActivity::class.java) ?: error("the welcome screen was not opened")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, asked.intent).setup().get()
        waitFor { welcome.findViewById<View>(R.id.check_agree_policy) != null }
        welcome.findViewById<View>(R.id.check_agree_policy).performClick()
        waitFor { welcome.findViewById<View>(R.id.btn_app_start).isEnabled }
        welcome.findViewById<View>(R.id.btn_app_start).performClick()
        if (!waitFor { welcome.isFinishing }) error("the welcome screen did not close: ${texts(welcome)}")
        shadowOf(main).receiveResult(asked.intent, shadowOf(welcome).resultCode, shadowOf(welcome).resultIntent)
        return asked
    }

    /** The shown view under [root] whose text is [text], or null. */
    fun viewWithText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** The first web view under [view]. */
    fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** The texts of the dialogs shown now, one list per dialog. */
    fun dialogTexts(): List<List<String>> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }

    /** The last dialog shown now that shows [text]. */
    fun shownDialog(text: String): android.app.Dialog =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing && text in texts(it.window!!.decorView) }

    /** Taps the shown text [text] in [activity]'s window: the text itself or the nearest parent that takes taps. */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Taps the shown text [text] under [root]: the text itself or the nearest parent that takes taps. */
    fun tap(root: View, text: String) {
        var v: View? = viewWithText(root, text) ?: error("no shown text \"$text\" in ${texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: error("nothing takes a tap on \"$text\"")).performClick()
    }
}
