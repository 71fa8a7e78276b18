/*
 * Builds TaskReminderSettings from the shared preferences that the reminder lambdas write, giving
 * a default for each key not yet stored.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope

class ReminderSettingsLoader(private val preferences: TaskReminderRepository) : suspend (CoroutineScope) -> TaskReminderSettings {
    override suspend operator fun invoke(scope: CoroutineScope): TaskReminderSettings {
        // Each key that has never been written falls back to a default: morning 8:00, evening
        // 20:00, and both reminders enabled. The arguments are positional, so their order must
        // match the TaskReminderSettings constructor.
        return TaskReminderSettings(
            preferences.preferences.getInt("morning_reminder_hour", 8),
            preferences.preferences.getInt("morning_reminder_minute", 0),
            preferences.preferences.getInt("evening_reminder_hour", 20),
            preferences.preferences.getInt("evening_reminder_minute", 0),
            preferences.preferences.getBoolean("morning_reminder_enabled", true),
            preferences.preferences.getBoolean("evening_reminder_enabled", true)
        )
    }
}
