/*
 * Clears historical aggregated data, pauses, then triggers a fresh aggregation, passing the view
 * model's app context to both service calls.
 */
package app.debug.consistency

import com.oblatia.app.service.DataAggregationService
import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel

/**
 * 重新聚合数据
 *
 * 清理历史数据，等待 2 秒后重新触发聚合。
 */
class AggregationRefreshAction(private val viewModel: DebugDataConsistencyViewModel) {

    suspend fun run() {
        DataAggregationService.cleanHistoricalData(viewModel.appContext)
        // Suspends the coroutine for two seconds without blocking the thread.
        kotlinx.coroutines.delay(2000)
        DataAggregationService.triggerAggregation(viewModel.appContext)
    }
}
