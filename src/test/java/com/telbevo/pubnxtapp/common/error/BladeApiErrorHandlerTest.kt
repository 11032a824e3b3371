/*
 * A Robolectric test that passes a MAINTENANCE result to BladeApiErrorHandler and checks that it
 * starts MaintenanceActivity with the server's message in the maintenance_message extra.
 */
package com.telbevo.pubnxtapp.common.error

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.features.maintenance.view.MaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BladeApiErrorHandlerTest {

    @Test
    fun maintenanceResultOpensTheMaintenanceScreenWithTheServerMessage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Firebase is set up only when no app exists yet, since starting the default app a second
        // time in one process throws.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // A plain Activity is enough: its shadow records the activity the handler starts, and the
        // test reads it back.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        BladeApiErrorHandler(activity).handle(BladeApiException(200, "MAINTENANCE", "メンテナンス中です"))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, started.component?.className)
        assertEquals("メンテナンス中です", started.getStringExtra("maintenance_message"))
    }
}
