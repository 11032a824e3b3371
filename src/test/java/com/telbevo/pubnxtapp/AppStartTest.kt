package com.telbevo.pubnxtapp

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Starts the app from its launcher activity against the stand-in server and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(AppHost.PORT)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun splashOpensMainWithItsTabs() {
        val main = AppHost.start()
        AppHost.waitFor { false }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(5, tabs.menu.size())
        println("Screen: " + AppHost.texts(main))
    }
}
