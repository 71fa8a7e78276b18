/*
 * Picks which HomeViewModel chart loader to run from the period label, and the chosen loader fills
 * the chart state itself. Any failure clears all three chart lists.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeChartDataLoader(private val categoryId: Int, private val viewModel: HomeViewModel, private val period: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Log.d("HomeViewModel", "加载折线图数据: categoryId=$categoryId, period=$period")
            // A short label and a long label share each loader, so "近7日" and "周" both run the
            // 15-week loader. A label that matches no branch runs nothing and leaves the charts as
            // they were.
            when (period) {
                "周", "近7日" -> viewModel.loadLast15Weeks(categoryId)
                "日", "今日" -> viewModel.loadRecentDailyStats(categoryId, period)
                "月", "近30日" -> viewModel.loadLast15MonthsData(categoryId)
            }
        } catch (e: Exception) {
            Log.e("HomeViewModel", "加载折线图数据失败", e)
            viewModel.lineChartData.value = emptyList()
            viewModel.pieChartData.value = emptyList()
            viewModel.todayPieChartData.value = emptyList()
        }
    }
}
