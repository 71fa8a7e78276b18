package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel

private const val TAG = "DebugSummaryTablesViewModel"

/** Coroutine body that starts rebuilding the history summary data and reloads the tables. */
class RebuildHistorySummaryLambda(private val viewModel: DebugSummaryTablesViewModel) {
    suspend operator fun invoke() {
        try {
                viewModel.loadingState.value = true
                Log.d(TAG, "开始重建历史汇总数据")
                
                // Awaited: loadData and the completion log below run after the rebuild
                // finishes.
                RebuildHistorySummaryLambda_1(viewModel)()
                
                // 重新加载数据
                viewModel.loadData()
                
                Log.d(TAG, "历史汇总数据重建完成")
            } catch (e: Exception) {
                Log.e(TAG, "重建历史汇总数据失败", e)
            } finally {
                // Cleared on every path, including exceptions logged above.
                viewModel.loadingState.value = false
            }
    }
}
