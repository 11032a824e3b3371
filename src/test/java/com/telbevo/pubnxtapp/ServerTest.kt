package com.telbevo.pubnxtapp

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import stubserver.StubServer

/** Base of the tests that run the app against the stand-in server: each test class starts its own on AppHost.PORT. */
abstract class ServerTest {
    /** The app's answers still on their way land in this test, not in the next one's setup. */
    @After
    fun settle() = AppHost.settle { server.requests().size }

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(AppHost.PORT)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
