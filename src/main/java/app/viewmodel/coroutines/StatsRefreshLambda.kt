/*
 * Runs the stats screen's pull-to-refresh. It raises the refreshing flag, asks
 * UnifiedUpdateService for a manual update, waits three seconds, and then reloads usage, chart,
 * trend, goal and reward data. Category stats, reward details and app categories are started as
 * separate coroutines in viewModelScope. The refreshing flag is cleared in finally, whether or not
 * a step throws.
 */
package app.viewmodel.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.oblatia.app.service.UnifiedUpdateService
import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StatsRefreshLambda(private val viewModel: StatsViewModel) {

    suspend fun refresh() {
        try {
            Log.d("StatsViewModel", "🔄 开始统计页下拉刷新")
            viewModel.refreshingState.value = true

            UnifiedUpdateService.triggerManualUpdate(viewModel.context)
            delay(3000)

            viewModel.refreshUsageData()
            // launch returns at once and the job is not awaited, so the completion log and the
            // flag reset can run before this job, or the ones below, have finished.
            viewModel.viewModelScope.launch { viewModel.loadCategoryStats() }
            viewModel.refreshChartData()

            viewModel.refreshTrendData()
            viewModel.refreshGoalData()
            viewModel.refreshRewardData()
            viewModel.viewModelScope.launch { RewardDetailStatsLambda(viewModel).invoke() }
            viewModel.viewModelScope.launch(block = LoadAppCategoriesCoroutine(viewModel))

            Log.d("StatsViewModel", "✅ 统计页下拉刷新完成")
        } catch (e: Exception) {
            Log.e("StatsViewModel", "❌ 统计页下拉刷新失败", e)
        } finally {
            viewModel.refreshingState.value = false
        }
    }

}
