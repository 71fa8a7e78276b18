/*
 * Posts one notification per run, choosing its title and text by the evening input flag, which
 * falls back to the morning text when absent. Re-creating an existing notification channel has no
 * effect. Ids 1 and 2 are fixed, so a new morning or evening reminder replaces the previous one of
 * the same kind.
 */
package app.backup

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * 发出早间/晚间任务提醒通知
 */
class TaskReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val evening = inputData.getBoolean("evening", false)
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("task_reminder", "任务提醒", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(applicationContext, "task_reminder")
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(if (evening) "晚间提醒" else "早间提醒")
            .setContentText(if (evening) "回顾一下今天的目标完成情况吧" else "开始今天的目标吧")
            .setAutoCancel(true)
            .build()
        manager.notify(if (evening) 2 else 1, notification)
        return Result.success()
    }
}
