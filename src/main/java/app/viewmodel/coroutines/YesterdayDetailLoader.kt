/*
 * Builds yesterday's detail card for the selected category. It reads real and virtual usage totals
 * and the goal from their DAOs, then reads the stored reward/punishment record for yesterday. It
 * works out either a reward or a punishment text and publishes a YesterdayDetailData, then sets
 * the visibility flag. Any failure other than cancellation is logged, and both state values keep
 * what they held before.
 */
package app.viewmodel.coroutines

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.oblatia.app.ui.viewmodel.HomeViewModel

class YesterdayDetailLoader(private val viewModel: HomeViewModel) {
    companion object {
        private const val TAG = "HomeViewModel"
    }

    suspend fun load() {
        try {
            // With no selected category the method returns before any query, leaving the detail
            // and visibility state untouched.
            val categoryId = viewModel.selectedCategoryState.value?.id ?: return
            val categoryName = viewModel.selectedCategoryState.value?.name ?: ""
            val yesterdayDate = HomeViewModel.getYesterdayDate()

            // Second argument selects the usage type: 0 = real usage, 1 = virtual usage
            val realUsageSeconds = viewModel.dailyUsageDao.getTotalUsageSeconds(
                categoryId, 0, yesterdayDate
            ) ?: 0
            val virtualUsageSeconds = viewModel.dailyUsageDao.getTotalUsageSeconds(
                categoryId, 1, yesterdayDate
            ) ?: 0

            val goal = viewModel.goalRewardPunishmentUserDao.getGoalByCategoryId(categoryId)
            // The goal is stored in minutes and converted to seconds, so 90 minutes becomes 5400
            // s. With no goal row, goalSeconds is 0.
            val goalSeconds = goal?.dailyGoalMin?.times(60) ?: 0

            Log.d(TAG, "=== 昨日详细数据调试 ===")
            Log.d(TAG, "查询日期: $yesterdayDate")
            Log.d(TAG, "categoryId=$categoryId, categoryName=$categoryName")
            Log.d(TAG, "realUsageSeconds=$realUsageSeconds, virtualUsageSeconds=$virtualUsageSeconds")
            Log.d(TAG, "goal=$goal")
            Log.d(TAG, "goalSeconds=$goalSeconds (${goalSeconds/3600.0}h)")
            if (goal != null) {
                Log.d(TAG, "dailyGoalMin=${goal.dailyGoalMin}, conditionType=${goal.conditionType}")
                Log.d(TAG, "rewardText=${goal.rewardText}, punishText=${goal.punishText}")
                Log.d(TAG, "rewardNumber=${goal.rewardNumber}, punishNumber=${goal.punishNumber}")
                Log.d(TAG, "数据库中dailyGoalMin=${goal.dailyGoalMin}分钟，转换为秒=${goal.dailyGoalMin * 60}秒，转换为小时=${goal.dailyGoalMin / 60.0}小时")
            } else {
                Log.w(TAG, "⚠️ 未找到分类$categoryId($categoryName)的目标配置！这可能是Target Time显示0.0h的原因")
            }

            val record = viewModel.rewardPunishmentUserDao.getRecordByCategoryAndDate(categoryId, yesterdayDate)
            // The record's flags are ints and only an exact 1 counts as true. If yesterday has no
            // record, all three flags are false.
            val goalMet = record?.isGoalMet == 1
            val rewardDone = record?.rewardDone == 1
            val punishDone = record?.punishDone == 1

            var rewardText = ""
            var punishmentText = ""
            if (goal != null) {
                // Real and virtual seconds are summed before text calculation, so 1800 s real plus
                // 600 s virtual passes 2400 s.
                val summary = realUsageSeconds + virtualUsageSeconds
                Log.d(TAG, "totalUsageSeconds=$summary, goalMet=$goalMet")
                // The branch follows the stored isGoalMet flag rather than comparing the summed
                // usage with goalSeconds. Without a goal, both texts stay empty.
                if (goalMet) {
                    rewardText = viewModel.calculateRewardText(categoryId, summary, goalSeconds, goal.rewardText, goal.conditionType)
                    Log.d(TAG, "目标已完成，奖励内容: $rewardText")
                } else {
                    punishmentText = viewModel.calculatePunishmentText(categoryId, summary, goalSeconds, goal.punishText, goal.conditionType)
                    Log.d(TAG, "目标未完成，惩罚内容: $punishmentText")
                }
            }

            val dailyData = YesterdayDetailData(
                realUsageSeconds,
                virtualUsageSeconds,
                goalSeconds,
                categoryName,
                goalMet,
                rewardText,
                punishmentText,
                rewardDone,
                punishDone
            )
            // The detail is assigned before the visibility flag is raised, so the flag turns true
            // only once this day's data is in place.
            viewModel.yesterdayDetail.value = dailyData
            viewModel.yesterdayVisibleState.value = true

            Log.d(TAG, "显示昨日详细数据: 线上${realUsageSeconds}s, 线下${virtualUsageSeconds}s, 目标${goalSeconds}s, 完成${goalMet}")
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine still ends as cancelled instead of
            // being swallowed and logged as a load failure.
            if (e is CancellationException) throw e
            Log.e(TAG, "获取昨日详细数据失败", e)
        }
    }
}
