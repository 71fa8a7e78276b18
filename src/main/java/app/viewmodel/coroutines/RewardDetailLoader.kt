/*
 * Builds the reward and punishment detail list for the selected category and publishes it to
 * rewardPunishmentDetails. It looks up the category's config, then adds stats for yesterday, this
 * week and this month, followed by an overall summary. Any exception is logged and the list is
 * replaced by an empty one.
 */
package app.viewmodel.coroutines

import android.util.Log

import com.oblatia.app.ui.viewmodel.HomeViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class RewardDetailLoader(val viewModel: HomeViewModel) {

    suspend fun load() {
        try {
            // With no selected category it returns early and leaves the earlier details untouched.
            val category = viewModel.selectedCategoryState.value ?: return

            val categoryId = category.id
            val categoryName =
                viewModel.selectedCategoryState.value?.name ?: return

            // A category without a config clears the list instead of leaving stale details.
            val config = viewModel.goalRewardPunishmentUserDao.getByCategoryId(categoryId) ?: run {
                viewModel.rewardPunishmentDetails.value = emptyList()
                return
            }

            val calendar = Calendar.getInstance()

            // Field 6 is Calendar.DAY_OF_YEAR, so the date rolls back across month and year ends.
            // For example, 1 March becomes the last day of February.
            calendar.add(6, -1)
            val yesterday =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)

            val details = ArrayList<RewardPunishmentSummaryData2>()

            // A null result drops that period, so the list holds zero to four entries, always in
            // this order.
            HomeViewModel.computeRewardStats(
                viewModel = viewModel,
                period = "昨天",
                categoryId = categoryId,
                categoryName = categoryName,
                dates = listOf(yesterday),
                config = config,
            )?.let { details.add(it) }

            HomeViewModel.computeRewardStats(
                viewModel = viewModel,
                period = "本周",
                categoryId = categoryId,
                categoryName = categoryName,
                dates = HomeViewModel.getWeekDates(viewModel),
                config = config,
            )?.let { details.add(it) }

            HomeViewModel.computeRewardStats(
                viewModel = viewModel,
                period = "本月",
                categoryId = categoryId,
                categoryName = categoryName,
                dates = HomeViewModel.getMonthDates(viewModel),
                config = config,
            )?.let { details.add(it) }

            HomeViewModel.buildRewardPunishmentSummary(
                viewModel = viewModel,
                categoryId = categoryId,
                categoryName = categoryName,
                config = config,
            )?.let { details.add(it) }

            // The list is published once, after every part has been computed.
            viewModel.rewardPunishmentDetails.value = details
        } catch (e: Exception) {
            Log.e("HomeViewModel", "加载奖罚详情统计失败", e)
            viewModel.rewardPunishmentDetails.value = emptyList()
        }
    }
}
