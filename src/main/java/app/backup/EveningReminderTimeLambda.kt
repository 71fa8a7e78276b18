/*
 * Stores the evening reminder hour and minute under the keys ReminderSettingsLoader reads. That
 * loader falls back to 20:00 until this runs, and apply() writes to disk asynchronously.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope

class EveningReminderTimeLambda(
    private val preferences: TaskReminderRepository,
    private val hour: Int,
    private val minute: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        preferences.preferences.edit().putInt("evening_reminder_hour", this.hour).putInt("evening_reminder_minute", this.minute).apply()
    }
}
