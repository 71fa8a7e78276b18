/*
 * Writes yesterday's punishment percent for the selected category and mirrors it into
 * HomeViewModel state. With no selected category it returns before doing anything.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel

class YesterdayPunishmentUpdater(
    private val percent: Int,
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        try {
            val categoryId = viewModel.selectedCategoryState.value?.id ?: return
            val yesterdayDate = HomeViewModel.getYesterdayDate()
            Log.d("HomeViewModel", "完成昨日惩罚: categoryId=$categoryId, date=$yesterdayDate, percent=${percent}%")
            val existingRecord = viewModel.rewardPunishmentUserDao.getRecord(categoryId, yesterdayDate)
            if (existingRecord == null) {
                Log.d("HomeViewModel", "reward_punishment_user表中没有对应记录，跳过更新")
            } else {
                // The last argument is derived from percent: 30 gives 1, and 0 gives 0.
                viewModel.rewardPunishmentUserDao.updateRecord(categoryId, yesterdayDate, percent, if (percent > 0) 1 else 0)
                Log.d("HomeViewModel", "已更新reward_punishment_user表的惩罚状态: ${percent}%")
            }
            // These state updates run even when no record exists. If the lookup or update throws,
            // they are skipped and the state stays as it was.
            viewModel.punishDoneState.value = percent > 0
            viewModel.monthlyStatsFlow.value = percent
            viewModel.dailyUsageState.value = false
            Log.d("HomeViewModel", "昨日惩罚已完成: ${percent}%")
        } catch (e: Exception) {
            Log.e("HomeViewModel", "完成昨日惩罚失败", e)
        }
    }
}
