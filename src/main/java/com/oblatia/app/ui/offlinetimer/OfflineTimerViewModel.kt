package com.oblatia.app.ui.offlinetimer

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.repository.TimerSessionRepository
import app.timer.OfflineTimerUiState
import app.timer.TimerState
import kotlinx.coroutines.flow.MutableStateFlow

/** 线下计时：每个分类一个计时状态 */
class OfflineTimerViewModel(val timerSessionRepository: TimerSessionRepository, val context: Context) : ViewModel() {
    val timerStates = MutableStateFlow<Map<Int, TimerState>>(emptyMap())
    val _uiState = MutableStateFlow(OfflineTimerUiState(false, emptyList<Any>(), null, null))
    val uiState get() = _uiState
}
