/*
 * Builds the reward-punishment stats list for the category in summaryState: yesterday, this week,
 * this month and this year, in that order. Each item is computed against the category's stored
 * goal and skipped when it comes back null. punishDoneState works as a busy flag around the whole
 * load.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.StatsViewModel

class RewardDetailStatsLambda(private val viewModel: StatsViewModel) {
    suspend fun invoke() {
        // It is raised first and cleared in finally, so it resets on early returns and on failures
        // alike.
        viewModel.punishDoneState.value = true
        try {
            val catId = viewModel.summaryState.value
            if (catId == null) {
                viewModel.categoryMutableState.value = emptyList<StatsItem>()
                return
            }
            val categoryId = catId.id
            val categoryName = catId.name
            val goal = viewModel.goalRewardPunishmentUserDao.getByCategoryId(categoryId)
            // With no stored goal there are no stats, so the list is cleared rather than left
            // stale.
            if (goal == null) {
                viewModel.categoryMutableState.value = emptyList<StatsItem>()
                return
            }
            val list = mutableListOf<StatsItem>()
            // Offset -1 yields one label, passed as a one-element list like the week and month
            // ranges.
            val yesterday = viewModel.periodLabel(-1)
            StatsViewModel.computeStatsItem(viewModel, "\u6628\u5929", categoryId, categoryName, listOf(yesterday), goal)?.let { yesterdayItem ->
                list.add(yesterdayItem)
            }
            val weekDates = viewModel.weekDates()
            StatsViewModel.computeStatsItem(viewModel, "\u672c\u5468", categoryId, categoryName, weekDates, goal)?.let { weekItem ->
                list.add(weekItem)
            }
            val monthDates = viewModel.monthDates()
            StatsViewModel.computeStatsItem(viewModel, "\u672c\u6708", categoryId, categoryName, monthDates, goal)?.let { monthItem ->
                list.add(monthItem)
            }
            val yearItem = StatsViewModel.buildYearStat(viewModel, categoryId, categoryName, goal)
            if (yearItem != null) {
                list.add(yearItem)
            }
            viewModel.categoryMutableState.value = list
        } catch (e: Exception) {
            Log.e("StatsViewModel", "\u52a0\u8f7d\u5956\u7f5a\u8be6\u60c5\u7edf\u8ba1\u5931\u8d25", e)
            // Any failure publishes an empty list instead of a partial one.
            viewModel.categoryMutableState.value = emptyList<StatsItem>()
        } finally {
            viewModel.punishDoneState.value = false
        }
    }
}
