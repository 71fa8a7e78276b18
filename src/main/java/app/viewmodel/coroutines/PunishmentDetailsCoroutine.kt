/*
 * Builds one stats item per category for the selected period and publishes the list to the view
 * model's details state, with the loading flag set around the work. Categories without a goal are
 * dropped, and any exception publishes an empty list.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.StatsViewModel

class PunishmentDetailsCoroutine(
    private val viewModel: StatsViewModel
) {

    suspend operator fun invoke() {
        viewModel.loadingState.value = true
        try {
            val period = viewModel.periodState.value
            val categories = viewModel.categoryDao.getAllCategories()
            val details = categories.mapNotNull { category ->
                val goal = viewModel.goalDao.getByCategoryId(category.id) ?: return@mapNotNull null
                // Period labels match only as exact strings, and an unknown label gives an empty
                // record list. Only the last labelled branch passes the category id, so the other
                // branches fetch the same records for every category.
                val records = when (period) {
                    "昨日" -> listOf(viewModel.dayRecords(-1))
                    "本周" -> viewModel.weekRecords()
                    "本月" -> viewModel.monthRecords()
                    "总共" -> viewModel.totalRecords(category.id)
                    else -> emptyList()
                }
                viewModel.buildStatsItem(
                    period, category.id, category.name,
                    records, goal
                )
            }
            viewModel.detailsState.value = details
        } catch (e: Exception) {
            Log.e("StatsViewModel", "加载惩罚详情失败", e)
            viewModel.detailsState.value = emptyList()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
