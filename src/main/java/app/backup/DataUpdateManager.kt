/*
 * Passes update events to whoever is collecting updateFlow at that moment. With no replay, later
 * collectors see nothing earlier, and tryEmit drops an event rather than suspend once 16 buffered
 * events are waiting.
 */
package app.backup

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 数据更新协调：更新完成后发出 DataUpdateEvent，界面收集 updateFlow 刷新
 */
class DataUpdateManager {
    private val _updateFlow = MutableSharedFlow<DataUpdateEvent>(extraBufferCapacity = 16)
    val updateFlow: SharedFlow<DataUpdateEvent> = _updateFlow.asSharedFlow()

    fun notifyDataUpdated(updateType: String) {
        _updateFlow.tryEmit(DataUpdateEvent(updateType, System.currentTimeMillis()))
    }
}
