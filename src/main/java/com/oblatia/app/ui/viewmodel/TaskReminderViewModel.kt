package com.oblatia.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.TaskReminderRepository
import app.viewmodel.coroutines.TaskReminderRefreshAction
import app.viewmodel.coroutines.TaskReminderScheduleLambda
import app.viewmodel.coroutines.TaskReminderStateLambda
import app.viewmodel.coroutines.TaskReminderSyncLambda
import app.viewmodel.coroutines.TaskReminderToggleLambda
import app.viewmodel.coroutines.TaskReminderUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 任务提醒：早晚提醒的开关与时间 */
class TaskReminderViewModel(val context: Context, val repository: TaskReminderRepository) : ViewModel() {
    val state = MutableStateFlow(TaskReminderUiState(8, 0, 21, 0, false, false))
    val uiState get() = state
    val reminderManager get() = repository

    init {
        viewModelScope.launch(block = TaskReminderStateLambda(this, null).asBlock())
    }

    fun setMorningReminderEnabled(enabled: Boolean) {
        state.value = TaskReminderUiState.copy(state.value, enabled, 0, 0, false, 0, 0, 62)
        viewModelScope.launch(block = TaskReminderScheduleLambda(this, enabled).asBlock())
    }

    fun setEveningReminderEnabled(enabled: Boolean) {
        state.value = TaskReminderUiState.copy(state.value, false, 0, 0, enabled, 0, 0, 55)
        viewModelScope.launch(block = TaskReminderToggleLambda(this, enabled).asBlock())
    }

    fun setMorningReminderTime(hour: Int, minute: Int) {
        state.value = TaskReminderUiState.copy(state.value, false, hour, minute, false, 0, 0, 57)
        viewModelScope.launch(block = TaskReminderRefreshAction(this, hour, minute))
    }

    fun setEveningReminderTime(hour: Int, minute: Int) {
        state.value = TaskReminderUiState.copy(state.value, false, 0, 0, false, hour, minute, 15)
        viewModelScope.launch(block = TaskReminderSyncLambda(this, hour, minute, null).asBlock())
    }
}

/** A compiled suspend lambda (create/invokeSuspend) started as a launch block. */
@Suppress("UNCHECKED_CAST")
internal fun Any.asBlock() = this as suspend CoroutineScope.() -> Unit
