/*
 * Loads each debug table through the view model's DAOs, one after another, and publishes every
 * list into the matching view model state holder, with loadingState true for the whole run.
 * Summary and reward lists are sorted newest updateTime first, while categories keep the DAO's
 * order. If any query throws, the exception is logged and the remaining loads are skipped, so
 * tables published earlier show new data and later ones keep their old values.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel

class DebugSummaryLoadAction(@JvmField val viewModel: DebugSummaryTablesViewModel) {

    suspend fun run() {
        val tag = "DebugSummaryTablesViewModel"

        // Set before the try so the finally block always has a true flag to clear, even when the
        // first query throws.
        viewModel.loadingState.value = true

        try {
            val summaryDao = viewModel.summaryUsageDao
            val weekRewardDao = viewModel.weekRewardDao
            val monthRewardDao = viewModel.monthRewardDao
            val dayRewardDao = viewModel.dayRewardDao
            val appCategoryDao = viewModel.appCategoryDao

            val dailyData = summaryDao.getAllDaily()
            viewModel.dailySummaries.value = dailyData.sortedByDescending { it.updateTime }
            Log.d(tag, "加载日汇总数据: ${dailyData.size} 条")

            val weeklyData = summaryDao.getAllWeekly()
            viewModel.weeklySummaries.value = weeklyData.sortedByDescending { it.updateTime }
            Log.d(tag, "加载周汇总数据: ${weeklyData.size} 条")

            val monthlyData = summaryDao.getAllMonthly()
            // Each list puts the newest updateTime first.
            viewModel.monthlySummaries.value = monthlyData.sortedByDescending { it.updateTime }
            Log.d(tag, "加载月汇总数据: ${monthlyData.size} 条")

            val weekRewardData = weekRewardDao.getAll()
            viewModel.weekRewards.value = weekRewardData.sortedByDescending { it.updateTime }
            Log.d(tag, "加载周奖罚数据: ${weekRewardData.size} 条")

            val monthRewardData = monthRewardDao.getAll()
            viewModel.monthRewards.value = monthRewardData.sortedByDescending { it.updateTime }
            Log.d(tag, "加载月奖罚数据: ${monthRewardData.size} 条")

            val dayRewardData = dayRewardDao.getAll()
            viewModel.dayRewards.value = dayRewardData.sortedByDescending { it.updateTime }
            Log.d(tag, "加载日奖罚数据: ${dayRewardData.size} 条")

            val categoryData = appCategoryDao.getAll()
            // Categories are published unsorted, unlike every list above.
            viewModel.categories.value = categoryData
            Log.d(tag, "加载分类数据: ${categoryData.size} 个分类")

        } catch (e: Exception) {
            // A coroutine CancellationException is also an Exception, so a cancelled load ends
            // here and is logged like any other failure.
            Log.e(tag, "加载数据失败", e)
        } finally {
            // Runs after success, failure or cancellation, so the loading indicator never stays
            // on.
            viewModel.loadingState.value = false
        }
    }
}
