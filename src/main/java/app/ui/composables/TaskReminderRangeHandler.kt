/*
 * Handles a picked hour and minute for task reminders by writing them into the view model's UI
 * state and launching a matching coroutine in its scope. The index given at construction picks the
 * branch: 0 fills the first hour and minute pair of the copy, and any other value fills the
 * second.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.TaskReminderRefreshAction
import app.viewmodel.coroutines.TaskReminderSyncLambda
import app.viewmodel.coroutines.TaskReminderUiState
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import com.oblatia.app.ui.viewmodel.asBlock
import kotlinx.coroutines.launch

/**
 * 任务提醒时间选择回调：更新界面状态并启动对应的协程。
 */
class TaskReminderRangeHandler(
    private val viewModel: TaskReminderViewModel,
    private val index: Int
) : (Int, Int) -> Unit {

    override fun invoke(hour: Int, minute: Int) {
        val state = viewModel.uiState
        when (index) {
            0 -> {
                state.value = TaskReminderUiState.copy(state.value, false, hour, minute, false, 0, 0, 57)
                viewModel.viewModelScope.launch(block = TaskReminderRefreshAction(viewModel, hour, minute))
            }
            else -> {
                // The state is set before the launch, so it reflects the pick even if the
                // coroutine fails.
                state.value = TaskReminderUiState.copy(state.value, false, 0, 0, false, hour, minute, 15)
                viewModel.viewModelScope.launch(block = TaskReminderSyncLambda(viewModel, hour, minute, null).asBlock())
            }
        }
    }
}
