/*
 * Robolectric tests that call BladeServerApiClient against its own StubServer, started once for
 * the class on a fixed port and stopped after it. setUp initialises Realm with a named store and
 * sets up Firebase only if no app exists, before any client call. Both tests make a call that the
 * server refuses with SESSION_UNAUTHORIZED, and they differ only in how the failure comes back.
 * getUseCoinTotalLegacy throws an exception that is not a BladeApiException and carries the result
 * as its message. getUseCoinTotal throws a BladeApiException that carries code and result.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The two envelope checks of the Blade client against the stand-in server, which refuses a coin
 * total to a terminal without a Fun user (result SESSION_UNAUTHORIZED).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BladeServerApiClientTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The port is fixed, so only one class at a time can run this server.
            server = StubServer.start(18080)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("blade-client-test.realm").build())
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }

    @Test
    fun okCheckThrowsTheResultOfAnyOtherAnswer() {
        // Throwable is caught because this path's exception is not the BladeApiException type;
        // only its message is checked.
        val e = assertThrows(Throwable::class.java) {
            runBlocking { BladeServerApiClient().getUseCoinTotalLegacy() }
        }
        assertFalse(e is BladeApiException)
        assertEquals("SESSION_UNAUTHORIZED", e.message)
    }

    @Test
    fun errorNamedResultBecomesBladeApiException() {
        val e = assertThrows(BladeApiException::class.java) {
            runBlocking { BladeServerApiClient().getUseCoinTotal() }
        }
        // The code is 200 even though the call failed; the refusal is named only in the result
        // field.
        assertEquals(200, e.code)
        assertEquals("SESSION_UNAUTHORIZED", e.result)
    }
}
