/*
 * Keeps the offline-timer screen's state in two flows: _uiState (also read as uiState) gets
 * today's per-category totals from loadCategories, run in viewModelScope, and timerStates maps
 * each category id to its TimerState, which refreshTimers rebuilds on each call.
 */
package com.oblatia.app.ui.offlinetimer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.CategoryHolder
import app.data.repository.TimerSessionRepository
import app.timer.OfflineTimerUiState
import app.timer.TimerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 线下计时：每个分类一个计时状态 */
class OfflineTimerViewModel(val timerSessionRepository: TimerSessionRepository, val context: Context) : ViewModel() {
    val timerStates = MutableStateFlow<Map<Int, TimerState>>(emptyMap())
    val _uiState = MutableStateFlow(OfflineTimerUiState(false, emptyList<Any>(), null, null))
    val uiState get() = _uiState

    /** 今天每个分类的计时总秒数和会话数 */
    fun loadCategories() = viewModelScope.launch {
        val repository = timerSessionRepository
        val today = repository.getToday()
        val sessions = repository.getAllSessions().filter { it.date == today }
        // Every session is filtered in memory against the repository's today. Example: sessions of
        // 600 and 900 seconds give total 1500 and count 2; a category without sessions gets 0 and
        // 0.
        val categories = repository.categoryDao.getAll().map { c ->
            sessions.filter { it.catId == c.id }.let { CategoryHolder(c, it.sumOf { s -> s.durationSec }, it.size) }
        }
        _uiState.value = OfflineTimerUiState(false, categories, null, null)
    }

    /** 运行中的计时按开始时间重算已计秒数 */
    fun refreshTimers() {
        val now = System.currentTimeMillis()
        // Whole seconds, truncated: a timer started 90 500 ms ago gets 90. Stopped timers keep
        // their state.
        timerStates.value = timerStates.value.mapValues { (_, s) ->
            if (s.isRunning) TimerState(s.sessionId, s.categoryName, s.startTime, ((now - s.startTime) / 1000).toInt(), true) else s
        }
    }
}
