/*
 * Records yesterday's reward result for the selected category by writing the percent and a done
 * flag to an existing stored record. It then copies the result into the view model's reward states
 * and clears the daily usage flag. Failures are only logged.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel

/**
 * 更新昨日奖励完成状态的方法
 * @param percent 奖惩百分比
 */
internal suspend fun updateYesterdayReward(viewModel: HomeViewModel, percent: Int) {
    try {
        // With no selected category this returns early, before any database or state change.
        val category = viewModel.selectedCategoryState.value ?: return
        val categoryId = category.id
        val yesterdayDate = HomeViewModel.getYesterdayDate()

        Log.d("HomeViewModel", "完成昨日奖励: categoryId=$categoryId, date=$yesterdayDate, percent=$percent%")

        val rewardRecord = viewModel.rewardPunishmentUserDao.getRewardRecord(categoryId, yesterdayDate)
        // A missing row is skipped, not inserted, yet the states below are still set.
        if (rewardRecord == null) {
            Log.d("HomeViewModel", "reward_punishment_user表中没有对应记录，跳过更新")
        } else {
            viewModel.rewardPunishmentUserDao.updateRewardStatus(
                categoryId = categoryId,
                date = yesterdayDate,
                percent = percent,
                done = if (percent > 0) 1 else 0
            )

            Log.d("HomeViewModel", "已更新reward_punishment_user表的奖励状态: $percent%")
        }

        viewModel.rewardDoneState.value = percent > 0
        viewModel.rewardPercentState.value = percent
        viewModel.dailyUsageState.value = false

        Log.d("HomeViewModel", "昨日奖励已完成: $percent%")
    } catch (e: Exception) {
        Log.e("HomeViewModel", "完成昨日奖励失败", e)
    }
}
