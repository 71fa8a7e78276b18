/*
 * Reads the reminder switches and times from the task_reminder_prefs preferences. Each enabled
 * reminder becomes a daily periodic request for TaskReminderWorker carrying an evening flag, and a
 * disabled one has its unique work cancelled. Each call rebuilds its request from the current
 * preferences, so a change must be saved before rescheduling.
 */
package app.backup

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 任务提醒设置（SharedPreferences）与每日提醒的 WorkManager 调度
 */
class TaskReminderRepository(private val context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("task_reminder_prefs", Context.MODE_PRIVATE)

    val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    // 按开关调度或取消早晚两个提醒
    fun scheduleReminders() {
        if (preferences.getBoolean("morning_reminder_enabled", true)) scheduleReminder()
        else workManager.cancelUniqueWork("morning_reminder_work")
        if (preferences.getBoolean("evening_reminder_enabled", true)) scheduleEveningReminder()
        else workManager.cancelUniqueWork("evening_reminder_work")
    }

    // 早间提醒
    fun scheduleReminder() = schedule(
        "morning_reminder_work",
        preferences.getInt("morning_reminder_hour", 8),
        preferences.getInt("morning_reminder_minute", 0),
        false
    )

    // 晚间提醒
    fun scheduleEveningReminder() = schedule(
        "evening_reminder_work",
        preferences.getInt("evening_reminder_hour", 20),
        preferences.getInt("evening_reminder_minute", 0),
        true
    )

    // 晚间提醒时间修改后重新调度
    fun rescheduleReminder() = scheduleEveningReminder()

    private fun schedule(name: String, hour: Int, minute: Int, evening: Boolean) {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // If today's time has passed or is exactly now, the first run moves to tomorrow. For
            // example, at 21:00 with an evening time of 20:00, the initial delay is 23 hours.
            if (!after(now)) add(Calendar.DAY_OF_YEAR, 1)
        }
        val request = PeriodicWorkRequestBuilder<TaskReminderWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(next.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("evening" to evening))
            .build()
        // CANCEL_AND_REENQUEUE replaces any existing work of that name, so a changed time takes
        // effect and repeated calls do not stack duplicates.
        workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
    }
}
