package app.backup

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskReminderRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val repo = TaskReminderRepository(context)

    private fun state(name: String) = repo.workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    @Test
    fun settingsAsLambdasWriteThemAndSchedulingFollowsSwitches() = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor { it.run() }.build())
        EveningReminderTimeLambda(repo, 21, 30)(this)
        MorningReminderToggleLambda(repo, false)(this)
        val s = ReminderSettingsLoader(repo)(this)
        assertEquals(listOf(8, 21, 30), listOf(s.morningReminderHour, s.eveningReminderHour, s.eveningReminderMinute))
        assertEquals(false, s.morningReminderEnabled)
        repo.scheduleReminders()
        assertEquals(WorkInfo.State.ENQUEUED, state("evening_reminder_work"))
        assertEquals(null, state("morning_reminder_work"))
    }
}
