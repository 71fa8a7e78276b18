/*
 * Builds per-category completion stats for the selected period and publishes them to
 * categoryStatsState. Each category from categoryDao becomes one CategoryGoalCompletionData with
 * its completed and total counts plus its emoji and colour from CategoryUtils. On failure the list
 * is emptied. loadingState is reset in finally on every exit.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.StatsViewModel
import com.oblatia.app.utils.CategoryUtils
import kotlin.coroutines.cancellation.CancellationException

class StatsCategoryLoader(private val viewModel: StatsViewModel) {
    suspend fun load() {
        viewModel.loadingState.value = true
        try {
            val categories = viewModel.categoryDao.getAll()
            // The period is read once, so every category uses it even if the selection changes
            // mid-load.
            val period = viewModel.selectedPeriod.value
            val list = categories.map { category ->
                val (completed, total) = when (period) {
                    "今日" -> StatsViewModel.todayCounts(viewModel, category.id)
                    "昨日" -> StatsViewModel.yesterdayCounts(viewModel, category.id)
                    "本周" -> StatsViewModel.weekCounts(viewModel, category.id)
                    "本月" -> StatsViewModel.monthCounts(viewModel, category.id)
                    "总共" -> StatsViewModel.totalCounts(viewModel, category.id)
                    // Unknown period: no progress counted
                    else -> 0 to 0
                }
                val (emoji, color) = CategoryUtils.getCategoryStyle(category.name)
                CategoryGoalCompletionData(category, completed, total, emoji, color)
            }
            viewModel.categoryStatsState.value = list
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation propagate instead of reaching the generic handler,
            // which would replace the state with an empty list.
            throw e
        } catch (e: Exception) {
            Log.e("StatsViewModel", "加载目标完成数据失败", e)
            viewModel.categoryStatsState.value = emptyList()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
