/*
 * Saves the hour and minute given at construction into the repository's preferences under two
 * fixed keys when invoked.
 */
package app.backup

/**
 * 将早间提醒的小时和分钟写入 SharedPreferences。
 */
class ReminderTimeSaver(
    private val preferences: TaskReminderRepository,
    private val hour: Int,
    private val minute: Int
) {
    suspend operator fun invoke() {
        // Both keys are written in one edit, so they are applied together.
        preferences.preferences.edit()
            .putInt("morning_reminder_hour", hour)
            .putInt("morning_reminder_minute", minute)
            .apply()
    }
}
