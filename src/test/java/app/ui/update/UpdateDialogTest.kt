/*
 * Starts a local AppServer serving an update description, points the app at it through a system
 * property, and shows UpdateDialog with a real UpdateViewModel and AppUpdateService. The test
 * waits for the view model to report UpdateAvailable, then for the dialog to show the server's
 * version. It then checks that the later button calls onDismiss. The finally block clears the
 * property and stops the server whatever the outcome.
 */
package app.ui.update

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.service.AppUpdateService
import com.oblatia.app.ui.viewmodel.UpdateViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    @get:Rule val rule = createComposeRule()

    @Test fun newVersionFromServerIsShownAndLaterDismisses() {
        // Port 0 lets the server take any free port, which baseUrl reports for the property below.
        val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
        System.setProperty("oblatia.server.url", server.baseUrl())
        try {
            var dismissed = false
            val vm = UpdateViewModel(ApplicationProvider.getApplicationContext(), AppUpdateService(ApplicationProvider.getApplicationContext()))
            rule.setContent { UpdateDialog(onDismiss = { dismissed = true }, viewModel = vm) }
            // The check resumes on the HTTP client's thread: its state writes reach the dialog once sent on
            rule.waitUntil(30000) { vm.uiState.value is app.viewmodel.coroutines.UpdateAvailable }
            // sendApplyNotifications pushes snapshot writes made off the UI thread to their
            // observers. runCatching turns the failing assertion into false, so waitUntil keeps
            // polling.
            rule.waitUntil(15000) { Snapshot.sendApplyNotifications(); runCatching { rule.onNodeWithText("v1.4.14").assertExists() }.isSuccess }
            rule.onNodeWithText("立即下载").assertExists()
            rule.onNodeWithText("稍后再说").performClick()
            assertTrue(dismissed)
        } finally {
            System.clearProperty("oblatia.server.url")
            server.stop()
        }
    }
}
