package com.telbevo.pubnxtapp

import org.junit.AfterClass
import org.junit.BeforeClass
import stubserver.StubServer

/** Base of the tests that run the app against the stand-in server: each test class starts its own on AppHost.PORT. */
abstract class ServerTest {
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
