/*
 * Saves the evening reminder on/off flag under the key ReminderSettingsLoader reads. That loader
 * treats a missing flag as enabled.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope

class EveningReminderToggleLambda(
    private val preferences: TaskReminderRepository,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        preferences.preferences.edit().putBoolean("evening_reminder_enabled", enabled).apply()
    }
}
