/*
 * Robolectric tests for three settings screens, each saving a value and then reading it back
 * through a new object over the same storage. For widget days and reminders that new object is a
 * second view model; for language it is a second LocaleUtils. A pass therefore shows the value was
 * persisted, not just held in the first instance's state. Loads and saves run asynchronously, and
 * waitFor drives the main looper until each expected state appears.
 */
package com.oblatia.app.ui.viewmodel

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.backup.TaskReminderRepository
import app.data.repository.RepoFixture
import com.oblatia.app.ui.screens.LanguageSettingsViewModel
import com.oblatia.app.utils.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreensViewModelTest {
    private val f = RepoFixture()

    @Test fun widgetDaysAreLoadedAndSaved() {
        val vm = WidgetSettingsViewModel(f.settings)
        waitFor { !vm.uiState.value.isLoading }
        vm.updateWidgetDisplayDays(3)
        waitFor { vm.uiState.value.widgetDisplayDays == 3 }
        val again = WidgetSettingsViewModel(f.settings)
        waitFor { again.uiState.value.widgetDisplayDays == 3 }
    }

    @Test fun remindersAreSavedAndScheduled() {
        // The executor runs each task inline on the calling thread, so the test WorkManager needs
        // no background pool for the test to wait on.
        WorkManagerTestInitHelper.initializeTestWorkManager(f.context, Configuration.Builder().setExecutor { it.run() }.build())
        val repo = TaskReminderRepository(f.context)
        fun enqueued(name: String) = repo.workManager.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }
        val vm = TaskReminderViewModel(f.context, repo)
        // The time is stored before the reminder is enabled. The reload below expects the hour,
        // the minute and both enabled flags to have been saved.
        vm.setMorningReminderTime(7, 45)
        vm.setMorningReminderEnabled(true)
        waitFor { enqueued("morning_reminder_work") }
        vm.setEveningReminderEnabled(true)
        waitFor { enqueued("evening_reminder_work") }
        // A second view model over the same repository proves the values come from storage rather
        // than from the first instance.
        val loaded = TaskReminderViewModel(f.context, repo)
        waitFor { loaded.uiState.value.morningReminderHour == 7 }
        assertEquals(45, loaded.uiState.value.morningReminderMinute)
        assertTrue(loaded.uiState.value.morningReminderEnabled)
        assertTrue(loaded.uiState.value.eveningReminderEnabled)
    }

    @Test fun changingLanguageAsksForRestart() {
        val vm = LanguageSettingsViewModel(LocaleUtils(f.context))
        vm.onLanguageChanged("en")
        assertTrue(vm.uiState.value.needsRestart)
        assertEquals("en", LocaleUtils(f.context).getCurrentLanguage())
    }
}
