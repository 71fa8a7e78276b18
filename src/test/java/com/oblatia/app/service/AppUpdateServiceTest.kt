package com.oblatia.app.service

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class AppUpdateServiceTest {
    @Test fun updateCheckGoesToTheServerTheSettingNames() = runBlocking {
        val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
        System.setProperty("oblatia.server.url", server.baseUrl())
        try {
            val info = AppUpdateService(ApplicationProvider.getApplicationContext()).checkForUpdates().getOrThrow()
            assertEquals("1.0.1", info.updateInfo!!.version)
        } finally {
            System.clearProperty("oblatia.server.url")
            server.stop()
        }
    }
}
