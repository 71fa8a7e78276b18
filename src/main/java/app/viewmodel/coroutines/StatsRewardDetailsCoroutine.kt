/*
 * Rebuilds the reward details list: for each category with a user goal, picks dates by the
 * selected period, builds a stats item and keeps the non-null ones. The loading flag is set first
 * and cleared in finally, and any exception empties the list.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.StatsViewModel

class StatsRewardDetailsCoroutine(private val viewModel: StatsViewModel) {
    suspend fun run() {
        viewModel.isLoading.value = true
        try {
            val range = viewModel.selectedPeriod.value
            val categories = viewModel.appCategoryDao.getAllCategories()
            val results = ArrayList<StatsItem>()

            for (category in categories) {
                val categoryId = category.id
                val categoryName = category.name
                // Categories without a user goal are skipped
                val userGoal = viewModel.goalRewardPunishmentUserDao.getUserGoalByCategoryId(categoryId) ?: continue
                // An unmatched period label yields an empty date list, which is still passed to
                // buildStatsItem.
                val list = when (range) {
                    "总共" -> StatsViewModel.getAllDatesForCategory(viewModel, categoryId)
                    "昨日" -> listOf(StatsViewModel.getDateWithOffset(viewModel, -1))
                    "本周" -> StatsViewModel.getCurrentWeekDates(viewModel)
                    "本月" -> StatsViewModel.getCurrentMonthDates(viewModel)
                    else -> emptyList()
                }

                StatsViewModel.buildStatsItem(viewModel, range, categoryId, categoryName, list, userGoal)?.let { statsItem ->
                    results.add(statsItem)
                }
            }

            // Results are published only after the loop finishes, so a failure midway publishes
            // none of them.
            viewModel.rewardDetails.value = results
        } catch (e: Exception) {
            Log.e("StatsViewModel", "加载奖励详情失败", e)
            viewModel.rewardDetails.value = emptyList<StatsItem>()
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
