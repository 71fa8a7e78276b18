package com.oblatia.app.ui.debug.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.DataUpdateEvent
import app.backup.DataUpdateManager
import app.debug.consistency.UnifiedUpdateJob
import app.debug.ui.ManualUpdateAction
import app.debug.ui.StopUpdateAction
import app.debug.ui.UnifiedUpdateCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 统一更新服务调试：监听数据更新事件，手动触发/停止更新，自动刷新
 */
@HiltViewModel
class DebugUnifiedUpdateViewModel(
    val context: Context,
    val updateManager: DataUpdateManager
) : ViewModel() {
    /** 轮询循环是否已启动 */
    var started = false
    /** 统一更新是否在运行；停止后轮询循环结束 */
    var isRunning = true
    /** 自动刷新开关 */
    val loading = MutableStateFlow(false)
    val toggleState get() = loading
    val lastRefreshTime = MutableStateFlow("")
    val lastUpdateEvent = MutableStateFlow<DataUpdateEvent?>(null)
    val updateCount = MutableStateFlow(0)
    val logs = MutableStateFlow<List<String>>(emptyList())
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    init {
        viewModelScope.launch { UnifiedUpdateJob(this@DebugUnifiedUpdateViewModel)() }
    }

    private fun appendLog(message: String) {
        logs.value = (logs.value + "[${timeFormat.format(Date())}] $message").takeLast(20)
    }

    fun handleUpdateEvent(event: DataUpdateEvent) {
        lastUpdateEvent.value = event
        updateCount.value = updateCount.value + 1
        appendLog("收到更新事件: ${event.updateType}")
    }

    fun refresh() {
        lastRefreshTime.value = timeFormat.format(Date())
    }

    fun onManualUpdate(context: Context) = ManualUpdateAction(context, this).invoke()

    fun onStopUpdate(context: Context) = StopUpdateAction(context, this).invoke()

    fun onAutoRefresh(context: Context) {
        refresh()
        UnifiedUpdateCoroutine(this).invoke()
    }

    fun setAutoRefresh(enabled: Boolean) {
        loading.value = enabled
    }

    fun onManualUpdateTriggered() = appendLog("已触发手动更新")

    fun onUpdateStopped() {
        isRunning = false
        appendLog("统一更新已停止")
    }
}
