package app.viewmodel.coroutines

import app.backup.ReminderTimeSaver
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the reminder values on the IO dispatcher, then reschedules the reminders
 * when the morning reminder is enabled.
 */
class TaskReminderRefreshAction(
    val model: TaskReminderViewModel,
    val categoryId: Int,
    val limit: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = model.repository
        // This suspends until the save finishes on IO, so scheduling below always starts after the
        // save completes.
        withContext(Dispatchers.IO) { ReminderTimeSaver(repo, categoryId, limit)() }
        // Read after the save. When the morning reminder is off, nothing is rescheduled.
        val settings = model.uiState.value
        if (settings.morningReminderEnabled) {
            repo.scheduleReminders()
        }
    }
}
