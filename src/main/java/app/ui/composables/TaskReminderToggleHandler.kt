/*
 * Handles a reminder switch change by copying the new flag into the view model's UI state and then
 * launching a coroutine in the view model's scope. Index 0 sets the first boolean argument of the
 * copy and launches TaskReminderScheduleLambda. Any other index sets the second boolean argument
 * and launches TaskReminderToggleLambda.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.TaskReminderScheduleLambda
import app.viewmodel.coroutines.TaskReminderToggleLambda
import app.viewmodel.coroutines.TaskReminderUiState
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import com.oblatia.app.ui.viewmodel.asBlock
import kotlinx.coroutines.launch

/**
 * 任务提醒开关回调：更新界面状态并启动对应的协程。
 */
class TaskReminderToggleHandler(
    private val viewModel: TaskReminderViewModel,
    private val index: Int
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val state = viewModel.uiState
        when (index) {
            0 -> {
                state.value = TaskReminderUiState.copy(state.value, enabled, 0, 0, false, 0, 0, 62)
                viewModel.viewModelScope.launch(block = TaskReminderScheduleLambda(viewModel, enabled).asBlock())
            }
            else -> {
                state.value = TaskReminderUiState.copy(state.value, false, 0, 0, enabled, 0, 0, 55)
                viewModel.viewModelScope.launch(block = TaskReminderToggleLambda(viewModel, enabled).asBlock())
            }
        }
    }
}
