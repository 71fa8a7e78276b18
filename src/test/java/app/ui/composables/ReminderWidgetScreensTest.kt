/*
 * Drives two settings screens under Robolectric with their real view models over a RepoFixture:
 * the task-reminder screen's first switch and the widget screen's choice of days. Each test waits
 * for the view model's state to load before building or tapping the screen. It then clicks through
 * the UI and waits on the view model's state, not on the screen, for the change to land. Text that
 * should vanish is checked only after that wait.
 */
package app.ui.composables

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.backup.TaskReminderRepository
import app.data.repository.RepoFixture
import app.debug.ui.WidgetSettingsScreen
import app.ui.screens.TaskReminderScreen
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ReminderWidgetScreensTest {
    @get:Rule val rule = createComposeRule()
    private val f = RepoFixture()

    @Test fun morningSwitchTurnsReminderOffAndHidesItsTime() {
        // WorkManager has to be initialized before anything in the test reaches it. The executor
        // runs each task at once on the calling thread, so any work enqueued during the test runs
        // inline.
        WorkManagerTestInitHelper.initializeTestWorkManager(f.context, Configuration.Builder().setExecutor { it.run() }.build())
        val vm = TaskReminderViewModel(f.context, TaskReminderRepository(f.context))
        waitFor { vm.uiState.value.morningReminderEnabled } // the view model's first load (IO), published on the main looper
        rule.setContent { TaskReminderScreen(navigateBack = {}, viewModel = vm) }
        // The shown time is zero-padded: hour 8 and minute 5 give 08:05. It is built from the
        // loaded state, so the check holds for whatever default the repository gives.
        val morning = "%02d:%02d".format(vm.uiState.value.morningReminderHour, vm.uiState.value.morningReminderMinute)
        rule.onNodeWithText(morning).assertExists()
        // The first toggleable node on the screen is taken to be the morning switch.
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        waitFor { !vm.uiState.value.morningReminderEnabled }
        rule.onNodeWithText(morning).assertDoesNotExist()
    }

    @Config(qualifiers = "+h800dp") // the first-commit options card (title, 8 dp rows) is taller than the default screen
    @Test fun widgetDaysFromPresetOrCustomWithinRange() {
        val vm = WidgetSettingsViewModel(f.settings)
        rule.setContent { WidgetSettingsScreen(onBack = {}, viewModel = vm) }
        rule.waitForIdle(); waitFor { !vm.uiState.value.isLoading } // the screen's own load, which could overwrite the choice
        rule.onNodeWithText("14 天").performClick()
        waitFor { vm.uiState.value.widgetDisplayDays == 14 }
        // The label may match more than one node, so the first is clicked to open the custom
        // entry.
        rule.onAllNodesWithText("自定义显示天数").onFirst().performClick()
        // performTextReplacement clears the field before typing. A value of 0 is out of range, so
        // the confirm button must be disabled. 45 is not a preset but is accepted and saved.
        rule.onNode(hasSetTextAction()).performTextReplacement("0")
        rule.onNodeWithText("确定").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("45")
        rule.onNodeWithText("确定").performClick()
        waitFor { vm.uiState.value.widgetDisplayDays == 45 }
    }
}
