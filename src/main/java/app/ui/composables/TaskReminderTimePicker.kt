/*
 * Opens a 24-hour time picker for one of two reminders: mode 0 edits the morning time, and any
 * other mode edits the evening time. The dialog starts at the hour and minute held in the UI state
 * when invoke is called. The chosen time goes through TimePickerListener to a
 * TaskReminderRangeHandler built with index 0 for morning or 1 for evening.
 */
package app.ui.composables

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.State
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import app.viewmodel.coroutines.TaskReminderUiState

class TaskReminderTimePicker(
    val context: Context,
    val timeState: State<TaskReminderUiState>,
    val viewModel: TaskReminderViewModel,
    val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                // The last argument, true, sets 24-hour view. The state is read now, so the dialog
                // reflects the latest saved morning time.
                val timePickerDialog = TimePickerDialog(
                    context,
                    TimePickerListener(
                        TaskReminderRangeHandler(viewModel = viewModel, index = 0)
                    ),
                    timeState.value.morningReminderHour,
                    timeState.value.morningReminderMinute,
                    true
                )
                timePickerDialog.show()
            }

            else -> {
                // Same dialog as above, but it reads the evening hour and minute and passes index
                // 1.
                val timePickerDialog = TimePickerDialog(
                    context,
                    TimePickerListener(
                        TaskReminderRangeHandler(viewModel = viewModel, index = 1)
                    ),
                    timeState.value.eveningReminderHour,
                    timeState.value.eveningReminderMinute,
                    true
                )
                timePickerDialog.show()
            }
        }
    }
}
