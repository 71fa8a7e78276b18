/*
 * Runs the app's update check against a local AppServer that serves a given update file, and
 * compares the answer with the app's own version.
 */
package com.oblatia.app.service

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class AppUpdateServiceTest {
    /**
     * Starts a server on the given file and points the app at it through the oblatia.server.url
     * property. It then runs one update check and passes the server and result to block. The
     * finally step clears the property and stops the server even when the check or an assertion
     * throws.
     */
    private fun check(updateFile: Path, block: (AppServer, com.oblatia.app.data.network.UpdateCheckResponse) -> Unit) = runBlocking {
        val server = AppServer(0, updateFile).apply { start() }
        System.setProperty("oblatia.server.url", server.baseUrl())
        try {
            block(server, AppUpdateService(ApplicationProvider.getApplicationContext()).checkForUpdates().getOrThrow())
        } finally {
            System.clearProperty("oblatia.server.url")
            server.stop()
        }
    }

    @Test fun updateCheckComparesTheServersVersionWithTheAppsOwn() {
        assertEquals("1.4.13-alipay", AppUpdateService(ApplicationProvider.getApplicationContext()).currentVersion())
        check(Paths.get("stubs/server/update.json")) { server, response ->
            assertEquals("1.4.14", response.updateInfo!!.version)
            // The download URL is the server's base URL with its api/ part replaced by the
            // download path.
            assertEquals(server.baseUrl().replace("api/", "download/app.apk"), response.updateInfo!!.downloadUrl)
        }
        // A file offering a lower version than the app's own, so no update is reported.
        val lower = Files.createTempFile("update", ".json").apply { Files.writeString(this, """{"version": "1.4.12", "downloadUrl": "/download/app.apk"}""") }
        check(lower) { _, response -> assertFalse(response.hasUpdate) }
    }
}
