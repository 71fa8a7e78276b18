/*
 * Holds no state; it asks UnifiedUpdateService for a manual data update with the given context.
 */
package events

import android.content.Context
import com.oblatia.app.service.UnifiedUpdateService

/**
 * 统一的数据更新事件管理器：触发一次统一数据更新
 */
class DataUpdateEventManager {
    fun triggerUpdate(context: Context) {
        UnifiedUpdateService.triggerManualUpdate(context)
    }
}
