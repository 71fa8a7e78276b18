/*
 * Robolectric tests of TaskReminderRepository and its WorkManager scheduling. The first test
 * writes settings through the reminder lambdas and checks that only enabled reminders are
 * enqueued. The second starts WorkManager through the manifest's providers and checks the evening
 * work's delay, its daily period and its cancellation. The third marks the delay as met and checks
 * the posted notification. Each test sets up WorkManager for itself.
 */
package app.backup

import android.app.NotificationManager
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskReminderRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val repo = TaskReminderRepository(context)

    /**
     * Returns null when there is no work under the name, or more than one entry.
     */
    private fun info(name: String) = repo.workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()
    private fun state(name: String) = info(name)?.state

    @Test
    fun settingsAsLambdasWriteThemAndSchedulingFollowsSwitches() = runBlocking {
        // This executor runs each task immediately, so enqueueing is finished before the
        // assertions run.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor { it.run() }.build())
        // The lambdas are invoked with runBlocking's coroutine scope as their argument.
        EveningReminderTimeLambda(repo, 21, 30)(this)
        MorningReminderToggleLambda(repo, false)(this)
        val s = ReminderSettingsLoader(repo)(this)
        // The morning hour keeps its default of 8, while the evening time becomes 21:30.
        assertEquals(listOf(8, 21, 30), listOf(s.morningReminderHour, s.eveningReminderHour, s.eveningReminderMinute))
        assertEquals(false, s.morningReminderEnabled)
        // With morning turned off, scheduling enqueues only the evening work; the morning name has
        // no work at all.
        repo.scheduleReminders()
        assertEquals(WorkInfo.State.ENQUEUED, state("evening_reminder_work"))
        assertEquals(null, state("morning_reminder_work"))
    }

    @Test
    fun switchOnQueuesTheDailyReminderUntilItsTimeAndOffCancelsIt() {
        // As Android does when the process starts: the merged manifest's providers are created, and
        // androidx.startup's InitializationProvider runs the libraries' initializers (WorkManager's too)
        WorkManagerImpl.setDelegate(null) // an earlier test's WorkManager stays in the library's statics
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        repo.preferences.edit().clear().commit() // the defaults: evening at 20:00
        val vm = TaskReminderViewModel(context, repo)
        vm.setEveningReminderEnabled(true)
        // Enabling schedules asynchronously, so the test polls until the work is enqueued.
        waitFor { state("evening_reminder_work") == WorkInfo.State.ENQUEUED }
        val now = Calendar.getInstance()
        // The next 20:00 strictly after now; at or after 20:00 it moves to tomorrow. For example,
        // at 21:15 the delay is 22 h 45 min, which is 1365 minutes.
        val at = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            if (!after(now)) add(Calendar.DAY_OF_YEAR, 1)
        }
        val work = info("evening_reminder_work")!!
        // Compared in minutes with a tolerance of one, which absorbs the time between scheduling
        // and reading now.
        assertEquals((at.timeInMillis - now.timeInMillis) / 60_000.0, work.initialDelayMillis / 60_000.0, 1.0) // minutes
        // The evening work repeats once a day.
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        vm.setEveningReminderEnabled(false)
        waitFor { state("evening_reminder_work") == WorkInfo.State.CANCELLED }
    }

    @Test
    fun dueReminderPostsItsNotification() {
        // SynchronousExecutor runs work on the calling thread, so the worker has finished by the
        // time setInitialDelayMet returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        repo.scheduleEveningReminder()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(info("evening_reminder_work")!!.id)
        // Exactly one notification is expected, and its title is the evening reminder text.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("晚间提醒", posted.extras.getString("android.title"))
    }
}
